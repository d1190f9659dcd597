/*
 * Base for kagune weapons built on a shield. Each right-click runs one of five abstract actions,
 * chosen by activation state and by left Shift and left Ctrl, and a special attack also raises the
 * shield. Subclasses implement the actions; this class adds three gray tooltip lines, caps stacks
 * at one and deactivates on drop. isActive and count sit on the item object, so all its stacks
 * share them.
 */
package com.evnonor.items.kagune;

import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShieldItem;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public abstract class AbstractKaguneShieldItemSpecial extends ShieldItem {

	public boolean isActive = false;

	//クリック数記録用
	protected int count = 0;

	//ツールチップに表示するカグネの情報
	protected String rcType = "No Data";
	protected String origin = "No Data";
	protected String rate = "No Data";
	
	public AbstractKaguneShieldItemSpecial(Properties properties) {
		super(properties);
	}
	
	//クリックしたときに動作
	//特殊攻撃時は盾を構える
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn)
	{
		ItemStack itemstack = playerIn.func_184586_b(handIn);
		//カグネが展開されているときの処理
		if (isActive) {
			// While active, Shift alone deactivates and Ctrl alone accelerates; both keys, or
			// neither, do nothing here.
			if (isHoldingShift()){
				if (!isHoldingCtrl()) {
					deactivate();
				}
			}else{
				if (!isHoldingShift()){
					if (isHoldingCtrl()){
						acceleration(playerIn);
					}
				}
			}
		}else
		// カグネが展開されていない場合
		if ((!isActive) && (!isHoldingShift())) {
			// Only Shift blocks activation. isActive is read again below, so one click can both
			// activate and attack.
			activate(worldIn, playerIn, itemstack);
		}

		//2クリックに１回攻撃をする
		if (count % 2 == 0) {
			if (isActive) {
				if (isHoldingShift()) {
					if (isHoldingCtrl()) {
						specialAttack(playerIn, itemstack);
						// The stack is read again after specialAttack, which may have changed what
						// the hand holds.
						ItemStack itemstack2 = playerIn.func_184586_b(handIn);
						// Marks this hand as in use, which for a shield raises it.
						playerIn.func_184598_c(handIn);
						// This return skips count++, so count stays even and the next Shift+Ctrl
						// click again attacks and raises the shield.
						return ActionResult.func_226249_b_(itemstack2);
					}
				}
				else if ((isHoldingShift() == false) && (isHoldingCtrl() == false))
				{
					normalAttack(playerIn, itemstack);
				}
			}
		}
		count++;
		// Every other path, including a normal attack, returns a pass result with the current
		// stack, so the shield is not raised.
		return ActionResult.func_226250_c_(playerIn.func_184586_b(handIn));
	}
	//左シフトキーが押されたかを判定する
	protected boolean isHoldingShift()
	{
		// Polls the physical key through the client window at call time.
		return InputMappings.func_216506_a(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), GLFW.GLFW_KEY_LEFT_SHIFT);
	}
	//左ctrlキーが押されたかを判定する
	protected boolean isHoldingCtrl()
	{
		return InputMappings.func_216506_a(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), GLFW.GLFW_KEY_LEFT_CONTROL);
	}
	//ここの関数群は各カグネに実際の動作を記述するときに動作を追記する。(関数をオーバーライドする)
	//加速
	protected abstract void acceleration(PlayerEntity playerIn);
	//展開を解除する
	protected abstract void deactivate();
	//通常時の攻撃
	protected abstract void normalAttack(PlayerEntity playerIn, ItemStack itemIn);
	//特殊攻撃
	protected abstract void specialAttack(PlayerEntity playerIn, ItemStack itemIn);
	//カグネを展開する
	protected abstract void activate(World worldIn, PlayerEntity playerIn, ItemStack itemIn);

	//プレイヤーによりカグネがドロップされたときに展開を解除する
	public boolean onDroppedByPlayer(ItemStack item, PlayerEntity player) {
		// deactivate runs before the parent decides the drop.
		deactivate();
		return super.onDroppedByPlayer(item, player);
	}

	//ツールチップにカグネの情報を表示する
	public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The joined string is used as a translation key; with no matching entry it is shown
        // literally, for example "Rate:No Data".
        tooltip.add((new TranslationTextComponent("RcType:" + rcType)).func_240699_a_(TextFormatting.GRAY));
        tooltip.add((new TranslationTextComponent("Origin:" + origin)).func_240699_a_(TextFormatting.GRAY));
        tooltip.add((new TranslationTextComponent("Rate:" + rate)).func_240699_a_(TextFormatting.GRAY));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	//スタック上限を1にする
	public int getItemStackLimit(ItemStack stack) {
		return 1;
	}

}
