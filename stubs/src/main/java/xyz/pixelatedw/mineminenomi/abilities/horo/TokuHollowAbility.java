// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.horo;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TokuHollowAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
