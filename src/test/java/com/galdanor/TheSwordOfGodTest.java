package com.galdanor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Multimap;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import net.minecraft.client.main.Main;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Boots the stand-in game with the mod for each test and plays console actions, as a player would. */
class TheSwordOfGodTest {
	/**
	 * Console output of this test's client boot, kept so loginUnlocksTheRecipe can check the login
	 * messages printed before any action ran.
	 */
	private String boot;

	@BeforeEach
	void boot() {
		boot = capture(() -> Main.boot(Side.CLIENT));
	}

	@Test
	void loadingPicksTheProxyBySideAndRegistersMessagesItemSoundsAndModel() {
		assertEquals("com.galdanor.proxy.ClientProxy", proxy());
		SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.channels.get("the_sword_of_god");
		// Each entry is the receiving side and the message class, and its index is the expected
		// discriminator, so reordering entries changes what is checked.
		String[] messages = { "SERVER C2SCelestialSwordClickPacket", "SERVER C2SCreativeSwordTakenPacket", "CLIENT S2CCelestialCraftPacket",
				"CLIENT S2CStopFlightSoundPacket", "CLIENT S2CDampedFallPacket" };
		assertEquals(messages.length, channel.handlers.size());
		for (int discriminator = 0; discriminator < messages.length; discriminator++) {
			String[] expected = messages[discriminator].split(" ");
			assertEquals(expected[1], channel.messages.get(discriminator).getSimpleName());
			// Handlers are keyed by side, a space and the discriminator, e.g. "CLIENT 2" for
			// S2CCelestialCraftPacket; the regex strips everything up to the last dot, leaving a
			// nested handler as Outer$Handler.
			assertEquals(expected[1] + "$Handler", channel.handlers.get(expected[0] + " " + discriminator).getClass().getName().replaceAll(".*\\.", ""));
		}

		Item sword = sword();
		assertEquals("the_sword_of_god.celestial_sword", sword.translationKey);
		assertSame(CreativeTabs.field_78037_j, sword.tab);
		assertEquals(1, sword.maxStackSize);
		// Set equality: exactly these five sounds, and no others, may be registered.
		assertEquals(new HashSet<ResourceLocation>(Arrays.asList(sound("equip"), sound("unequip"), sound("craft"), sound("flight"), sound("theme"))),
				Loader.SOUNDS.keySet());
		assertEquals("assets/the_sword_of_god/models/item/celestial_sword.json", ModelLoader.MODELS.get(sword));

		// Booting again as a dedicated server shows the proxy is chosen by side.
		capture(() -> Main.boot(Side.SERVER));
		assertEquals("com.galdanor.proxy.CommonProxy", proxy());
	}

