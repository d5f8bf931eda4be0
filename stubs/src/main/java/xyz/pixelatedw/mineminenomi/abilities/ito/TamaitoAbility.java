// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.ito;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TamaitoAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
