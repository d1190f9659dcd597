/*
 * Checks the mod's start-up: lifecycle log lines, the counts of its registered blocks, items,
 * entities and potions, its list classes, entity attributes and placement rules, renderers,
 * inter-mod messages and biome spawns. Before any test, a log4j appender is attached to the root
 * logger and copies every formatted message into the static LOG list, which the log checks search.
 * countOfMod filters registry entries to the evnonor namespace, which every count check relies on.
 * The renderer and biome checks read Main.getRenderers and Main.getBiomeSpawns directly.
 */
package com.evnonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnonor.entities.ghoul.AbstractGhoulEntity;
import com.evnonor.lists.BlockList;
import com.evnonor.lists.EffectList;
import com.evnonor.lists.ItemList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** The build issue's jobs: the mod loads, registers everything and runs its lifecycle. */
public class ModLoadingTest extends GameTestBase {

	/**
	 * Shared by every test and only ever appended to, so checks use contains rather than
	 * positions.
	 */
	private static final List<String> LOG = new ArrayList<>();

	/** Listens to the log before the first start loads the mod. */
	@BeforeAll
	public static void captureLog() {
		// getContext(false) returns the current context, and the cast relies on log4j's core
		// implementation being the one in use.
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		// The appender is named test, with no filter and no layout, and ignoreExceptions is true.
		AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				LOG.add(event.getMessage().getFormattedMessage());
			}
		};
		// An appender must be started before it takes events; updateLoggers then makes the
		// existing loggers use the changed root configuration.
		appender.start();
		context.getConfiguration().getRootLogger().addAppender(appender, null, null);
		context.updateLoggers();
	}

	@Test
	public void theModIsConstructedAndItsHandlersReachBothBuses() {
		// Registry entries come from RegistryEvents on the mod bus, attributes from the setup
		// listener; a dying villager's flesh comes from WorldEvents on the Forge bus.
		assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("evnonor:human_flesh")));
		assertTrue(LOG.contains("HELLO FROM PREINIT"));
		assertTrue(LOG.contains("HELLO from Register Block") && LOG.contains("HELLO from Register Item"));
		// Flesh drops by chance, so up to 50 villagers are summoned and killed one at a time until
		// an item on the ground is human flesh.
		boolean dropped = false;
		for (int i = 0; i < 50 && !dropped; i++) {
			run("summon minecraft:villager 0 0 0");
			List<LivingEntity> villagers = entities(LivingEntity.class);
			// The last living entity in the list is taken as the villager just summoned.
			run("kill " + villagers.get(villagers.size() - 1).getEntityId());
			for (ItemEntity item : entities(ItemEntity.class)) {
				// Using |= keeps dropped true once any item is flesh, and items left from earlier
				// rounds are checked again each time.
				dropped |= item.func_92059_d().func_77973_b() == ItemList.HumanFlesh;
			}
		}
		assertTrue(dropped);
	}

	@Test
	public void everyObjectIsRegisteredUnderItsNameAndHeldByItsList() throws Exception {
		// Counts only the evnonor entries: 6 blocks, 46 items, 32 entity types and 10 potions.
		assertEquals(6, countOfMod(ForgeRegistries.BLOCKS.getValues()));
		assertEquals(46, countOfMod(ForgeRegistries.ITEMS.getValues()));
		assertEquals(32, countOfMod(ForgeRegistries.ENTITIES.getValues()));
		assertEquals(10, countOfMod(ForgeRegistries.POTIONS.getValues()));
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			if (item.getRegistryName().getNamespace().equals("evnonor")) {
				assertSame(EvnoNorMod.ITEMGROUP_EVNONOR, item.getGroup(), item.getRegistryName().toString());
			}
		}
		// The stack that func_78016_d returns for the mod's group must be of KanekiKaguneItem4.
		assertSame(ItemList.KanekiKaguneItem4, EvnoNorMod.ITEMGROUP_EVNONOR.func_78016_d().func_77973_b());
		// Every list field holds its own registered object, none left null or written twice.
		for (Class<?> list : new Class<?>[] {ItemList.class, BlockList.class, EffectList.class}) {
			Set<Object> held = new HashSet<>();
			// getFields returns only public fields, and field.get(null) works only on static ones,
			// so every list field must be public and static.
			for (Field field : list.getFields()) {
				assertNotNull(field.get(null), list.getSimpleName() + "." + field.getName());
				// HashSet.add returns false on a repeat, which catches two fields holding the same
				// object.
				assertTrue(held.add(field.get(null)), list.getSimpleName() + "." + field.getName() + " holds another field's object");
			}
		}
		// The 46 public fields of ItemList match the 46 evnonor items counted above.
		assertEquals(46, ItemList.class.getFields().length);
		assertSame(ItemList.RcKoukakuWhite, ForgeRegistries.ITEMS.getValue(new ResourceLocation("evnonor:rc_koukaku_white")));
		assertSame(EffectList.Nishio, ForgeRegistries.POTIONS.getValue(new ResourceLocation("evnonor:nishio")));
	}

	@Test
	public void commonSetupGivesEachLivingTypeItsAttributesAndTheNeutralMobsAPlacementRule() {
		// Every evnonor type is summoned at the origin, but only 22 of the 32 turn out to be
		// living entities.
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
			if (type.getRegistryName().getNamespace().equals("evnonor")) {
				run("summon " + type.getRegistryName() + " 0 0 0");
			}
		}
		List<LivingEntity> summoned = entities(LivingEntity.class);
		assertEquals(22, summoned.size());
		for (LivingEntity living : summoned) {
			String name = living.getType().getRegistryName().getPath();
			double followRange = living.getAttributeValue(Attributes.field_233819_b_);
			// The follow range is 64 for fueguchi_ghoul alone and 32 for every other living type.
			assertEquals(name.equals("fueguchi_ghoul") ? 64.0 : 32.0, followRange, 1e-9, name);
			assertEquals(living.func_110138_aP(), living.func_110143_aJ(), 1e-6, name + " starts at full health");
			if (name.startsWith("mob_ghoul")) {
				// Mob ghouls take their effect on their first tick, so the set shows as it is.
				assertEquals(10.0, living.func_110138_aP(), 1e-9, name);
				assertEquals(0.5, living.getAttributeValue(Attributes.field_233821_d_), 1e-9, name);
			} else if (name.startsWith("starving")) {
				// Starving types are checked only for this attribute, at 5.0.
				assertEquals(5.0, living.getAttributeValue(Attributes.field_233823_f_), 1e-9, name);
			} else {
				assertTrue(living instanceof AbstractGhoulEntity, name);
			}
		}
		Set<String> ruled = new HashSet<>();
		// The whole placement registry, from any mod, must hold rules for exactly the four neutral
		// mob ghouls.
		for (EntityType<?> type : EntitySpawnPlacementRegistry.getAll().keySet()) {
			ruled.add(type.getRegistryName().getPath());
		}
		assertEquals(new HashSet<>(Arrays.asList("mob_ghoul_rinkaku_neutral", "mob_ghoul_bikaku_neutral", "mob_ghoul_ukaku_neutral", "mob_ghoul_koukaku_neutral")), ruled);
	}

	@Test
	public void eachTypeIsDrawnByItsRendererWithATextureThatExists() {
		// 32 renderers, one for each evnonor entity type counted above.
		assertEquals(32, Main.getRenderers().size());
		int x = 0;
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
			if (type.getRegistryName().getNamespace().equals("evnonor")) {
				// Adding 3 before each summon spaces the types three blocks apart along x,
				// starting at x 3.
				run("summon " + type.getRegistryName() + " " + (x += 3) + " 0 0");
			}
		}
		String drawn = run("render");
		for (String line : drawn.split("\n")) {
			if (line.contains("hit_box_kagune")) {
				// The hit box is the one type drawn with no model and no texture.
				assertTrue(line.contains("HitBoxEntityRenderer, no model, no texture"), line);
			} else if (line.contains("evnonor:")) {
				// Each other line needs a Renderer, a Model, an existing texture under
				// evnonor:textures/entities and a vertex count that does not start with 0; the
				// projectile also passes with exactly 8 vertices.
				assertTrue(line.matches(".*: \\w+Renderer\\w*, model \\w+Model\\w*, texture evnonor:textures/entities/\\w+\\.png \\(exists\\), [1-9]\\d* vertices.*")
						|| line.contains("kirishima_kagune_projectile") && line.contains("(exists), 8 vertices"), line);
			}
		}
	}

	@Test
	public void theMessageToExamplemodIsQueuedAndTheProcessStepLogsWhatReachedThisMod() {
		Map<String, List<InterModComms.IMCMessage>> queues = InterModComms.getQueues();
		// The first message queued for examplemod carries Hello world, and nothing is queued for
		// evnonor, so the process step logs an empty list.
		assertEquals("Hello world", queues.get("examplemod").get(0).getMessageSupplier().get());
		assertFalse(queues.containsKey("evnonor"));
		assertTrue(LOG.contains("Got IMC []"), LOG.toString());
	}

	@Test
	public void serverStartingIsLogged() {
		assertTrue(LOG.contains("HELLO from server starting"));
	}

	@Test
	public void monsterSpawnsLandInEveryBiomeButOceanRiverNetherAndTheEnd() {
		for (Map.Entry<BiomeLoadingEvent, List<MobSpawnInfo.Spawners>> biome : Main.getBiomeSpawns().entrySet()) {
			Biome.Category category = biome.getKey().getCategory();
			List<MobSpawnInfo.Spawners> spawns = biome.getValue();
			// Only PLAINS and FOREST get the 22 spawn entries; every other biome must have none.
			if (category == Biome.Category.PLAINS || category == Biome.Category.FOREST) {
				assertEquals(22, spawns.size());
				for (MobSpawnInfo.Spawners spawner : spawns) {
					String name = spawner.type.getRegistryName().getPath();
					// The order of the checks matters: a starving name weighs 3 even if it also
					// ends in neutral; then neutral weighs 10, the half kakuja 1, and the rest 5.
					int weight = name.startsWith("starving") ? 3 : name.endsWith("neutral") ? 10 : name.equals("kaneki_ghoul_half_kakuja") ? 1 : 5;
					assertEquals(weight, spawner.itemWeight, name);
					// Mob ghouls come in groups of up to 4, every other type alone, and every
					// group has at least 1.
					assertEquals(name.startsWith("mob_ghoul") ? 4 : 1, spawner.maxCount, name);
					assertEquals(1, spawner.minCount, name);
				}
			} else {
				assertTrue(spawns.isEmpty(), category.toString());
			}
		}
		// Six biome loading events were seen in all.
		assertEquals(6, Main.getBiomeSpawns().size());
	}

	/**
	 * Counts the entries whose registry name is in the evnonor namespace; it gives 0 for an empty
	 * iterable.
	 */
	private static int countOfMod(Iterable<? extends ForgeRegistryEntry<?>> entries) {
		int count = 0;
		for (ForgeRegistryEntry<?> entry : entries) {
			if (entry.getRegistryName().getNamespace().equals("evnonor")) {
				count++;
			}
		}
		return count;
	}
}
