// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class YukiRabiAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
