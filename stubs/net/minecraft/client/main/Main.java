/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The client's entry point: loads the mod, logs a player into the integrated server and plays the
 * actions read from standard input, one a line. A tick is a server tick, then a client tick.
 */
public final class Main {
	private static final String USAGE = "actions: tick [n] | hold <sword|shield|empty> | offhand <sword|shield|empty> | mode <survival|creative>"
			+ " | at <ground|air|water> | use [n] | hit <zombie|wolf|tamed_wolf|teammate|self> | craft | creative | close"
			+ " | volume <0..1> | logout | login | status";
	private static final Pattern RECIPE_RESULT = Pattern.compile("\"result\"\\s*:\\s*\\{[^}]*\"item\"\\s*:\\s*\"([^\"]+)\"");

	/** The integrated server's world, and the player on each side. */
	public static WorldServer server;
	public static EntityPlayerMP player;
	public static EntityPlayerSP clientPlayer;

	static {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		System.setProperty("org.apache.logging.log4j.simplelog.level", "WARN");
	}

	private Main() {
	}

	/**
	 * Minecraft's client entry point parses launch options from args and opens the game window;
	 * this stub ignores args and runs console actions instead.
	 */
	public static void main(String[] args) throws Exception {
		boot(Side.CLIENT);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			act(line);
		}
	}

	/** Loads the mod as a client, which then logs in, or as a dedicated server. */
	public static void boot(Side side) throws Exception {
		Loader.load(side);
		if (side == Side.CLIENT) {
			new Minecraft();
			server = new WorldServer();
			player = new EntityPlayerMP(server, "player");
			clientPlayer = new EntityPlayerSP(null, "player");
			both(p -> {
				p.uuid = player.uuid;
				p.team = "players";
				p.field_70163_u = 64.0D;
				p.field_70122_E = true;
			});
			login();
		}
	}

	public static void act(String line) {
		String[] words = line.trim().split("\\s+");
		String arg = words.length > 1 ? words[1] : "";
		Minecraft client = Minecraft.func_71410_x();
		if (client.field_71439_g == null && !words[0].matches("tick|volume|login|status")) {
			System.out.println("not logged in");
			return;
		}
		try {
			switch (words[0]) {
			case "tick":
				tick(count(arg));
				break;
			case "hold":
				ItemStack main = stack(arg);
				both(p -> p.mainHand = main);
				break;
			case "offhand":
				ItemStack off = stack(arg);
				both(p -> p.offHand = off);
				break;
			case "mode":
				boolean creative = choice(arg, "survival", "creative") == 1;
				both(p -> {
					p.field_71075_bZ.field_75098_d = creative;
					p.field_71075_bZ.field_75101_c = creative;
				});
				break;
			case "at":
				int place = choice(arg, "ground", "air", "water");
				both(p -> {
					p.field_70122_E = place == 0;
					p.inWater = place == 2;
				});
				break;
			case "use":
				use(count(arg));
				break;
			case "hit":
				hit(arg);
				break;
			case "craft":
				craft();
				break;
			case "creative":
				client.field_71462_r = new GuiContainerCreative();
				ItemStack sword = stack("sword");
				if (!sword.func_190926_b() && sword.func_77973_b().tab == CreativeTabs.field_78037_j) {
					both(p -> p.field_71071_by.cursor = sword);
				}
				break;
			case "close":
				client.field_71462_r = null;
				both(p -> p.field_71071_by.cursor = ItemStack.EMPTY);
				break;
			case "volume":
				float level = Float.parseFloat(arg);
				if (level < 0.0F || level > 1.0F) {
					throw new IllegalArgumentException(arg);
				}
				client.field_71474_y.soundLevels.put(SoundCategory.MUSIC, level);
				if (level == 0.0F) {
					client.func_147118_V().stopCategory(SoundCategory.MUSIC);
				}
				break;
			case "logout":
				logout();
				break;
			case "login":
				login();
				break;
			case "status":
				status();
				break;
			default:
				throw new IllegalArgumentException(words[0]);
			}
		} catch (IllegalArgumentException unknown) {
			System.out.println(USAGE);
		}
	}

	public static void tick(int count) {
		for (int i = 0; i < count; i++) {
			server.tick();
			Minecraft.func_71410_x().runTick();
		}
	}

	/** Holds the use key for the given ticks; the press right-clicks the main-hand item on both sides. */
	private static void use(int ticks) {
		Minecraft.func_71410_x().field_71474_y.field_74313_G.pressed = true;
		both(p -> {
			if (!p.mainHand.func_190926_b()) {
				p.mainHand.func_77973_b().func_77659_a(p.field_70170_p, p, EnumHand.MAIN_HAND);
			}
		});
		tick(ticks);
		Minecraft.func_71410_x().field_71474_y.field_74313_G.pressed = false;
	}

	/** The server player attacks the target with the main-hand item. */
	private static void hit(String name) {
		EntityLivingBase target;
		switch (name) {
		case "self":
			target = player;
			break;
		case "teammate":
			target = new EntityPlayerMP(server, "teammate");
			target.team = player.team;
			break;
		case "zombie":
			target = new EntityLivingBase(server, "zombie");
			break;
		case "wolf":
		case "tamed_wolf":
			EntityTameable wolf = new EntityTameable(server, name);
			wolf.tamed = name.equals("tamed_wolf");
			target = wolf;
			break;
		default:
			throw new IllegalArgumentException(name);
		}
		if (target != player) {
			target.field_70165_t = player.field_70165_t + 2.0D;
			target.field_70163_u = player.field_70163_u;
			target.field_70161_v = player.field_70161_v;
		}
		if (!player.mainHand.func_190926_b()) {
			player.mainHand.func_77973_b().func_77644_a(player.mainHand, target, player);
		}
	}

	/** Crafts the first recipe of the recipe book, as its file says, onto the cursor. */
	private static void craft() {
		for (ResourceLocation id : player.recipes) {
			Matcher result = RECIPE_RESULT.matcher(Loader.read("assets/" + id.namespace + "/recipes/" + id.path + ".json"));
			Item item = result.find() ? Loader.ITEMS.get(new ResourceLocation(result.group(1))) : null;
			if (item == null) {
				System.out.println("recipe " + id + " makes no known item");
				return;
			}
			ItemStack stack = new ItemStack(item);
			System.out.println("crafted " + name(stack));
			both(p -> {
				p.field_71071_by.cursor = stack;
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(p, stack));
			});
			return;
		}
		System.out.println("no recipe unlocked");
	}

	private static void login() {
		if (player.field_71135_a != null) {
			return;
		}
		Minecraft client = Minecraft.func_71410_x();
		client.field_71441_e = new World(true);
		clientPlayer.field_70170_p = client.field_71441_e;
		client.field_71439_g = clientPlayer;
		player.field_71135_a = new NetHandlerPlayServer(player);
		client.connection = player.field_71135_a;
		server.players.add(player);
		System.out.println("player logged in");
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	private static void logout() {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		server.players.remove(player);
		player.field_71135_a = null;
		Minecraft client = Minecraft.func_71410_x();
		client.connection = null;
		client.field_71441_e = null;
		client.field_71439_g = null;
		client.field_71462_r = null;
		System.out.println("player logged out");
	}

	private static void status() {
		System.out.println("time " + server.func_82737_E());
		System.out.println("main hand " + name(player.mainHand) + ", offhand " + name(player.offHand) + ", cursor " + name(player.field_71071_by.cursor));
		System.out.println("mode " + (player.func_184812_l_() ? "creative" : "survival") + ", "
				+ (player.field_70122_E ? "on ground" : player.inWater ? "in water" : "in air"));
		System.out.println("allowFlying " + player.field_71075_bZ.field_75101_c);
		System.out.println("motion " + player.field_70159_w + " " + player.field_70181_x + " " + player.field_70179_y);
		System.out.println("fall distance " + player.field_70143_R);
		System.out.println("recipes " + player.recipes);
	}

	/** An item's name from its namespace's en_us.lang, else its registry name. */
	private static String name(ItemStack stack) {
		if (stack.func_190926_b()) {
			return "empty";
		}
		Item item = stack.func_77973_b();
		String lang = Loader.read("assets/" + item.getRegistryName().namespace + "/lang/en_us.lang");
		Properties names = new Properties();
		try {
			names.load(new StringReader(lang == null ? "" : lang));
		} catch (IOException failure) {
			throw new IllegalStateException(failure);
		}
		return names.getProperty("item." + item.translationKey + ".name", item.getRegistryName().toString());
	}

	private static ItemStack stack(String name) {
		Class<?> type = new Class<?>[] { null, ItemSword.class, ItemShield.class }[choice(name, "empty", "sword", "shield")];
		for (Item item : Loader.ITEMS.values()) {
			if (type != null && type.isInstance(item)) {
				return new ItemStack(item);
			}
		}
		return ItemStack.EMPTY;
	}

	private static int choice(String word, String... choices) {
		for (int i = 0; i < choices.length; i++) {
			if (choices[i].equals(word)) {
				return i;
			}
		}
		throw new IllegalArgumentException(word);
	}

	private static int count(String word) {
		return word.isEmpty() ? 1 : Integer.parseInt(word);
	}

	/** Applies a change to the player on both sides. */
	private static void both(Consumer<EntityPlayer> change) {
		change.accept(player);
		change.accept(clientPlayer);
	}
}
