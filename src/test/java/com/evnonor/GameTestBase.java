package com.evnonor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;

/**
 * Opens a new world of the game's start before each test, the mod loaded as the start loads it,
 * and runs commands as typed into it.
 */
public abstract class GameTestBase {

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected Main game;

	@BeforeEach
	public void openWorld() throws Exception {
		game = Main.start(new PrintStream(output, true, "UTF-8"));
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
