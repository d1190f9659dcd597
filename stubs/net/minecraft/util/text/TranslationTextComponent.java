// Stand-in for Minecraft's TranslationTextComponent: shows the language entry of its key, or the
// key itself where there is none.
package net.minecraft.util.text;

public class TranslationTextComponent implements ITextComponent {
	private final String key;
	private final Object[] args;

	public TranslationTextComponent(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	/** This stand-in shows plain text, so the formatting is not kept. */
	public TranslationTextComponent func_240699_a_(TextFormatting formatting) {
		return this;
	}

	@Override
	public String getString() {
		String format = LanguageMap.getInstance().translate(this.key);
		Object[] shown = new Object[this.args.length];
		for (int i = 0; i < this.args.length; i++) {
			shown[i] = this.args[i] instanceof ITextComponent ? ((ITextComponent) this.args[i]).getString() : this.args[i];
		}
		try {
			return String.format(format, shown);
		} catch (java.util.IllegalFormatException e) {
			return format;
		}
	}
}
