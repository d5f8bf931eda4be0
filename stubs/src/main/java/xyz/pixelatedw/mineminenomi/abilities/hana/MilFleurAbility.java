// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.hana;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MilFleurAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
