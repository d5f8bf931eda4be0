// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.ushibison;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class FiddleBanffAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
