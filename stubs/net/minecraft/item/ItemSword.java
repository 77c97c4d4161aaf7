/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.item;

import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemSword extends Item {
	private static final UUID DAMAGE_ID = UUID.nameUUIDFromBytes("sword attack damage".getBytes());
	private static final UUID SPEED_ID = UUID.nameUUIDFromBytes("sword attack speed".getBytes());

	private final float attackDamage;

	public ItemSword(ToolMaterial material) {
		attackDamage = 3.0F + material.attackDamage;
		// Minecraft also sets durability and the combat tab here; this stub does not.
		func_77625_d(1);
	}

	/** In the main hand a sword adds its damage and slows the attack. */
	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
		Multimap<String, AttributeModifier> modifiers = super.func_111205_h(slot);
		if (slot == EntityEquipmentSlot.MAINHAND) {
			modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(DAMAGE_ID, "Weapon modifier", attackDamage, 0));
			modifiers.put(SharedMonsterAttributes.ATTACK_SPEED.func_111108_a(), new AttributeModifier(SPEED_ID, "Weapon modifier", -2.4D, 0));
		}
		return modifiers;
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		// Minecraft also damages the stack by one; this stub does not.
		return true;
	}
}
