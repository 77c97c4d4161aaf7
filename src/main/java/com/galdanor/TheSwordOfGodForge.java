/*
 * Mod entry point that Forge finds through the @Mod annotation. It holds the id, name and version,
 * a logger and a network channel both named by MOD_ID, and the sword's tool material. It forwards
 * the three lifecycle events to a proxy chosen by side.
 */
package com.galdanor;

import com.galdanor.proxy.CommonProxy;

import net.minecraft.item.Item;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
		modid = TheSwordOfGodForge.MOD_ID,
		name = TheSwordOfGodForge.NAME,
		version = TheSwordOfGodForge.VERSION
)
public final class TheSwordOfGodForge {

	/**
	 * Used as the prefix for every registry and sound id in the mod, and as the name of the logger
	 * and the channel.
	 */
	public static final String MOD_ID = "the_sword_of_god";
	public static final String NAME = "The Sword of God";
	public static final String VERSION = "1.0.0";

	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
	/**
	 * ModEvents sends its packets to single players over this channel.
	 */
	public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MOD_ID);

	/** Celestial Sword tool material stats. */
	public static final Item.ToolMaterial CELESTIAL_MATERIAL = EnumHelper.addToolMaterial(
			"CELESTIAL_SWORD",
			0,
			0,
			0.0F,
			0.0F,
			0
	);

	@Mod.Instance(MOD_ID)
	public static TheSwordOfGodForge INSTANCE;

	/**
	 * Forge fills this field with an instance of the class named for the running side; ClientProxy
	 * has to extend CommonProxy for that value to fit the field type.
	 */
	@SidedProxy(
			clientSide = "com.galdanor.proxy.ClientProxy",
			serverSide = "com.galdanor.proxy.CommonProxy"
	)
	public static CommonProxy proxy;

	/**
	 * Each handler only forwards; Forge has set the proxy field before it calls them.
	 */
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		proxy.preInit(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		proxy.init(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		proxy.postInit(event);
	}
}
