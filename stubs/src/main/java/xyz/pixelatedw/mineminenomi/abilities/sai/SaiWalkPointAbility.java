// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.sai;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SaiWalkPointAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
