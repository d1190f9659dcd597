// Stand-in for Forge's Mod annotation: marks a mod's main class, and classes whose static
// listeners are registered on a bus.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
	/** The mod id, which META-INF/mods.toml must name too. */
	String value();

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	@interface EventBusSubscriber {
		Bus bus() default Bus.FORGE;

		enum Bus {
			/** MinecraftForge.EVENT_BUS, the game's bus. */
			FORGE,
			/** The mod's own bus, which carries registry and lifecycle events. */
			MOD
		}
	}
}
