// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.ushigiraffe;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BiganAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
