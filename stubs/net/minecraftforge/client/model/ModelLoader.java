/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Loader;

public final class ModelLoader {
	/** Each item's model file, as its model location resolves. */
	public static final Map<Item, String> MODELS = new HashMap<Item, String>();

	private ModelLoader() {
	}

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation location) {
		String file = "assets/" + location.namespace + "/models/item/" + location.path + ".json";
		if (Loader.read(file) == null) {
			System.out.println("model " + location + " not found");
			return;
		}
		MODELS.put(item, file);
	}
}
