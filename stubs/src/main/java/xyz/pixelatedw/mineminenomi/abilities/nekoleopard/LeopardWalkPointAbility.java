// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.nekoleopard;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class LeopardWalkPointAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
