// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.moku;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MokuLogiaAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
