/*
 * Shared constants and the item factory for the celestial sword. createProperties defines the
 * sword as a single-stack, fire-resistant, epic-rarity item with a forced enchantment glint. It
 * also adds a flat attack-damage bonus. The loader-specific registration code builds the item
 * through createItem.
 */
package com.galdanor;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public final class TheSwordOfGod {
    public static final String MOD_ID = "the_sword_of_god";
    /**
     * Shared by the item key below and the recipe key in CelestialRecipeUnlocker, which uses the
     * same path.
     */
    public static final Identifier CELESTIAL_SWORD_ID = Identifier.fromNamespaceAndPath(MOD_ID, "celestial_sword");
    public static final ResourceKey<net.minecraft.world.item.Item> CELESTIAL_SWORD_KEY = ResourceKey.create(Registries.ITEM, CELESTIAL_SWORD_ID);

    private TheSwordOfGod() {
    }

    public static CelestialSwordItem createItem(Item.Properties properties) {
        return new CelestialSwordItem(properties);
    }

    /**
     * Convenience form that builds the item with the default properties from createProperties.
     */
    public static CelestialSwordItem createItem() {
        return createItem(createProperties());
    }

    public static Item.Properties createProperties() {
        // setId must carry the same key the item is registered under, otherwise item construction
        // fails when the properties have no id.
        return new Item.Properties()
                .setId(CELESTIAL_SWORD_KEY)
                .stacksTo(1)
                .fireResistant()
                .rarity(Rarity.EPIC)
                .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)
                .attributes(ItemAttributeModifiers.builder()
                        .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(
                                Identifier.fromNamespaceAndPath(MOD_ID, "celestial_sword_attack_damage"),
                                500.0D,
                                AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HAND)
                        .build());
    }
}
