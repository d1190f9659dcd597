// Stand-in for Minecraft's World: its entities and players, block states (a flat ground of dirt
// below y = 0 and air above, unless set), game time with day and night, and difficulty. Each tick ticks every entity not removed; entities added
// or removed meanwhile take effect after it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IWorldReader {
	public final Random rand = new Random();
	private final List<Entity> entities = new ArrayList<>();
	private final List<PlayerEntity> players = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private long gameTime;
	private long dayTime = 1000L;
	private Difficulty difficulty = Difficulty.NORMAL;

	public List<Entity> getEntities() {
		return this.entities;
	}

	@Nullable
	public Entity getEntityByID(int id) {
		for (Entity entity : this.entities) {
			if (entity.getEntityId() == id) {
				return entity;
			}
		}
		return null;
	}

	/** Posts EntityJoinWorldEvent, then adds the entity; a removed entity is not added. */
	public boolean func_217376_c(Entity entity) {
		if (entity.removed || MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
			return false;
		}
		this.entities.add(entity);
		if (entity instanceof PlayerEntity) {
			this.players.add((PlayerEntity) entity);
		}
		entity.onAddedToWorld();
		return true;
	}

	public List<? extends PlayerEntity> func_217369_A() {
		return this.players;
	}

	/** Every entity whose box meets the given box, but the one left out. */
	public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : this.entities) {
			if (entity != except && !entity.removed && entity.func_174813_aQ().intersects(box)) {
				found.add(entity);
			}
		}
		return found;
	}

	/** Every entity of the class whose box meets the given box. */
	public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
		List<T> found = new ArrayList<>();
		for (Entity entity : this.func_72839_b(null, box)) {
			if (type.isInstance(entity)) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	public <T extends Entity> List<T> func_225317_b(Class<? extends T> type, AxisAlignedBB box) {
		return this.func_217357_a(type, box);
	}

	public void tick() {
		this.gameTime++;
		this.dayTime++;
		for (Entity entity : new ArrayList<>(this.entities)) {
			if (!entity.removed) {
				entity.func_70071_h_();
			}
		}
		this.entities.removeIf(entity -> entity.removed);
		this.players.removeIf(entity -> entity.removed);
	}

	public long func_82737_E() {
		return this.gameTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public boolean func_226690_K_() {
		long time = this.dayTime % 24000L;
		return time >= 13000L && time < 23000L;
	}

	public Difficulty func_175659_aa() {
		return this.difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		return this.blocks.getOrDefault(pos, (pos.func_177956_o() < 0 ? Blocks.field_150346_d : Blocks.field_150350_a).getDefaultState());
	}

	public void setBlockState(BlockPos pos, BlockState state) {
		this.blocks.put(pos, state);
	}

	/** Full light by day, none by night. */
	@Override
	public float func_205052_D(BlockPos pos) {
		return this.func_226690_K_() ? 0.0F : 1.0F;
	}
}
