// Stand-in for Mine Mine no Mi's AbilityCore: an ability, which makes instances of itself.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityCore<A extends IAbility> {
	public IAbility createAbility() {
		return () -> this;
	}

	/** The registered entry an ability class holds as INSTANCE. */
	public static class Entry {
		private final AbilityCore<IAbility> core = new AbilityCore<>();

		public AbilityCore<IAbility> get() {
			return this.core;
		}
	}
}
