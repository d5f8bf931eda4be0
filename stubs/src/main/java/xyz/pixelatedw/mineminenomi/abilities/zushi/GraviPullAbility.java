// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.zushi;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GraviPullAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
