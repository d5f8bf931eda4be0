// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.gomu;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GearFourthAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
