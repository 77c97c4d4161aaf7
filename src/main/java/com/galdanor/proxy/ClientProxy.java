/*
 * Client-side proxy that keeps the shared pre-initialization, including packet registration, and
 * exposes the running game client instance.
 */
package com.galdanor.proxy;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@SuppressWarnings("deprecation")
public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent e) {
        super.preInit(e);
    }

    public Minecraft getClient() {
        return Minecraft.func_71410_x();
    }
}
