// Stand-in for Minecraft's ITextComponent: text that can be shown.
package net.minecraft.util.text;

public interface ITextComponent {
	String getString();
}
