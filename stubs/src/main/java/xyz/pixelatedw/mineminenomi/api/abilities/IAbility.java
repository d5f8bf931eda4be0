// Stand-in for Mine Mine no Mi's IAbility: one entity's instance of an ability.
package xyz.pixelatedw.mineminenomi.api.abilities;

public interface IAbility {
	AbilityCore<?> getCore();
}
