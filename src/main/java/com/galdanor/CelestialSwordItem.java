/*
 * Defines a sword item that swaps its MAINHAND modifier under the field_111264_e key for a flat
 * 500. When a player hits an allowed target while field_72995_K is false, it calls
 * target.func_70015_d(8) and spawns lightning at the target. Main-hand use is handed to
 * ModEvents.activateDampedFall. ModEvents also relies on the static isCelestialSword check each
 * tick to tell whether a player still holds this sword.
 */
package com.galdanor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public final class CelestialSwordItem extends ItemSword {

	/**
	 * A fixed UUID gives the modifier built in func_111205_h the same identity every time it is
	 * created.
	 */
	private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("9b5f6f5f-9f5d-4cc5-ae12-0a9f5c2e7e01");

	public CelestialSwordItem(Item.ToolMaterial material) {
		super(material);
		func_77625_d(1);
	}

	/**
	 * Returns true if the given ItemStack is a Celestial Sword.
	 */
	public static boolean isCelestialSword(ItemStack stack) {
		// A null stack throws NullPointerException here; the instanceof test runs only when
		// func_190926_b() is false.
		return !stack.func_190926_b() && stack.func_77973_b() instanceof CelestialSwordItem;
	}

	@Override
	public boolean func_77636_d(ItemStack stack) {
		return true;
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
		// HashMultimap.create copies the parent's map, so the removal and put below change only
		// the returned map.
		Multimap<String, AttributeModifier> modifiers = HashMultimap.create(super.func_111205_h(equipmentSlot));
		if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
			// Clearing every modifier under this key first leaves 500 as its only value, rather
			// than one entry beside the material's own modifier.
			modifiers.removeAll(SharedMonsterAttributes.field_111264_e.func_111108_a());
			modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
					new AttributeModifier(ATTACK_DAMAGE_UUID, "Celestial sword attack damage", 500.0D, 0));
		}
		return modifiers;
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		if (!attacker.field_70170_p.field_72995_K && attacker instanceof EntityPlayer) {
			// Targets rejected by isAllowedTarget still reach the super call below, so only the
			// extra effects are skipped.
			if (isAllowedTarget(target, (EntityPlayer) attacker)) {
				// 8 seconds = 160 ticks.
				target.func_70015_d(8);

				// The lightning needs both a WorldServer to spawn into and an EntityPlayerMP
				// attacker; a plain EntityPlayer only gets the func_70015_d call.
				if (attacker instanceof EntityPlayerMP && attacker.field_70170_p instanceof WorldServer) {
					WorldServer serverWorld = (WorldServer) attacker.field_70170_p;
					EntityLightningBolt lightning = new EntityLightningBolt(serverWorld,
							target.field_70165_t, target.field_70163_u, target.field_70161_v, true);
					serverWorld.func_72942_c(lightning);
				}
			}
		}

		return super.func_77644_a(stack, target, attacker);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);

		// Off-hand use, or main-hand use while the other hand holds an ItemShield, returns PASS
		// without touching any flight state.
		if (hand != EnumHand.MAIN_HAND || player.func_184592_cb().func_77973_b() instanceof ItemShield) {
			return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
		}

		// These checks come before activateDampedFall, so in any of these states use neither
		// starts nor stops flight.
		if (world.field_72995_K || player.field_70122_E || player.func_70090_H()) {
			return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
		}

		ModEvents.activateDampedFall(player);
		// SUCCESS is returned both when flight starts and when an active flight is toggled off.
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
	}

	/**
	 * Rejects the attacker itself, any entity whose func_184191_r(player) is true, and any
	 * EntityTameable whose func_70909_n() is true; every other entity is allowed.
	 */
	private static boolean isAllowedTarget(Entity entity, EntityPlayer player) {
		if (entity == player || entity.func_184191_r(player)) {
			return false;
		}
		if (entity instanceof EntityTameable && ((EntityTameable) entity).func_70909_n()) {
			return false;
		}
		return true;
	}
}
