/*
 * NeoForge entry point. It declares deferred registers for the sword item and its five sound
 * events, attaches them and a creative-tab listener to the mod event bus, and registers the
 * server-side network receiver. The holders are resolved only after registration, so their get
 * calls are valid only once the registries have been filled.
 */
package com.galdanor.neoforge;

import com.galdanor.CelestialSwordItem;
import com.galdanor.ModSounds;
import com.galdanor.TheSwordOfGod;
import com.galdanor.network.CelestialNetworking;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(TheSwordOfGod.MOD_ID)
public final class ExampleModNeoForge {
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(TheSwordOfGod.MOD_ID);
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, TheSwordOfGod.MOD_ID);
    /**
     * The lambda ignores the properties argument it receives and builds fresh ones with
     * createProperties, which already sets the item key.
     */
    public static final DeferredItem<CelestialSwordItem> CELESTIAL_SWORD = ITEMS.registerItem("celestial_sword", properties -> TheSwordOfGod.createItem(TheSwordOfGod.createProperties()));
    /**
     * Variable-range events make how far away the sound is heard scale with its playback volume.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> SWORD_EQUIP = SOUNDS.register("celestial_sword.equip", () -> SoundEvent.createVariableRangeEvent(ModSounds.SWORD_EQUIP_ID));
    public static final DeferredHolder<SoundEvent, SoundEvent> SWORD_UNEQUIP = SOUNDS.register("celestial_sword.unequip", () -> SoundEvent.createVariableRangeEvent(ModSounds.SWORD_UNEQUIP_ID));
    public static final DeferredHolder<SoundEvent, SoundEvent> SWORD_CRAFT = SOUNDS.register("celestial_sword.craft", () -> SoundEvent.createVariableRangeEvent(ModSounds.SWORD_CRAFT_ID));
    public static final DeferredHolder<SoundEvent, SoundEvent> SWORD_FLIGHT = SOUNDS.register("celestial_sword.flight", () -> SoundEvent.createVariableRangeEvent(ModSounds.SWORD_FLIGHT_ID));
    public static final DeferredHolder<SoundEvent, SoundEvent> CELESTIAL_THEME = SOUNDS.register("celestial_sword.theme", () -> SoundEvent.createVariableRangeEvent(ModSounds.CELESTIAL_THEME_ID));

    public ExampleModNeoForge(IEventBus modBus) {
        // Deferred entries are created only if their register is attached to the mod bus here.
        ITEMS.register(modBus);
        SOUNDS.register(modBus);
        modBus.addListener(ExampleModNeoForge::buildCreativeTab);
        CelestialNetworking.registerServerReceiver();
    }

    private static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // The sword is added to the Combat tab only.
        if (event.getTabKey().equals(CreativeModeTabs.COMBAT)) {
            event.accept(CELESTIAL_SWORD.get());
        }
    }
}
