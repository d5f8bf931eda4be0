// Stand-in for Forge's LazyOptional: a value made on first use, once, or none.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
	private final Supplier<T> supplier;
	private T value;

	private LazyOptional(Supplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier) {
		return new LazyOptional<>(supplier);
	}

	public static <T> LazyOptional<T> empty() {
		return new LazyOptional<>(null);
	}

	private T resolve() {
		if (this.value == null && this.supplier != null) this.value = this.supplier.get();
		return this.value;
	}

	public boolean isPresent() {
		return this.supplier != null;
	}

	public T orElse(T other) {
		return this.isPresent() ? this.resolve() : other;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		if (this.isPresent()) consumer.accept(this.resolve());
	}

	/**
	 * Returns a java.util Optional mapped at once, unlike Forge, whose map gives a LazyOptional.
	 */
	public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
		return Optional.ofNullable(this.orElse(null)).map(mapper);
	}

	@SuppressWarnings("unchecked")
	public <R> LazyOptional<R> cast() {
		return (LazyOptional<R>) this;
	}
}
