// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.gura;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GekishinAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
