// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.kage;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TsunoTokageAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
