// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.gasu;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class ShinokuniAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
