// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.ope;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class CounterShockAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
