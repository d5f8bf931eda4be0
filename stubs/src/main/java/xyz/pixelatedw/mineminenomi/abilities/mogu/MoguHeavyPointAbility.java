// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.mogu;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MoguHeavyPointAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
