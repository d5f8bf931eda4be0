// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.goro;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SangoAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
