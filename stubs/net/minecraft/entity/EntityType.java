// Stand-in for Minecraft's EntityType: builds entities of one kind through its factory, and
// spawns them in a world.
package net.minecraft.entity;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
	public static final EntityType<VillagerEntity> field_200756_av = register("villager", Builder.<VillagerEntity>func_220322_a(VillagerEntity::new, EntityClassification.MISC).func_220321_a(0.6F, 1.95F));
	public static final EntityType<IronGolemEntity> IRON_GOLEM = register("iron_golem", Builder.<IronGolemEntity>func_220322_a(IronGolemEntity::new, EntityClassification.MISC).func_220321_a(1.4F, 2.7F));
	public static final EntityType<PlayerEntity> PLAYER = register("player", Builder.<PlayerEntity>func_220322_a((type, world) -> null, EntityClassification.MISC).func_220321_a(0.6F, 1.8F));
	public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
	public static final EntityType<ExperienceOrbEntity> EXPERIENCE_ORB = register("experience_orb", Builder.<ExperienceOrbEntity>func_220322_a(ExperienceOrbEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F));

	private final IFactory<T> factory;
	private final float width;
	private final float height;

	private EntityType(IFactory<T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
		EntityType<T> type = builder.func_206830_a(id);
		ForgeRegistries.ENTITIES.register(type.setRegistryName(new ResourceLocation(id)));
		return type;
	}

	public float getWidth() {
		return this.width;
	}

	public float getHeight() {
		return this.height;
	}

	public String getTranslationKey() {
		return "entity." + this.getRegistryName().getNamespace() + "." + this.getRegistryName().getPath();
	}

	@Nullable
	public T create(World world) {
		return this.factory.create(this, world);
	}

	/**
	 * Makes an entity at the middle of the block, posts LivingSpawnEvent.SpecialSpawn for a mob
	 * (canceled, nothing spawns) and adds it to the world.
	 */
	@Nullable
	public T func_220331_a(ServerWorld world, @Nullable ItemStack stack, @Nullable PlayerEntity player, BlockPos pos, SpawnReason reason, boolean alignToSurface, boolean yOffset) {
		T entity = this.create(world);
		if (entity == null) {
			return null;
		}
		entity.setPositionAndRotation(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, MathHelper.func_76142_g(world.rand.nextFloat() * 360.0F), 0.0F);
		if (entity instanceof MobEntity && MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.SpecialSpawn((MobEntity) entity))) {
			return null;
		}
		world.func_217376_c(entity);
		return entity;
	}

	public interface IFactory<T extends Entity> {
		T create(EntityType<T> type, World world);
	}

	public static class Builder<T extends Entity> {
		private final IFactory<T> factory;
		private float width = 0.6F;
		private float height = 1.8F;

		private Builder(IFactory<T> factory) {
			this.factory = factory;
		}

		/** Spawning by kind is the game's world spawner, which this stand-in leaves out. */
		public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
			return new Builder<>(factory);
		}

		public Builder<T> func_220321_a(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		/** This stand-in has no network, so there is no tracking range to keep. */
		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		/** This stand-in has no network, so there are no updates to space out. */
		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		/** This stand-in has no separate client, so no client makes its own copy. */
		public Builder<T> setCustomClientFactory(BiFunction<Object, World, T> customClientFactory) {
			return this;
		}

		public EntityType<T> func_206830_a(String id) {
			return new EntityType<>(this.factory, this.width, this.height);
		}
	}
}
