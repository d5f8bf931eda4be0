// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.mera;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HibashiraAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
