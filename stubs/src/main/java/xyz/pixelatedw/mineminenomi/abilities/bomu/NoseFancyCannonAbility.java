// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.bomu;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class NoseFancyCannonAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
