// Stand-in for Minecraft's EntityModel: a model posed from its entity before it is drawn.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
	/** How far the entity's arm swing has gone, 0 to 1. */
	public float field_217112_c;

	public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
}
