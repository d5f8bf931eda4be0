// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SablesGuardAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
