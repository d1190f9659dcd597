// Stand-in for Minecraft's Minecraft: the client, with its window and settings.
package net.minecraft.client;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final GameSettings field_71474_y = new GameSettings();
	private final MainWindow mainWindow = new MainWindow(1L);

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public MainWindow func_228018_at_() {
		return this.mainWindow;
	}
}
