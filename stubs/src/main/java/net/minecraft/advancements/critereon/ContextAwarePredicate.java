// Stand-in for Minecraft's ContextAwarePredicate: the player condition of a criterion (any player).
package net.minecraft.advancements.critereon;

public class ContextAwarePredicate {
}
