// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.nikyu;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class UrsusShockAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
