/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.entity.player;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;

public class EntityPlayerMP extends EntityPlayer {
	/** The connection to this player's client; null while it is not connected. */
	public NetHandlerPlayServer field_71135_a;
	public final Set<ResourceLocation> recipes = new LinkedHashSet<ResourceLocation>();

	public EntityPlayerMP(WorldServer world, String name) {
		super(world, name);
	}

	/** getServerWorld */
	public WorldServer func_71121_q() {
		return (WorldServer) field_70170_p;
	}

	/** Copies the capabilities to the player's client. */
	@Override
	public void func_71016_p() {
		Minecraft client = Minecraft.func_71410_x();
		if (field_71135_a != null && client != null && client.field_71439_g != null) {
			client.field_71439_g.field_71075_bZ.field_75101_c = field_71075_bZ.field_75101_c;
			client.field_71439_g.field_71075_bZ.field_75098_d = field_71075_bZ.field_75098_d;
		}
	}

	/** unlockRecipes: an id unlocks only when its recipe file exists. */
	public void func_193102_a(ResourceLocation[] ids) {
		for (ResourceLocation id : ids) {
			if (Loader.read("assets/" + id.namespace + "/recipes/" + id.path + ".json") != null && recipes.add(id)) {
				System.out.println("recipe unlocked " + id);
			}
		}
	}
}
