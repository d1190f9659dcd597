package com.evnonor;

import com.evnonor.items.kagune.AbstractKaguneItem;
import com.evnonor.items.kagune.AbstractKaguneShieldItemNormal;
import com.evnonor.items.kagune.AbstractKaguneShieldItemSpecial;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Opens a new world of the game's start before each test, the mod loaded as the start loads it,
 * and runs commands as typed into it.
 */
public abstract class GameTestBase {

	/** Each hit taken since the test began: the victim's type, the damage id and the amount. */
	protected static final List<String> HITS = new ArrayList<>();

	static {
		MinecraftForge.EVENT_BUS.addListener((LivingDamageEvent event) -> HITS.add(
				event.getEntityLiving().getType().getRegistryName().getPath() + " " + event.getSource().damageType + " " + event.getAmount()));
	}

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected Main game;

	/**
	 * A kagune item is one object for every stack of it, and keeps what it grew in its fields, so
	 * each test starts with every kagune put away, as in a new game.
	 */
	@BeforeEach
	public void openWorld() throws Exception {
		game = Main.start(new PrintStream(output, true, "UTF-8"));
		HITS.clear();
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			if (item instanceof AbstractKaguneItem || item instanceof AbstractKaguneShieldItemNormal || item instanceof AbstractKaguneShieldItemSpecial) {
				Method deactivate = item.getClass().getDeclaredMethod("deactivate");
				deactivate.setAccessible(true);
				deactivate.invoke(item);
			}
		}
	}

	/** Runs the commands and returns what they printed. */
	protected String run(String... commands) {
		output.reset();
		for (String command : commands) {
			game.execute(command);
		}
		try {
			return output.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Summons the entity, as the summon command does, and returns it. */
	protected <T extends Entity> T summon(Class<T> type, String name, String position) {
		run("summon " + name + " " + position);
		List<T> found = entities(type);
		return found.get(found.size() - 1);
	}

	/** The entities of the class in the world now. */
	protected <T extends Entity> List<T> entities(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Entity entity : game.getWorld().getEntities()) {
			if (type.isInstance(entity)) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}
}