	@Test
	void swordGlintsAndOnlyItsMainHandAttackDamageBecomes500() {
		Item sword = sword();
		assertTrue(sword.func_77636_d(new ItemStack(sword)));
		// A plain sword of a zero-strength material gives the reference attribute names for each
		// slot, so the mod's sword may change values but add or drop no attribute in any slot.
		Item plain = new ItemSword(new Item.ToolMaterial(0.0F));
		for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
			assertEquals(plain.func_111205_h(slot).keys(), sword.func_111205_h(slot).keys(), slot.name());
		}
		Multimap<String, AttributeModifier> mainHand = sword.func_111205_h(EntityEquipmentSlot.MAINHAND);
		Collection<AttributeModifier> damage = mainHand.get("generic.attackDamage");
		assertEquals(1, damage.size());
		assertEquals(500.0D, damage.iterator().next().amount);
		// Operation 0 adds the amount directly, so the main-hand damage bonus is a flat 500.
		assertEquals(0, damage.iterator().next().operation);
	}

	@Test
	void hitsSetFireAndCallEffectOnlyLightningOnAllowedTargetsOnly() {
		run("hold sword");
		String zombie = run("hit zombie");
		assertTrue(zombie.contains("zombie burns 160 ticks"), zombie);
		// The target stands at the player's x plus 2 (0 + 2) and the y of 64 set at boot, hence
		// 2.0 64.0 0.0.
		assertTrue(zombie.contains("effect-only lightning bolt strikes at 2.0 64.0 0.0"), zombie);
		// Exactly one weather effect is recorded for the zombie hit.
		assertEquals(1, Main.server.weatherEffects.size());
		for (String target : new String[] { "self", "teammate", "tamed_wolf" }) {
			// Empty output means neither fire nor lightning for these targets.
			assertEquals("", run("hit " + target), target);
		}
		assertTrue(run("hit wolf").contains("wolf burns 160 ticks"));
	}

	@Test
	void rightClickInMidAirStartsTheDampedFallOnBothSides() {
		run("at air", "hold sword", "tick");
		Main.player.field_70159_w = 1.0D;
		// Horizontal motion and fall distance start non-zero so the use can be seen resetting the
		// fall and the next tick damping x motion.
		Main.player.field_70143_R = 5.0F;
		assertTrue(run("use").contains(played("flight")));
		// This capability is allowFlying, as Main's status prints it.
		assertTrue(Main.player.field_71075_bZ.field_75101_c);
		assertEquals(-0.18D, Main.player.field_70181_x);
		assertEquals(0.0F, Main.player.field_70143_R);
		double motionX = Main.player.field_70159_w;
		run("tick");
		// One tick scales horizontal motion by 0.96, e.g. 1.0 becomes 0.96; the delta absorbs
		// floating-point error.
		assertEquals(motionX * 0.96D, Main.player.field_70159_w, 1.0E-9);
		// The client player shows the same fixed descent, so the start reached the client side
		// too.
		assertEquals(-0.18D, Main.clientPlayer.field_70181_x);
		assertTrue(Main.clientPlayer.field_71075_bZ.field_75101_c);
	}

	@Test
	void theDampedFallEndsOnASecondUseLandingWaterOrPuttingTheSwordAway() {
		// Each ending restarts from mid-air with the sword held, so every iteration begins a new
		// damped fall.
		for (String end : new String[] { "use", "at ground", "at water", "hold empty" }) {
			run("at air", "hold sword", "tick", "use", "tick");
			String out = run(end, "tick");
			assertTrue(out.contains(stopped("flight")), end);
			assertFalse(Main.player.field_71075_bZ.field_75101_c, end);
		}
		// In creative allowFlying is left as the flight set it.
		run("mode creative", "at air", "hold sword", "tick");
		// Cleared by hand so a true value afterwards can come only from the flight leaving it set.
		Main.player.field_71075_bZ.field_75101_c = false;
		run("use", "at ground", "tick");
		assertTrue(Main.player.field_71075_bZ.field_75101_c);
	}

	@Test
	void rightClickDoesNotStartOnTheGroundInWaterOrWithAShieldInTheOffhand() {
		for (String[] setup : new String[][] { { "at ground", "offhand empty" }, { "at water", "offhand empty" }, { "at air", "offhand shield" } }) {
			String out = run(setup[0], setup[1], "hold sword", "use");
			assertFalse(out.contains("flight"), setup[0] + ", " + setup[1]);
			assertFalse(Main.player.field_71075_bZ.field_75101_c);
		}
	}

	@Test
	void aShortUseClickWithAShieldStartsTheDampedFallAndALongHoldSendsNothing() {
		run("at air", "hold sword", "offhand shield", "tick");
		// Holding use 10 ticks sends no packet while 9 does, so the click limit lies between them.
		assertFalse(run("use 10", "tick 2").contains("packet"));
		String click = run("use 9", "tick 2");
		assertTrue(click.contains("packet C2S C2SCelestialSwordClickPacket"), click);
		assertTrue(click.contains(played("flight")), click);
	}

	@Test
	void equipSoundsFollowTheMainHandButNotOnTheFirstTickAndLateInCreative() {
		assertFalse(run("hold sword", "tick").contains(played("equip")));
		assertTrue(run("hold empty", "tick").contains(played("unequip")));
		assertTrue(run("hold sword", "tick").contains(played("equip")));
		run("hold empty", "mode creative", "tick");
		// In creative the equip sound is still silent after five ticks and plays on the sixth.
		assertFalse(run("hold sword", "tick 5").contains(played("equip")));
		assertTrue(run("tick").contains(played("equip")));
	}

	@Test
	void aCraftHoldsOffEquipAndCraftSoundsFor140Ticks() {
		run("tick");
		assertTrue(run("craft").contains(played("craft")));
		// Within the hold-off both the equip and a second craft stay silent.
		assertFalse(run("hold sword", "tick", "craft").contains("sound played"));
		// One tick earlier plus 139 here plus the closing tick puts this equip 141 ticks after the
		// first craft.
		assertTrue(run("hold empty", "tick 139", "hold sword", "tick").contains(played("equip")));
	}

	@Test
	void theThemeStarts140TicksAfterACraftAndHoldsOffVanillaMusicUntilItStops() {
		String craft = run("craft");
		assertTrue(craft.contains("crafted Celestial Sword"), craft);
		String waiting = run("tick 139");
		assertTrue(waiting.contains("sound blocked minecraft:music.game"), waiting);
		assertFalse(waiting.contains(played("theme")));
		// The 140th tick after the craft starts the theme.
		assertTrue(run("tick").contains(played("theme")));
		assertFalse(run("tick 300").contains("music.game"));

		// Volume 0 stops every music-category sound, the theme included; the volume is then
		// restored.
		assertTrue(run("volume 0", "tick", "volume 1").contains(stopped("theme")));
		assertFalse(run("tick 99").contains("music.game"));
		// Vanilla music comes back on the 101st tick after the volume drop.
		assertTrue(run("tick").contains("sound played minecraft:music.game"));
	}

	@Test
	void theThemeIsSkippedAtMusicVolumeZeroAndCancelledByLoggingOut() {
		// At music volume 0 no theme follows a craft even after 200 ticks.
		assertFalse(run("volume 0", "craft", "tick 200").contains(played("theme")));
		// Logging out ten ticks after the craft cancels the pending theme for good.
		assertFalse(run("volume 1", "craft", "tick 10", "logout", "tick", "login", "tick 200").contains(played("theme")));
	}

	@Test
	void takingTheSwordInTheCreativeInventoryActsAsACraftAtMostOncePer140Ticks() {
		run("mode creative", "tick");
		String taken = run("creative", "tick 2");
		assertTrue(taken.contains("packet C2S C2SCreativeSwordTakenPacket"), taken);
		assertTrue(taken.contains(played("craft")), taken);
		// A second take within the 140-tick window sends no packet at all.
		assertFalse(run("close", "tick", "creative", "tick 2").contains("packet C2S"));
		assertTrue(run("tick 140").contains(played("theme")));
	}

	@Test
	void theServerIgnoresTheTakenPacketFromAPlayerNotInCreative() {
		run("mode creative", "tick");
		// This capability is isCreativeMode; only the server player is cleared, so the client
		// still sends the packet.
		Main.player.field_71075_bZ.field_75098_d = false;
		String taken = run("creative", "tick 2");
		assertTrue(taken.contains("packet C2S C2SCreativeSwordTakenPacket"), taken);
		assertFalse(taken.contains(played("craft")), taken);
	}

	@Test
	void loginUnlocksTheRecipe() {
		assertTrue(boot.contains("recipe unlocked the_sword_of_god:celestial_sword"), boot);
		assertTrue(Main.player.recipes.contains(new ResourceLocation("the_sword_of_god", "celestial_sword")));
	}

	@Test
	void loggingOutEndsTheDampedFallAndClearsThePlayersState() {
		run("at air", "hold sword", "tick", "use");
		assertTrue(run("logout", "tick").contains(stopped("flight")));
		assertFalse(Main.player.field_71075_bZ.field_75101_c);

		run("login", "at ground", "hold empty", "tick", "logout", "tick", "login");
		// After logging in again the first tick plays no equip sound, as after boot.
		assertFalse(run("hold sword", "tick").contains(played("equip")));
		run("craft", "logout", "tick", "login");
		// Logging out cleared the craft hold-off, so a craft right after logging in plays its
		// sound.
		assertTrue(run("craft").contains(played("craft")));
	}

	private static Item sword() {
		return Loader.ITEMS.get(new ResourceLocation("the_sword_of_god", "celestial_sword"));
	}

	private static ResourceLocation sound(String name) {
		return new ResourceLocation("the_sword_of_god", "celestial_sword." + name);
	}

	private static String played(String sound) {
		return "sound played " + sound(sound);
	}

	private static String stopped(String sound) {
		return "sound stopped " + sound(sound);
	}

	private static String proxy() {
		try {
			Object mod = Loader.MODS.get(0);
			// The proxy is a static field on the first loaded mod's class, hence get(null).
			return mod.getClass().getField("proxy").get(null).getClass().getName();
		} catch (ReflectiveOperationException failure) {
			// A reflection failure becomes a test failure instead of a checked exception.
			throw new AssertionError(failure);
		}
	}

	/**
	 * All actions share one capture, so the result is their combined output.
	 */
	private static String run(String... actions) {
		return capture(() -> {
			for (String action : actions) {
				Main.act(action);
			}
		});
	}

	/**
	 * Lets lambdas throw checked exceptions such as the one Main.boot declares.
	 */
	private interface Step {
		void run() throws Exception;
	}

	/** What the game printed while the step ran. */
	private static String capture(Step step) {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			step.run();
		} catch (Exception failure) {
			throw new AssertionError(failure);
		} finally {
			// Restored in finally so a failing step cannot leave later output going to the buffer.
			System.setOut(console);
		}
		return printed.toString();
	}
}
