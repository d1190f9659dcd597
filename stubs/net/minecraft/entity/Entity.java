// Stand-in for Minecraft's Entity: position, box, motion and rotation in a world. Each tick it
// moves by its motion and, unless it has no gravity, falls and lands on solid blocks.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class Entity {
	private static int nextEntityId;
	private final int entityId = ++nextEntityId;
	private final EntityType<?> type;
	public World field_70170_p;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70143_R;
	protected final Random field_70146_Z = new Random();
	public int field_70172_ad;
	public int field_70173_aa;
	private double posX;
	private double posY;
	private double posZ;
	private Vector3d motion = Vector3d.ZERO;
	private AxisAlignedBB boundingBox;
	private boolean onGround;
	private boolean noGravity;
	private boolean sneaking;
	private boolean invisible;
	public boolean removed;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		this.func_70088_a();
	}

	protected void func_70088_a() {
	}

	public EntityType<?> getType() {
		return this.type;
	}

	public int getEntityId() {
		return this.entityId;
	}

	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Every entity here moves by its motion, falls 0.08 per tick and lands on the block column
	 * under it; Minecraft's Entity tick moves nothing and leaves movement to subclasses.
	 */
	public void func_70071_h_() {
		Vector3d move = this.motion;
		if (!this.noGravity) {
			move = move.add(0.0D, -0.08D, 0.0D);
		}
		double x = this.posX + move.field_72450_a;
		double y = this.posY + move.field_72448_b;
		double z = this.posZ + move.field_72449_c;
		double ground = this.noGravity ? Double.NEGATIVE_INFINITY : this.groundUnder(x, y, z);
		this.onGround = move.field_72448_b <= 0.0D && y <= ground;
		if (this.onGround) {
			y = ground;
			move = new Vector3d(move.field_72450_a * 0.6D, 0.0D, move.field_72449_c * 0.6D);
			this.onLanded();
		} else {
			if (move.field_72448_b < 0.0D) {
				this.field_70143_R -= (float) move.field_72448_b;
			}
			move = new Vector3d(move.field_72450_a * 0.91D, move.field_72448_b * 0.98D, move.field_72449_c * 0.91D);
		}
		this.func_70107_b(x, y, z);
		this.motion = move;
		this.field_70173_aa++;
	}

	/**
	 * The top of the solid blocks the feet are in or above. An entity with no gravity touches no
	 * ground.
	 */
	private double groundUnder(double x, double y, double z) {
		int top = MathHelper.floor(y);
		if (this.isSolid(x, top, z)) {
			while (this.isSolid(x, top + 1, z)) {
				top++;
			}
			return top + 1;
		}
		for (int below = top - 1; below > top - 64; below--) {
			if (this.isSolid(x, below, z)) {
				return below + 1;
			}
		}
		return Double.NEGATIVE_INFINITY;
	}

	private boolean isSolid(double x, int y, double z) {
		return this.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_177230_c().getMaterial().isSolid();
	}

	protected void onLanded() {
		this.field_70143_R = 0.0F;
	}

	public void func_70107_b(double x, double y, double z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		float half = this.type.getWidth() / 2.0F;
		this.boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + this.type.getHeight(), z + half);
	}

	public double func_226277_ct_() {
		return this.posX;
	}

	public double func_226278_cu_() {
		return this.posY;
	}

	public double func_226281_cx_() {
		return this.posZ;
	}

	public Vector3d getPositionVec() {
		return new Vector3d(this.posX, this.posY, this.posZ);
	}

	public BlockPos func_233580_cy_() {
		return new BlockPos(this.posX, this.posY, this.posZ);
	}

	public AxisAlignedBB func_174813_aQ() {
		return this.boundingBox;
	}

	public float func_213311_cf() {
		return this.type.getWidth();
	}

	public float func_70047_e() {
		return this.type.getHeight() * 0.85F;
	}

	public double func_226280_cw_() {
		return this.posY + this.func_70047_e();
	}

	public Vector3d func_213322_ci() {
		return this.motion;
	}

	public void func_213317_d(Vector3d motion) {
		this.motion = motion;
	}

	public void func_213293_j(double x, double y, double z) {
		this.motion = new Vector3d(x, y, z);
	}

	public void func_189654_d(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean hasNoGravity() {
		return this.noGravity;
	}

	public boolean func_233570_aj_() {
		return this.onGround;
	}

	/** The unit vector of the entity's yaw and pitch; yaw 0 looks along +z. */
	public Vector3d func_70040_Z() {
		float pitch = this.field_70125_A * ((float) Math.PI / 180F);
		float yaw = -this.field_70177_z * ((float) Math.PI / 180F);
		float horizontal = MathHelper.func_76134_b(pitch);
		return new Vector3d(MathHelper.func_76126_a(yaw) * horizontal, -MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * horizontal);
	}

	/**
	 * Ignores partialTicks, unlike Minecraft, which interpolates from the previous tick's yaw and
	 * pitch.
	 */
	public Vector3d func_70676_i(float partialTicks) {
		return this.func_70040_Z();
	}

	public boolean func_225608_bj_() {
		return this.sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public void func_82142_c(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean isInvisible() {
		return this.invisible;
	}

	/**
	 * This check and the lava check look only at the block at the feet, unlike Minecraft, which
	 * checks fluid across the bounding box.
	 */
	public boolean func_70090_H() {
		return this.blockAt(this.posY) == Blocks.WATER;
	}

	public boolean func_180799_ab() {
		return this.blockAt(this.posY) == Blocks.LAVA;
	}

	public boolean func_70094_T() {
		return this.isSolid(this.posX, MathHelper.floor(this.func_226280_cw_()), this.posZ);
	}

	private Block blockAt(double y) {
		return this.field_70170_p.func_180495_p(new BlockPos(this.posX, y, this.posZ)).func_177230_c();
	}

	public World func_130014_f_() {
		return this.field_70170_p;
	}

	public float func_70032_d(Entity entity) {
		return (float) Math.sqrt(this.func_70092_e(entity.posX, entity.posY, entity.posZ));
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = this.posX - x;
		double dy = this.posY - y;
		double dz = this.posZ - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public float func_70013_c() {
		return this.field_70170_p.func_205052_D(this.func_233580_cy_());
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	/**
	 * Always false here, unlike Minecraft, where an invulnerable entity is immune to damage other
	 * than falling out of the world or from a creative player.
	 */
	public boolean func_180431_b(DamageSource source) {
		return false;
	}

	/** Whether a projectile can run into this entity. */
	public boolean canBeCollidedWith() {
		return false;
	}

	public boolean func_175149_v() {
		return false;
	}

	public boolean func_70089_S() {
		return !this.removed;
	}

	public void func_70106_y() {
		this.remove(false);
	}

	/** Forge's remove: the world drops the entity after this tick. */
	public void remove(boolean keepData) {
		this.removed = true;
	}

	/** Forge: called once the world has added this entity. */
	public void onAddedToWorld() {
	}

	/**
	 * Only the type's translated name, unlike Minecraft, which uses a custom name first and adds
	 * team styling and hover text.
	 */
	public ITextComponent func_145748_c_() {
		return new TranslationTextComponent(this.type.getTranslationKey());
	}

	public SoundCategory func_184176_by() {
		return SoundCategory.NEUTRAL;
	}

	/**
	 * Both sounds are null here, unlike Minecraft's generic swim and splash sounds.
	 */
	protected SoundEvent func_184184_Z() {
		return null;
	}

	protected SoundEvent func_184181_aa() {
		return null;
	}

	/** Used by the stand-in's tp command. */
	public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
		this.func_70107_b(x, y, z);
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
	}
}
