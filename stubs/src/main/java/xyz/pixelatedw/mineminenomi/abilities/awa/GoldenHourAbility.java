// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.awa;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GoldenHourAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
