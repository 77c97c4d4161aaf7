/*
 * Binds the celestial sword item, metadata 0, to its inventory model when the client registers
 * models.
 */
package com.galdanor.client;

import com.galdanor.ModRegistry;
import com.galdanor.TheSwordOfGodForge;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = TheSwordOfGodForge.MOD_ID, value = Side.CLIENT)
public final class ModModelRegistry {
    private ModModelRegistry() {
    }

    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        Item item = ModRegistry.CELESTIAL_SWORD;
        // Nothing is bound when the item or its registry name is missing.
        if (item == null || item.getRegistryName() == null) return;

        // The model location is built from the mod id and a fixed path, not from the item's
        // registry name, so renaming the item does not change the model looked up.
        ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(
                new ResourceLocation(TheSwordOfGodForge.MOD_ID, "celestial_sword"),
                "inventory"));
    }
}
