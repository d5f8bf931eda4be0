// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.suke;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SkattingAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
