// Stand-in for Forge's RegistryObject: a registered object handed out by reference.
package net.minecraftforge.fml;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
	private final T value;

	public RegistryObject(T value) {
		this.value = value;
	}

	@Override
	public T get() {
		return this.value;
	}
}
