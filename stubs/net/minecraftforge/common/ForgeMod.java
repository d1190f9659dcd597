// Stand-in for Forge's ForgeMod: the attributes Forge adds to living entities.
package net.minecraftforge.common;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.RegistryObject;

/**
 * These handles hold their attribute from the start. Forge's handles are filled only when
 * registries load, and get() throws before that.
 */
public class ForgeMod {
	public static final RegistryObject<Attribute> SWIM_SPEED = new RegistryObject<>(new Attribute("forge.swim_speed", 1.0D, 0.0D, 1024.0D));
	public static final RegistryObject<Attribute> NAMETAG_DISTANCE = new RegistryObject<>(new Attribute("forge.name_tag_distance", 64.0D, 0.0D, Double.MAX_VALUE));
	public static final RegistryObject<Attribute> ENTITY_GRAVITY = new RegistryObject<>(new Attribute("forge.entity_gravity", 0.08D, -8.0D, 8.0D));
}
