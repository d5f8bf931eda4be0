// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.bara;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BaraBaraHoAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
