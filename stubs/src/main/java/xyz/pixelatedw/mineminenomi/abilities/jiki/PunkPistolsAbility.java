// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.jiki;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class PunkPistolsAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
