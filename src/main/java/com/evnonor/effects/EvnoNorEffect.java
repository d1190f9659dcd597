/*
 * A HealthBoostEffect variant whose removal hook, func_111187_a, does not call the inherited
 * version. Instead it routes to superRemoveAttributeModifiers, which strips only this effect's
 * attribute modifiers from the entity's manager.
 */
package com.evnonor.effects;

import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.HealthBoostEffect;

public class EvnoNorEffect extends HealthBoostEffect{

	public EvnoNorEffect(EffectType effectType, int color){
		super(effectType,color);
	}
	
	@Override
	public void func_111187_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier){
		superRemoveAttributeModifiers(entityLivingBaseIn, attributeMapIn, amplifier);
	}
	public void superRemoveAttributeModifiers(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
	    // Walks the attribute-to-modifier map from func_111186_k. An attribute that the manager
	    // lacks comes back null from func_233779_a_ and is skipped; every other attribute loses
	    // the modifier paired with it in the map.
	    for(Map.Entry<Attribute, AttributeModifier> entry : this.func_111186_k().entrySet()) {
	        ModifiableAttributeInstance modifiableattributeinstance = attributeMapIn.func_233779_a_(entry.getKey());
	        if (modifiableattributeinstance != null) {
	            modifiableattributeinstance.func_111124_b(entry.getValue());
	        } 
	    }
	}
}
