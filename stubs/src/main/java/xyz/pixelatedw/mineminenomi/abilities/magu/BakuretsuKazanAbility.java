// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.magu;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BakuretsuKazanAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
