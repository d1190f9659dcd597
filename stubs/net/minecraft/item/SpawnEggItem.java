// Stand-in for Minecraft's SpawnEggItem: using it spawns its entity type before the player. The
// colours only tint the egg's icon, which this stand-in does not draw.
package net.minecraft.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class SpawnEggItem extends Item {
	private final EntityType<?> type;

	public SpawnEggItem(EntityType<?> type, int primaryColor, int secondaryColor, Item.Properties properties) {
		super(properties);
		this.type = type;
	}

	public EntityType<?> getType() {
		return this.type;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (!(world instanceof ServerWorld)) {
			return ActionResult.func_226250_c_(stack);
		}
		Vector3d look = player.func_70040_Z();
		// Puts the mob two blocks ahead of the player at foot height in this stub, unlike
		// Minecraft, which spawns it where the player aims.
		BlockPos pos = new BlockPos(player.func_226277_ct_() + look.field_72450_a * 2.0D, player.func_226278_cu_(), player.func_226281_cx_() + look.field_72449_c * 2.0D);
		if (this.type.func_220331_a((ServerWorld) world, stack, player, pos, SpawnReason.SPAWN_EGG, true, false) == null) {
			return ActionResult.func_226250_c_(stack);
		}
		if (!player.func_184812_l_()) {
			stack.shrink(1);
		}
		return ActionResult.func_226249_b_(stack);
	}
}
