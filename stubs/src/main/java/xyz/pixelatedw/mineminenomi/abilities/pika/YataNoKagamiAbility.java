// Stand-in for a Mine Mine no Mi ability.
package xyz.pixelatedw.mineminenomi.abilities.pika;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class YataNoKagamiAbility {
	public static final AbilityCore.Entry INSTANCE = new AbilityCore.Entry();
}
