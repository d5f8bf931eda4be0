// Stand-in for brigadier's LiteralArgumentBuilder: a command's literal name.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> {
	public final String literal;

	public LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}
}
