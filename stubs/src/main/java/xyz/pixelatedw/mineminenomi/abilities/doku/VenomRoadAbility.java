// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.doku;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class VenomRoadAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
