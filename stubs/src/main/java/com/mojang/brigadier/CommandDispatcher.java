// Stand-in for brigadier's CommandDispatcher: keeps each literal registered with it.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class CommandDispatcher<S> {
	public final List<LiteralArgumentBuilder<S>> literals = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		this.literals.add(command);
	}
}
