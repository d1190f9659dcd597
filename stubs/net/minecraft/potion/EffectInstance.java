// Stand-in for Minecraft's EffectInstance: an effect on an entity, with its time left.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance {
	private final Effect potion;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean showParticles;
	private boolean showIcon;

	public EffectInstance(Effect potion, int duration, int amplifier) {
		this(potion, duration, amplifier, false, true);
	}

	public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
		this(potion, duration, amplifier, ambient, showParticles, showParticles);
	}

	public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.showParticles = showParticles;
		this.showIcon = showIcon;
	}

	public Effect getPotion() {
		return this.potion;
	}

	public int getAmplifier() {
		return this.amplifier;
	}

	/** Takes a stronger or longer instance of the same effect over; true if anything changed. */
	public boolean combine(EffectInstance other) {
		boolean changed = false;
		// Unlike Minecraft, which keeps the replaced weaker but longer instance as a hidden
		// effect, this stub simply drops it.
		if (other.amplifier > this.amplifier) {
			this.amplifier = other.amplifier;
			this.duration = other.duration;
			changed = true;
		} else if (other.duration > this.duration && other.amplifier == this.amplifier) {
			this.duration = other.duration;
			changed = true;
		}
		if (!other.ambient && this.ambient || changed) {
			this.ambient = other.ambient;
			changed = true;
		}
		if (other.showParticles != this.showParticles) {
			this.showParticles = other.showParticles;
			changed = true;
		}
		if (other.showIcon != this.showIcon) {
			this.showIcon = other.showIcon;
			changed = true;
		}
		return changed;
	}

	/** One tick of the effect; false once it has run out. */
	public boolean tick(LivingEntity entity) {
		// When this effect ends, Minecraft restores a hidden weaker one, but this stub just ends.
		if (this.duration > 0) {
			if (this.potion.isReady(this.duration, this.amplifier)) {
				this.potion.performEffect(entity, this.amplifier);
			}
			this.duration--;
		}
		return this.duration > 0;
	}

	@Override
	public String toString() {
		return this.potion.getRegistryName() + " " + this.amplifier + ":" + this.duration;
	}
}
