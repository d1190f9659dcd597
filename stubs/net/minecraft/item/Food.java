// Stand-in for Minecraft's Food: what eating an item gives.
package net.minecraft.item;

public class Food {
	private final int hunger;
	private final float saturation;
	private final boolean canEatWhenFull;

	private Food(int hunger, float saturation, boolean canEatWhenFull) {
		this.hunger = hunger;
		this.saturation = saturation;
		this.canEatWhenFull = canEatWhenFull;
	}

	public int getHealing() {
		return this.hunger;
	}

	public float getSaturation() {
		return this.saturation;
	}

	public boolean canEatWhenFull() {
		return this.canEatWhenFull;
	}

	public static class Builder {
		private int hunger;
		private float saturation;
		private boolean alwaysEdible;

		public Builder func_221456_a(int hunger) {
			this.hunger = hunger;
			return this;
		}

		public Builder func_221454_a(float saturation) {
			this.saturation = saturation;
			return this;
		}

		public Builder func_221455_b() {
			this.alwaysEdible = true;
			return this;
		}

		/** Meat only matters to animals that eat it, which this stand-in has none of. */
		public Builder func_221451_a() {
			return this;
		}

		public Food func_221453_d() {
			return new Food(this.hunger, this.saturation, this.alwaysEdible);
		}
	}
}
