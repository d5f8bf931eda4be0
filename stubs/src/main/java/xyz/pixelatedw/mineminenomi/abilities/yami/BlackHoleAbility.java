// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.yami;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BlackHoleAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
