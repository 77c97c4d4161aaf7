/*
 * Grants every player the celestial sword recipe so that it shows up as unlocked. The login
 * handler calls it for each server player.
 */
package com.galdanor;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;

public final class CelestialRecipeUnlocker {
    /**
     * Key of the recipe registered under the mod namespace at path celestial_sword.
     */
    private static final ResourceKey<Recipe<?>> CELESTIAL_RECIPE = ResourceKey.create(
            Registries.RECIPE,
            Identifier.fromNamespaceAndPath(TheSwordOfGod.MOD_ID, "celestial_sword"));

    private CelestialRecipeUnlocker() {
    }

    public static void unlockFor(ServerPlayer player) {
        player.awardRecipesByKey(List.of(CELESTIAL_RECIPE));
    }
}
