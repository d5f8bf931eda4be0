// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.hie;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class IceBallAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
