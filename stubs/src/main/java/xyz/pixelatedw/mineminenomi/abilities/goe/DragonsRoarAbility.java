// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.goe;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DragonsRoarAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
