/*
 * Registers the mod's blocks, items, effects and entity types with Forge, then adds their
 * attributes, spawn rules, biome spawns and client renderers. Entity types are built into static
 * fields when the class loads, so they already exist when the mod-bus registry events register
 * them and when the spawn eggs take them as arguments. Block items read the BlockList fields that
 * block registration assigns, so blocks must be registered before items. Common setup then
 * attaches attributes and placement rules, client setup binds renderers, and onBiomeLoadingEvent,
 * on the Forge bus, adds the ghouls to monster spawn lists.
 */
package com.evnonor;

import com.evnonor.effects.EvnoNorEffect;
import com.evnonor.entities.ghoul.AbstractGhoulEntity;
import com.evnonor.entities.ghoul.FueguchiGhoulEntity;
import com.evnonor.entities.ghoul.KanekiGhoulEntity3;
import com.evnonor.entities.ghoul.KanekiGhoulEntity4;
import com.evnonor.entities.ghoul.KanekiGhoulEntity6;
import com.evnonor.entities.ghoul.KanekiGhoulEntity8;
import com.evnonor.entities.ghoul.KanekiGhoulEntityHK;
import com.evnonor.entities.ghoul.KirishimaGhoulEntityB;
import com.evnonor.entities.ghoul.KirishimaGhoulEntityS;
import com.evnonor.entities.ghoul.NishioGhoulEntity;
import com.evnonor.entities.ghoul.TsukiyamaGhoulEntity;
import com.evnonor.entities.ghoul.renderer.FueguchiGhoulEntityRenderer;
import com.evnonor.entities.ghoul.renderer.KanekiGhoulEntityRenderer3;
import com.evnonor.entities.ghoul.renderer.KanekiGhoulEntityRenderer4;
import com.evnonor.entities.ghoul.renderer.KanekiGhoulEntityRenderer6;
import com.evnonor.entities.ghoul.renderer.KanekiGhoulEntityRenderer8;
import com.evnonor.entities.ghoul.renderer.KanekiGhoulEntityRendererHK;
import com.evnonor.entities.ghoul.renderer.KirishimaGhoulEntityRendererB;
import com.evnonor.entities.ghoul.renderer.KirishimaGhoulEntityRendererS;
import com.evnonor.entities.ghoul.renderer.NishioGhoulEntityRenderer;
import com.evnonor.entities.ghoul.renderer.TsukiyamaGhoulEntityRenderer;
import com.evnonor.entities.kagune.FueguchiKaguneEntityF;
import com.evnonor.entities.kagune.FueguchiKaguneEntityM;
import com.evnonor.entities.kagune.KanekiKaguneEntity;
import com.evnonor.entities.kagune.KanekiKaguneEntityHK;
import com.evnonor.entities.kagune.KirishimaKaguneEntity;
import com.evnonor.entities.kagune.KirishimaKaguneEntityG;
import com.evnonor.entities.kagune.KirishimaKaguneProjectileEntity;
import com.evnonor.entities.kagune.NishioKaguneEntity;
import com.evnonor.entities.kagune.TsukiyamaKaguneEntity;
import com.evnonor.entities.kagune.renderer.FueguchiKaguneEntityRendererF;
import com.evnonor.entities.kagune.renderer.FueguchiKaguneEntityRendererM;
import com.evnonor.entities.kagune.renderer.KanekiKaguneEntityRenderer;
import com.evnonor.entities.kagune.renderer.KanekiKaguneEntityRendererHK;
import com.evnonor.entities.kagune.renderer.KirisihimaKaguneEntityRenderer;
import com.evnonor.entities.kagune.renderer.KirisihimaKaguneEntityRendererG;
import com.evnonor.entities.kagune.renderer.KirisihimaKaguneProjectileEntityRenderer;
import com.evnonor.entities.kagune.renderer.NishioKaguneEntityRenderer;
import com.evnonor.entities.kagune.renderer.TsukiyamaKaguneEntityRenderer;
import com.evnonor.entities.others.AbstractMobGhoulEntity;
import com.evnonor.entities.others.AbstractStarvingMobGhoulEntity;
import com.evnonor.entities.others.HitBoxEntityK;
import com.evnonor.entities.others.MobGhoulEntityBH;
import com.evnonor.entities.others.MobGhoulEntityBN;
import com.evnonor.entities.others.MobGhoulEntityKH;
import com.evnonor.entities.others.MobGhoulEntityKN;
import com.evnonor.entities.others.MobGhoulEntityRH;
import com.evnonor.entities.others.MobGhoulEntityRN;
import com.evnonor.entities.others.MobGhoulEntityUH;
import com.evnonor.entities.others.MobGhoulEntityUN;
import com.evnonor.entities.others.StarvingMobGhoulEntityB;
import com.evnonor.entities.others.StarvingMobGhoulEntityK;
import com.evnonor.entities.others.StarvingMobGhoulEntityR;
import com.evnonor.entities.others.StarvingMobGhoulEntityU;
import com.evnonor.entities.others.renderer.HitBoxEntityRenderer;
import com.evnonor.entities.others.renderer.MobGhoulEntityRenderer;
import com.evnonor.items.kagune.FueguchiKaguneItem;
import com.evnonor.items.kagune.KanekiKaguneItem3;
import com.evnonor.items.kagune.KanekiKaguneItem4;
import com.evnonor.items.kagune.KanekiKaguneItem6;
import com.evnonor.items.kagune.KanekiKaguneItem8;
import com.evnonor.items.kagune.KanekiKaguneItemHK;
import com.evnonor.items.kagune.KirishimaKaguneItemB;
import com.evnonor.items.kagune.KirishimaKaguneItemS;
import com.evnonor.items.kagune.NishioKaguneItem;
import com.evnonor.items.kagune.TsukiyamaKaguneItem;
import com.evnonor.items.others.HumanFleshItem;
import com.evnonor.lists.BlockList;
import com.evnonor.lists.EffectList;
import com.evnonor.lists.ItemList;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod("evnonor")
public class EvnoNorMod
{
	public static final String MOD_ID = "evnonor";
	/**
	 * Built once when the class loads, before any registry event runs. Each item below that gets a
	 * Properties object passes this group to func_200916_a. HumanFlesh is constructed without a
	 * Properties argument, so nothing here assigns it a group.
	 */
	public static final ItemGroup ITEMGROUP_EVNONOR = new EvnoNorItemGroup();
	/**
	 * Shared by the instance handlers and by the static RegistryEvents methods, which can reach
	 * this private field because they are nested in this class. Everything it logs is
	 * informational.
	 */
	private static final Logger LOGGER = LogManager.getLogger();

	public EvnoNorMod()
	{
		// Register the setup method for modloading
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
		// Register the enqueueIMC method for modloading
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::enqueueIMC); 
		// Register the processIMC method for modloading
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processIMC);
		// Register the doClientStuff method for modloading
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);

		// Register ourselves for server and other game events we are interested in
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	/**
	 * Common setup runs after the registry events, so the entity type fields it uses are already
	 * registered. First it gives each of the 22 ghoul types a default attribute map:
	 * createAttributes returns a mutable builder, and func_233813_a_ turns it into the finished
	 * map that GlobalEntityTypeAttributes stores for that type. Then it gives four mob ghoul types
	 * an ON_GROUND placement checked against the heightmap that ignores leaves, and
	 * AbstractGhoulEntity::checkSpawnRules decides each spawn attempt.
	 */
	private void setup(final FMLCommonSetupEvent event)
	{
		LOGGER.info("HELLO FROM PREINIT");
		// Only logs the registry name of a vanilla block. Nothing reads this output, so removing
		// both log lines changes no behaviour.
		LOGGER.info("DIRT BLOCK >> {}", Blocks.field_150346_d.getRegistryName());

		// add attributes

		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_3, AbstractGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_4, AbstractGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_6, AbstractGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_8, AbstractGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_HK, AbstractGhoulEntity.createAttributes().func_233813_a_());

		// The Nishio, Tsukiyama and both Kirishima types use the same AbstractGhoulEntity builder
		// as the Kaneki forms, so all nine start from the same attribute values in this map.
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_NISHIO_ENTITY_TYPE, AbstractGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_TSUKIYAMA_ENTITY_TYPE, AbstractGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_S, AbstractGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_B, AbstractGhoulEntity.createAttributes().func_233813_a_());

		// This call goes through FueguchiGhoulEntity instead of AbstractGhoulEntity. Whether its
		// values differ from the other named ghouls depends on whether that class declares its own
		// createAttributes.
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_FUEGUCHI_ENTITY_TYPE, FueguchiGhoulEntity.createAttributes().func_233813_a_());

		// The H and N variants of the mob ghouls, matching the _hostile and _neutral registry
		// names, all share the AbstractMobGhoulEntity map. Each pair is listed with H first.
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_H, AbstractMobGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_N, AbstractMobGhoulEntity.createAttributes().func_233813_a_());

		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_H, AbstractMobGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_N, AbstractMobGhoulEntity.createAttributes().func_233813_a_());

		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_H, AbstractMobGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_N, AbstractMobGhoulEntity.createAttributes().func_233813_a_());

		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_H, AbstractMobGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_N, AbstractMobGhoulEntity.createAttributes().func_233813_a_());

		// The four starving variants take their map from AbstractStarvingMobGhoulEntity. After
		// these lines, each of the 22 ghoul types listed in onEntityRegistry has an attribute
		// entry; the kagune and hit box types get none here.
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_R, AbstractStarvingMobGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_B, AbstractStarvingMobGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_U, AbstractStarvingMobGhoulEntity.createAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_K, AbstractStarvingMobGhoulEntity.createAttributes().func_233813_a_());


		// add spawn rules

		EntitySpawnPlacementRegistry.func_209343_a(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_N, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AbstractGhoulEntity::checkSpawnRules);
		// Like the R_N call just above, the B_N, U_N and K_N types get ON_GROUND placement with
		// AbstractGhoulEntity::checkSpawnRules. The hostile, starving and named ghouls that
		// onBiomeLoadingEvent adds get no placement rule in this method.
		EntitySpawnPlacementRegistry.func_209343_a(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_N, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AbstractGhoulEntity::checkSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_N, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AbstractGhoulEntity::checkSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_N, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AbstractGhoulEntity::checkSpawnRules);
	}

	/**
	 * Client-only setup that binds each entity type to a renderer factory. The Type::new
	 * references are stored and called later to build the renderers. Each of the 32 types from
	 * onEntityRegistry appears here once, so a new entity type also needs a line here.
	 */
	private void doClientStuff(final FMLClientSetupEvent event)
	{
		// Only logs the value the message labels as game settings, read through the event's
		// Minecraft supplier; it changes nothing.
		LOGGER.info("Got game settings {}", event.getMinecraftSupplier().get().field_71474_y);


		// Each kagune type and the Kirishima projectile gets a renderer class of its own, so
		// changing one of them leaves the others untouched.
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE, KanekiKaguneEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.KAGUNE_NISHIO_ENTITY_TYPE, NishioKaguneEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE, KirisihimaKaguneEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE_G, KirisihimaKaguneEntityRendererG::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.KAGUNE_TSUKIYAMA_ENTITY_TYPE, TsukiyamaKaguneEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE_HK, KanekiKaguneEntityRendererHK::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.KAGUNE_FUEGUCHI_ENTITY_TYPE_F, FueguchiKaguneEntityRendererF::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.KAGUNE_FUEGUCHI_ENTITY_TYPE_M, FueguchiKaguneEntityRendererM::new);
		// The hit box type is bound to a renderer like every other registered type, even though it
		// is a MISC helper entity rather than a kagune or a ghoul.
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.HIT_BOX_ENTITY_TYPE_K, HitBoxEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.KAGUNE_KIRISHIMA_PROJECTILE_ENTITY_TYPE, KirisihimaKaguneProjectileEntityRenderer::new);

		// Each of the ten named ghouls has a dedicated renderer, one class for each Kaneki form
		// and one for each Kirishima type.
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_3, KanekiGhoulEntityRenderer3::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_4, KanekiGhoulEntityRenderer4::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_6, KanekiGhoulEntityRenderer6::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_8, KanekiGhoulEntityRenderer8::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_HK, KanekiGhoulEntityRendererHK::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_NISHIO_ENTITY_TYPE, NishioGhoulEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_TSUKIYAMA_ENTITY_TYPE, TsukiyamaGhoulEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_S, KirishimaGhoulEntityRendererS::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_B, KirishimaGhoulEntityRendererB::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_FUEGUCHI_ENTITY_TYPE, FueguchiGhoulEntityRenderer::new);

		// All eight H and N mob ghoul types share MobGhoulEntityRenderer. The factory is the same
		// for every kind, so any visual difference between kinds has to come from the entity
		// instances the renderer is given.
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_H, MobGhoulEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_N, MobGhoulEntityRenderer::new);

		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_H, MobGhoulEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_N, MobGhoulEntityRenderer::new);

		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_H, MobGhoulEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_N, MobGhoulEntityRenderer::new);

		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_H, MobGhoulEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_N, MobGhoulEntityRenderer::new);

		// The four starving variants reuse the same renderer as the other mob ghouls, making
		// twelve types bound to this single class.
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_R, MobGhoulEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_B, MobGhoulEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_U, MobGhoulEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_K, MobGhoulEntityRenderer::new);
	}

	/**
	 * Sends one example message during the inter-mod enqueue phase, addressed to the mod id
	 * "examplemod" with the method "helloworld". Only the supplier is queued here; it runs only if
	 * a mod with that id reads the message.
	 */
	private void enqueueIMC(final InterModEnqueueEvent event)
	{


		// some example code to dispatch IMC to another mod

		InterModComms.sendTo("examplemod", "helloworld", () -> {
			// Runs when the receiving mod calls get on the supplier during its processing, not
			// when sendTo is called here.
			LOGGER.info("Hello world from the MDK");

			// This string is the payload the receiver gets from the supplier.
			return "Hello world";
		});

	}

	/**
	 * The processing phase comes after every mod's enqueue phase. This method maps each message
	 * addressed to this mod to the result of its supplier and logs all payloads as one list. With
	 * no senders it logs an empty list.
	 */
	private void processIMC(final InterModProcessEvent event)
	{


		// some example code to receive and process InterModComms from other mods

		LOGGER.info("Got IMC {}", event.getIMCStream().
			map(m->m.getMessageSupplier().get()).
			collect(Collectors.toList()));

	}

	// You can use SubscribeEvent and let the Event Bus discover methods to call
	@SubscribeEvent
	public void onServerStarting(FMLServerStartingEvent event) {
		// Only logs. It receives the server-starting event because the constructor registered this
		// instance on the Forge bus.
		LOGGER.info("HELLO from server starting");
	}

	// You can use EventBusSubscriber to automatically subscribe events on the contained class (this is subscribing to the MOD
	// Event bus for receiving Registry Events)
	@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
	public static class RegistryEvents {
		/**
		 * Item registration. Each item is constructed, given its registry name and stored in its
		 * ItemList field in one expression, so those fields hold the registered items only once
		 * this event has run. The BlockItems read BlockList fields that onBlocksRegistry assigns,
		 * which works because Forge fires the Block registry event before the Item one. The spawn
		 * eggs take the entity type fields that the class's static initializer already built.
		 */
		@SubscribeEvent
		public static void onItemsRegistry(final RegistryEvent.Register<Item> itemRegistryEvent)
		{
			// The registerAll call below registers 46 items in this order: ten kagune items, seven
			// plain Items with no custom class, six BlockItems, HumanFlesh, and 22 spawn eggs, one
			// for every ghoul type. Each BlockItem uses the same registry name as its block, for
			// example rc_rinkaku_block in both registries. Each spawn egg takes its entity type, a
			// primary and a secondary colour, and the shared Properties pattern.
			LOGGER.info("HELLO from Register Item");



			// register items



			itemRegistryEvent.getRegistry().registerAll(
				ItemList.KanekiKaguneItem4 = new KanekiKaguneItem4(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_kagune_4")),
				ItemList.KanekiKaguneItem3 = new KanekiKaguneItem3(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_kagune_3")),
				ItemList.KanekiKaguneItem6 = new KanekiKaguneItem6(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_kagune_6")),
				ItemList.KanekiKaguneItem8 = new KanekiKaguneItem8(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_kagune_8")),
				ItemList.KanekiKaguneItemHK = new KanekiKaguneItemHK(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_kagune_half_kakuja")),
				ItemList.NishioKaguneItem = new NishioKaguneItem(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "nishio_kagune")),
				ItemList.KirishimaKaguneItemS = new KirishimaKaguneItemS(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kirishima_kagune_sister")),
				ItemList.KirishimaKaguneItemB = new KirishimaKaguneItemB(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kirishima_kagune_brother")),
				ItemList.TsukiyamaKaguneItem = new TsukiyamaKaguneItem(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "tsukiyama_kagune")),
				ItemList.FueguchiKaguneItem = new FueguchiKaguneItem(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "fueguchi_kagune")),

				ItemList.Kakuhou = new Item(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kakuhou")),
				ItemList.RcRinkaku = new Item(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_rinkaku")),
				ItemList.RcBikaku = new Item(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_bikaku")),
				ItemList.RcUkaku = new Item(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_ukaku")),
				ItemList.RcKoukaku = new Item(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_koukaku")),
				ItemList.RcKoukakuWhite = new Item(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_koukaku_white")),
				ItemList.RcRinkakuHalfKakuja = new Item(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_rinkaku_half_kakuja")),

				ItemList.RcRinkakuBlock = new BlockItem(BlockList.RcRinkakuBlock, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_rinkaku_block")),
				ItemList.RcBikakuBlock = new BlockItem(BlockList.RcBikakuBlock, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_bikaku_block")),
				ItemList.RcUkakuBlock = new BlockItem(BlockList.RcUkakuBlock, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_ukaku_block")),
				ItemList.RcKoukakuBlock = new BlockItem(BlockList.RcKoukakuBlock, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_koukaku_block")),
				ItemList.RcKoukakuWhiteBlock = new BlockItem(BlockList.RcKoukakuWhiteBlock, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_koukaku_white_block")),
				ItemList.RcRinkakuHalfKakujaBlock = new BlockItem(BlockList.RcRinkakuHalfKakujaBlock, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_rinkaku_half_kakuja_block")),

				ItemList.HumanFlesh = new HumanFleshItem().setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "human_flesh")),

				ItemList.KanekiSpawnEggItem3 = new SpawnEggItem(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_3, 0, 0xffffff, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_spawn_egg_3")),
				ItemList.KanekiSpawnEggItem4 = new SpawnEggItem(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_4, 0, 0xff0000, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_spawn_egg_4")),
				ItemList.KanekiSpawnEggItem6 = new SpawnEggItem(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_6, 0, 0xff0000, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_spawn_egg_6")),
				ItemList.KanekiSpawnEggItem8 = new SpawnEggItem(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_8, 0, 0xff0000, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_spawn_egg_8")),
				ItemList.KanekiSpawnEggItemHK = new SpawnEggItem(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_HK, 0, 0x6400ff, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_spawn_egg_half_kakuja")),
				ItemList.NishioSpawnEggItem = new SpawnEggItem(EvnoNorMod.GHOUL_NISHIO_ENTITY_TYPE, 0xe49a3a, 0x0096ff, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "nishio_spawn_egg")),
				ItemList.KirishimaSpawnEggItemS = new SpawnEggItem(EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_S, 0x1f1fa1, 0xf82423, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kirishima_spawn_egg_sister")),
				ItemList.KirishimaSpawnEggItemB = new SpawnEggItem(EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_B, 0x1f1fa1, 0xf82423, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kirishima_spawn_egg_brother")),
				ItemList.TsukiyamaSpawnEggItem = new SpawnEggItem(EvnoNorMod.GHOUL_TSUKIYAMA_ENTITY_TYPE, 0x6400ff, 0xff0000, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "tsukiyama_spawn_egg")),
				ItemList.FueguchiSpawnEggItem = new SpawnEggItem(EvnoNorMod.GHOUL_FUEGUCHI_ENTITY_TYPE, 0xffffff, 0xff0000, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "fueguchi_spawn_egg")),

				ItemList.MobGhoulEntitySpawnEggItemRH = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_H, 0xff0000, 0xff0000, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_spawn_egg_rinkaku_hostile")),
				ItemList.MobGhoulEntitySpawnEggItemRN = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_N, 0xff0000, 0xff0000, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_spawn_egg_rinkaku_neutral")),

				ItemList.MobGhoulEntitySpawnEggItemBH = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_H, 0x0096ff, 0x0096ff, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_spawn_egg_bikaku_hostile")),
				ItemList.MobGhoulEntitySpawnEggItemBN = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_N, 0x0096ff, 0x0096ff, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_spawn_egg_bikaku_neutral")),

				ItemList.MobGhoulEntitySpawnEggItemUH = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_H, 0x1f1fa1, 0x1f1fa1, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_spawn_egg_ukaku_hostile")),
				ItemList.MobGhoulEntitySpawnEggItemUN = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_N, 0x1f1fa1, 0x1f1fa1, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_spawn_egg_ukaku_neutral")),

				ItemList.MobGhoulEntitySpawnEggItemKH = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_H, 0x6400ff, 0x6400ff, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_spawn_egg_koukaku_hostile")),
				ItemList.MobGhoulEntitySpawnEggItemKN = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_N, 0x6400ff, 0x6400ff, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_spawn_egg_koukaku_neutral")),

				ItemList.StarvingMobGhoulEntitySpawnEggItemR = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_R, 0xff0000, 0xff0000, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "starving_mob_ghoul_spawn_egg_rinkaku")),
				ItemList.StarvingMobGhoulEntitySpawnEggItemB = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_B, 0x0096ff, 0x0096ff, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "starving_mob_ghoul_spawn_egg_bikaku")),
				ItemList.StarvingMobGhoulEntitySpawnEggItemU = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_U, 0xf82423, 0xf82423, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "starving_mob_ghoul_spawn_egg_ukaku")),
				ItemList.StarvingMobGhoulEntitySpawnEggItemK = new SpawnEggItem(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_K, 0x6400ff, 0x6400ff, new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "starving_mob_ghoul_spawn_egg_koukaku"))
			);
		}


		/**
		 * Block registration. Six blocks are built with one shared material and no further
		 * properties. Each is stored in its BlockList field as it is registered, and
		 * onItemsRegistry later wraps each one in a BlockItem with the same name.
		 */
		@SubscribeEvent
		public static void onBlocksRegistry(final RegistryEvent.Register<Block> blockRegistryEvent)
		{
			LOGGER.info("HELLO from Register Block");

			// Java evaluates the arguments left to right, so every BlockList assignment happens
			// before registerAll receives the blocks. The fields are set even if registration
			// itself then fails.
			blockRegistryEvent.getRegistry().registerAll(
				BlockList.RcRinkakuBlock = new Block(Block.Properties.func_200945_a(Material.field_151573_f)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_rinkaku_block")),
				BlockList.RcBikakuBlock = new Block(Block.Properties.func_200945_a(Material.field_151573_f)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_bikaku_block")),
				BlockList.RcUkakuBlock = new Block(Block.Properties.func_200945_a(Material.field_151573_f)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_ukaku_block")),
				BlockList.RcKoukakuBlock = new Block(Block.Properties.func_200945_a(Material.field_151573_f)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_koukaku_block")),
				BlockList.RcKoukakuWhiteBlock = new Block(Block.Properties.func_200945_a(Material.field_151573_f)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_koukaku_white_block")),
				BlockList.RcRinkakuHalfKakujaBlock = new Block(Block.Properties.func_200945_a(Material.field_151573_f)).setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "rc_rinkaku_half_kakuja_block"))
			);

		}



		/**
		 * Registers the 32 entity types that the static fields already hold, creating nothing new.
		 * Adding a type means adding its field and create method below and listing it here, in
		 * doClientStuff, and, for a ghoul, in setup's attribute list and optionally in
		 * onBiomeLoadingEvent.
		 */
		@SubscribeEvent
		public static void onEntityRegistry(RegistryEvent.Register<EntityType<?>> event) {
			event.getRegistry().registerAll(
				EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE,
				EvnoNorMod.KAGUNE_NISHIO_ENTITY_TYPE,
				EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE,
				EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE_G,
				EvnoNorMod.KAGUNE_TSUKIYAMA_ENTITY_TYPE,
				EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE_HK,
				EvnoNorMod.KAGUNE_FUEGUCHI_ENTITY_TYPE_F,
				EvnoNorMod.KAGUNE_FUEGUCHI_ENTITY_TYPE_M,
				EvnoNorMod.KAGUNE_KIRISHIMA_PROJECTILE_ENTITY_TYPE,

				EvnoNorMod.HIT_BOX_ENTITY_TYPE_K,

				EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_3,
				EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_4,
				EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_6,
				EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_8,
				EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_HK,
				EvnoNorMod.GHOUL_NISHIO_ENTITY_TYPE,
				EvnoNorMod.GHOUL_TSUKIYAMA_ENTITY_TYPE,
				EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_S,
				EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_B,
				EvnoNorMod.GHOUL_FUEGUCHI_ENTITY_TYPE,

				EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_H,
				EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_N,

				EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_H,
				EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_N,

				EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_H,
				EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_N,

				EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_H,
				EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_N,

				EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_R,
				EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_B,
				EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_U,
				EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_K
				);
		}

		/**
		 * Builds ten HARMFUL effects, stores each in its EffectList field, then registers the
		 * array in one call. Each func_220304_a call adds one attribute modifier and returns the
		 * effect, so the calls chain up to setRegistryName. MULTIPLY_TOTAL scales the final
		 * attribute value by one plus the amount, so 0.3 turns 1.0 into 1.3. ADDITION adds its
		 * amount to the base before any multipliers, for example +26 on field_233818_a_ for
		 * kaneki_3.
		 */
		@SubscribeEvent
		public static void onRegisterEffects(final RegistryEvent.Register<Effect> event) {
			// 0.1F is a float widened to a double, so the amount is 0.10000000149011612 rather than
			// exactly 0.1. The same applies to 0.2F through 0.5F. The 0.6 and 0.5 amounts on
			// field_233820_c_ in the last two effects are double literals and stay exact.
			final Effect[] effects = {
				EffectList.Kaneki3 = new EvnoNorEffect(EffectType.HARMFUL, 0)
					.func_220304_a(Attributes.field_233821_d_,"91AEAA56-376B-4498-935B-2F7F68070635", 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL)
					.func_220304_a(Attributes.field_233818_a_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 26, AttributeModifier.Operation.ADDITION)
					.setRegistryName(new ResourceLocation("evnonor", "kaneki_3")),

				EffectList.Kaneki4 =new EvnoNorEffect(EffectType.HARMFUL, 0)
					.func_220304_a(Attributes.field_233821_d_,"91AEAA56-376B-4498-935B-2F7F68070635", 0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL)
					.func_220304_a(Attributes.field_233818_a_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 28, AttributeModifier.Operation.ADDITION)
					.setRegistryName(new ResourceLocation("evnonor", "kaneki_4")),

				EffectList.Kaneki6 =new EvnoNorEffect(EffectType.HARMFUL, 0)
					.func_220304_a(Attributes.field_233821_d_,"91AEAA56-376B-4498-935B-2F7F68070635", 0.3F, AttributeModifier.Operation.MULTIPLY_TOTAL)
					.func_220304_a(Attributes.field_233818_a_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 30, AttributeModifier.Operation.ADDITION)
					.setRegistryName(new ResourceLocation("evnonor", "kaneki_6")),

				EffectList.Kaneki8 =new EvnoNorEffect(EffectType.HARMFUL, 0)
					.func_220304_a(Attributes.field_233821_d_,"91AEAA56-376B-4498-935B-2F7F68070635", 0.4F, AttributeModifier.Operation.MULTIPLY_TOTAL)
					.func_220304_a(Attributes.field_233818_a_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 32, AttributeModifier.Operation.ADDITION)
					.setRegistryName(new ResourceLocation("evnonor", "kaneki_8")),

				EffectList.KanekiHK =new EvnoNorEffect(EffectType.HARMFUL, 0)
					.func_220304_a(Attributes.field_233821_d_,"91AEAA56-376B-4498-935B-2F7F68070635", 0.5F, AttributeModifier.Operation.MULTIPLY_TOTAL)
					.func_220304_a(Attributes.field_233818_a_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 36, AttributeModifier.Operation.ADDITION)
					.setRegistryName(new ResourceLocation("evnonor", "kaneki_half_kakuja")),

				EffectList.Nishio =new EvnoNorEffect(EffectType.HARMFUL, 0)
					.func_220304_a(Attributes.field_233821_d_,"91AEAA56-376B-4498-935B-2F7F68070635", 0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL)
					.func_220304_a(Attributes.field_233818_a_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 34, AttributeModifier.Operation.ADDITION)
					.setRegistryName(new ResourceLocation("evnonor", "nishio")),

				EffectList.KirishimaS =new EvnoNorEffect(EffectType.HARMFUL, 0)
					.func_220304_a(Attributes.field_233821_d_,"91AEAA56-376B-4498-935B-2F7F68070635", 0.3F, AttributeModifier.Operation.MULTIPLY_TOTAL)
					.func_220304_a(Attributes.field_233818_a_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 28, AttributeModifier.Operation.ADDITION)
					.setRegistryName(new ResourceLocation("evnonor", "kirishima_sister")),

				EffectList.KirishimaB =new EvnoNorEffect(EffectType.HARMFUL, 0)
					.func_220304_a(Attributes.field_233821_d_,"91AEAA56-376B-4498-935B-2F7F68070635", 0.4F, AttributeModifier.Operation.MULTIPLY_TOTAL)
					.func_220304_a(Attributes.field_233818_a_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 32, AttributeModifier.Operation.ADDITION)
					.setRegistryName(new ResourceLocation("evnonor", "kirishima_brother")),

				EffectList.Tsukiyama =new EvnoNorEffect(EffectType.HARMFUL, 0)
					.func_220304_a(Attributes.field_233821_d_,"91AEAA56-376B-4498-935B-2F7F68070635", 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL)
					.func_220304_a(Attributes.field_233818_a_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 28, AttributeModifier.Operation.ADDITION)
					.func_220304_a(Attributes.field_233820_c_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 0.6, AttributeModifier.Operation.ADDITION)
					.setRegistryName(new ResourceLocation("evnonor", "tsukiyama")),

				EffectList.Fueguchi =new EvnoNorEffect(EffectType.HARMFUL, 0)
					.func_220304_a(Attributes.field_233821_d_,"91AEAA56-376B-4498-935B-2F7F68070635", 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL)
					.func_220304_a(Attributes.field_233818_a_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 24, AttributeModifier.Operation.ADDITION)
					.func_220304_a(Attributes.field_233820_c_,"5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 0.5, AttributeModifier.Operation.ADDITION)
					.setRegistryName(new ResourceLocation("evnonor", "fueguchi")),
			};
			// All ten effects pass the same UUID string for their field_233821_d_ modifier and a
			// second shared UUID for field_233818_a_; Tsukiyama and Fueguchi reuse that second
			// UUID for field_233820_c_. Along the Kaneki forms 3, 4, 6, 8 and half kakuja, the
			// multiplier rises 0.1, 0.2, 0.3, 0.4, 0.5 and the addition 26, 28, 30, 32, 36.
			event.getRegistry().registerAll(effects);
		}

	}

	// add ghoul spawn to all biomes (except ocean, river, nether and the end)
	@SubscribeEvent(priority = EventPriority.HIGH)
	public void onBiomeLoadingEvent(final BiomeLoadingEvent event) {
		// HIGH priority makes this listener run before normal-priority listeners on the same
		// event, so they already see these entries. Spawns are added only when the biome category
		// is none of the four compared here; every other category receives the full set of 22
		// entries.
		if(event.getCategory() != Biome.Category.OCEAN && event.getCategory() != Biome.Category.RIVER && event.getCategory() != Biome.Category.NETHER && event.getCategory() != Biome.Category.THEEND) {
			// The event's mutable monster spawn list for the biome being loaded. Entries added to
			// it share weight with the monsters already in it. Each Spawners takes the type, a
			// weight, and a minimum and maximum group size.
			List<MobSpawnInfo.Spawners> spawns = event.getSpawns().getSpawner(EntityClassification.MONSTER);

			// change the values here how you want

			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_3, 5, 1, 1));
			// The entries added here weigh 118 in total: 46 from named ghouls, 60 from mob ghouls
			// and 12 from starving ones. Counting only these entries, this Kaneki form is picked
			// 5/118, about 4% of the time; the biome's existing monster weights enlarge the total
			// further.
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_4, 5, 1, 1));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_6, 5, 1, 1));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_8, 5, 1, 1));
			// The half-kakuja form gets weight 1, a fifth of each other named ghoul, which is
			// 1/118 of the added weight. Like them, it always spawns alone.
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_HK, 1, 1, 1));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_NISHIO_ENTITY_TYPE, 5, 1, 1));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_S, 5, 1, 1));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_B, 5, 1, 1));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_TSUKIYAMA_ENTITY_TYPE, 5, 1, 1));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_FUEGUCHI_ENTITY_TYPE, 5, 1, 1));

			// Mob ghouls come in groups of one to four. Each N type has weight 10 against its H
			// twin's 5, so for one kind an N group is chosen twice as often as an H group.
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_H, 5, 1, 4));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_N, 10, 1, 4));

			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_H, 5, 1, 4));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_N, 10, 1, 4));

			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_H, 5, 1, 4));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_N, 10, 1, 4));

			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_H, 5, 1, 4));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_N, 10, 1, 4));

			// Starving ghouls spawn alone with weight 3 each, 12 for all four together, the lowest
			// of the three groups.
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_R, 3, 1, 1));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_B, 3, 1, 1));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_U, 3, 1, 1));
			spawns.add(new MobSpawnInfo.Spawners(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_K, 3, 1, 1));
		}
	}


	// here the creating of the entity types


	public static final EntityType<KanekiKaguneEntity> KAGUNE_KANEKI_ENTITY_TYPE = createKanekiKaguneEntity();
	/**
	 * Static fields are initialized in textual order when the class loads, so every entity type
	 * here is built before the constructor or any event handler runs. The create methods depend
	 * only on MOD_ID, a compile-time constant, so the order among these fields has no effect.
	 */
	public static final EntityType<NishioKaguneEntity> KAGUNE_NISHIO_ENTITY_TYPE = createNishioKaguneEntity();
	public static final EntityType<KirishimaKaguneEntity> KAGUNE_KIRISHIMA_ENTITY_TYPE = createKirishimaKaguneEntity();
	public static final EntityType<KirishimaKaguneEntityG> KAGUNE_KIRISHIMA_ENTITY_TYPE_G = createKirishimaKaguneEntityG();
	public static final EntityType<TsukiyamaKaguneEntity> KAGUNE_TSUKIYAMA_ENTITY_TYPE = createTsukiyamaKaguneEntity();
	public static final EntityType<KanekiKaguneEntityHK> KAGUNE_KANEKI_ENTITY_TYPE_HK = createKanekiKaguneEntityHK();
	public static final EntityType<FueguchiKaguneEntityF> KAGUNE_FUEGUCHI_ENTITY_TYPE_F = createFueguchiKaguneEntityF();
	public static final EntityType<FueguchiKaguneEntityM> KAGUNE_FUEGUCHI_ENTITY_TYPE_M = createFueguchiKaguneEntityM();
	public static final EntityType<HitBoxEntityK> HIT_BOX_ENTITY_TYPE_K = createHitBoxEntityK();
	public static final EntityType<KirishimaKaguneProjectileEntity> KAGUNE_KIRISHIMA_PROJECTILE_ENTITY_TYPE = createKirishimaKaguneProjectileEntity();

	/**
	 * The ghoul fields below are built with the MONSTER classification, the same classification
	 * whose spawn list onBiomeLoadingEvent extends.
	 */
	public static final EntityType<KanekiGhoulEntity3> GHOUL_KANEKI_ENTITY_TYPE_3 = createKanekiGhoulEntity3();
	public static final EntityType<KanekiGhoulEntity4> GHOUL_KANEKI_ENTITY_TYPE_4 = createKanekiGhoulEntity4();
	public static final EntityType<KanekiGhoulEntity6> GHOUL_KANEKI_ENTITY_TYPE_6 = createKanekiGhoulEntity6();
	public static final EntityType<KanekiGhoulEntity8> GHOUL_KANEKI_ENTITY_TYPE_8 = createKanekiGhoulEntity8();
	public static final EntityType<KanekiGhoulEntityHK> GHOUL_KANEKI_ENTITY_TYPE_HK = createKanekiGhoulEntityHK();

	public static final EntityType<NishioGhoulEntity> GHOUL_NISHIO_ENTITY_TYPE = createNishioGhoulEntity();
	public static final EntityType<TsukiyamaGhoulEntity> GHOUL_TSUKIYAMA_ENTITY_TYPE = createTsukiyamaGhoulEntity();

	public static final EntityType<KirishimaGhoulEntityS> GHOUL_KIRISHIMA_ENTITY_TYPE_S = createKirishimaGhoulEntityS();
	public static final EntityType<KirishimaGhoulEntityB> GHOUL_KIRISHIMA_ENTITY_TYPE_B = createKirishimaGhoulEntityB();
	public static final EntityType<FueguchiGhoulEntity> GHOUL_FUEGUCHI_ENTITY_TYPE = createFueguchiGhoulEntity();

	/**
	 * The H and N variants of each kind are separate types with separate classes, attribute
	 * entries, eggs and spawn weights.
	 */
	public static final EntityType<MobGhoulEntityRH> GHOUL_MOB_ENTITY_TYPE_R_H = createMobGhoulEntityRH();
	public static final EntityType<MobGhoulEntityRN> GHOUL_MOB_ENTITY_TYPE_R_N = createMobGhoulEntityRN();

	public static final EntityType<MobGhoulEntityBH> GHOUL_MOB_ENTITY_TYPE_B_H = createMobGhoulEntityBH();
	public static final EntityType<MobGhoulEntityBN> GHOUL_MOB_ENTITY_TYPE_B_N = createMobGhoulEntityBN();

	public static final EntityType<MobGhoulEntityUH> GHOUL_MOB_ENTITY_TYPE_U_H = createMobGhoulEntityUH();
	public static final EntityType<MobGhoulEntityUN> GHOUL_MOB_ENTITY_TYPE_U_N = createMobGhoulEntityUN();

	public static final EntityType<MobGhoulEntityKH> GHOUL_MOB_ENTITY_TYPE_K_H = createMobGhoulEntityKH();
	public static final EntityType<MobGhoulEntityKN> GHOUL_MOB_ENTITY_TYPE_K_N = createMobGhoulEntityKN();

	/**
	 * The starving variants have no H and N split; there is one type for each kind.
	 */
	public static final EntityType<StarvingMobGhoulEntityR> GHOUL_MOB_STARVING_ENTITY_TYPE_R = createStarvingMobGhoulEntityR();
	public static final EntityType<StarvingMobGhoulEntityB> GHOUL_MOB_STARVING_ENTITY_TYPE_B = createStarvingMobGhoulEntityB();
	public static final EntityType<StarvingMobGhoulEntityU> GHOUL_MOB_STARVING_ENTITY_TYPE_U = createStarvingMobGhoulEntityU();
	public static final EntityType<StarvingMobGhoulEntityK> GHOUL_MOB_STARVING_ENTITY_TYPE_K = createStarvingMobGhoulEntityK();


	// KaguneEntities

	private static EntityType<KanekiKaguneEntity> createKanekiKaguneEntity() {
		// Pattern shared by every create method: the builder starts from the entity's (type,
		// world) constructor and a classification, then options are set, the type is built and its
		// registry name is applied. The kagune types use MISC, so onBiomeLoadingEvent's MONSTER
		// list never includes them.
		EntityType.Builder<KanekiKaguneEntity> builder = EntityType.Builder.func_220322_a(KanekiKaguneEntity::new, EntityClassification.MISC);
		// Sets the network update interval to 1. Every kagune type except the projectile sets
		// this; the ghoul and hit box types keep the builder default.
		builder.setUpdateInterval(1);
		// Box size, width then height: 0.4 by 0.4 here.
		builder.func_220321_a(0.4F, 0.4F);
		// Every one of the 32 create methods passes the same tracking range, 128.
		builder.setTrackingRange(128);
		// Client-side factory for spawn packets from the server. It builds the entity from the
		// world alone, so each entity class needs a constructor that takes only the world, as
		// every create method here uses.
		builder.setCustomClientFactory((spawnEntity, world) -> new KanekiKaguneEntity(world));
		// The id given to the builder is the same literal as the registry path on the next line,
		// so renaming the entity means changing both strings.
		EntityType<KanekiKaguneEntity> entityType = builder.func_206830_a("kaneki_kagune");
		// Registry name under MOD_ID. Saved worlds refer to the entity by this name, so renaming
		// it affects entities saved under the old name.
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_kagune"));
		return entityType;
	}

	/**
	 * Same steps as createKanekiKaguneEntity, with a 0.5 by 0.5 box.
	 */
	private static EntityType<NishioKaguneEntity> createNishioKaguneEntity() {
		EntityType.Builder<NishioKaguneEntity> builder = EntityType.Builder.func_220322_a(NishioKaguneEntity::new, EntityClassification.MISC);
		builder.setUpdateInterval(1);
		builder.func_220321_a(0.5F, 0.5F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new NishioKaguneEntity(world));
		EntityType<NishioKaguneEntity> entityType = builder.func_206830_a("nishio_kagune");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "nishio_kagune"));
		return entityType;
	}

	/**
	 * Same steps with a 0.6 box; the G variant below uses the same size.
	 */
	private static EntityType<KirishimaKaguneEntity> createKirishimaKaguneEntity() {
		EntityType.Builder<KirishimaKaguneEntity> builder = EntityType.Builder.func_220322_a(KirishimaKaguneEntity::new, EntityClassification.MISC);
		builder.setUpdateInterval(1);
		builder.func_220321_a(0.6F, 0.6F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new KirishimaKaguneEntity(world));
		EntityType<KirishimaKaguneEntity> entityType = builder.func_206830_a("kirishima_kagune");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kirishima_kagune"));
		return entityType;
	}

	/**
	 * A separate type with the same settings as the Kirishima kagune. Its G suffix pairs with the
	 * registry name kirishima_kagune_gray_scale, and it has its own renderer.
	 */
	private static EntityType<KirishimaKaguneEntityG> createKirishimaKaguneEntityG() {
		EntityType.Builder<KirishimaKaguneEntityG> builder = EntityType.Builder.func_220322_a(KirishimaKaguneEntityG::new, EntityClassification.MISC);
		builder.setUpdateInterval(1);
		builder.func_220321_a(0.6F, 0.6F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new KirishimaKaguneEntityG(world));
		EntityType<KirishimaKaguneEntityG> entityType = builder.func_206830_a("kirishima_kagune_gray_scale");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kirishima_kagune_gray_scale"));
		return entityType;
	}

	/**
	 * Same steps with a 0.7 box, the largest of the kagune types.
	 */
	private static EntityType<TsukiyamaKaguneEntity> createTsukiyamaKaguneEntity() {
		EntityType.Builder<TsukiyamaKaguneEntity> builder = EntityType.Builder.func_220322_a(TsukiyamaKaguneEntity::new, EntityClassification.MISC);
		builder.setUpdateInterval(1);
		builder.func_220321_a(0.7F, 0.7F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new TsukiyamaKaguneEntity(world));
		EntityType<TsukiyamaKaguneEntity> entityType = builder.func_206830_a("tsukiyama_kagune");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "tsukiyama_kagune"));
		return entityType;
	}

	/**
	 * Half-kakuja kagune with a 0.5 box, the same size as Nishio's.
	 */
	private static EntityType<KanekiKaguneEntityHK> createKanekiKaguneEntityHK() {
		EntityType.Builder<KanekiKaguneEntityHK> builder = EntityType.Builder.func_220322_a(KanekiKaguneEntityHK::new, EntityClassification.MISC);
		builder.setUpdateInterval(1);
		builder.func_220321_a(0.5F, 0.5F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new KanekiKaguneEntityHK(world));
		EntityType<KanekiKaguneEntityHK> entityType = builder.func_206830_a("kaneki_kagune_half_kakuja");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_kagune_half_kakuja"));
		return entityType;
	}

	/**
	 * The F suffix pairs with the registry name fueguchi_kagune_father. It uses a 0.4 box, like
	 * the M type below.
	 */
	private static EntityType<FueguchiKaguneEntityF> createFueguchiKaguneEntityF() {
		EntityType.Builder<FueguchiKaguneEntityF> builder = EntityType.Builder.func_220322_a(FueguchiKaguneEntityF::new, EntityClassification.MISC);
		builder.setUpdateInterval(1);
		builder.func_220321_a(0.4F, 0.4F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new FueguchiKaguneEntityF(world));
		EntityType<FueguchiKaguneEntityF> entityType = builder.func_206830_a("fueguchi_kagune_father");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "fueguchi_kagune_father"));
		return entityType;
	}
	/**
	 * The M suffix pairs with the registry name fueguchi_kagune_mother. Apart from its class and
	 * name, its settings equal those of the F type.
	 */
	private static EntityType<FueguchiKaguneEntityM> createFueguchiKaguneEntityM() {
		EntityType.Builder<FueguchiKaguneEntityM> builder = EntityType.Builder.func_220322_a(FueguchiKaguneEntityM::new, EntityClassification.MISC);
		builder.setUpdateInterval(1);
		builder.func_220321_a(0.4F, 0.4F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new FueguchiKaguneEntityM(world));
		EntityType<FueguchiKaguneEntityM> entityType = builder.func_206830_a("fueguchi_kagune_mother");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "fueguchi_kagune_mother"));
		return entityType;
	}

	/**
	 * The projectile type never calls setUpdateInterval, so unlike the other kagune types it keeps
	 * the builder's default interval.
	 */
	private static EntityType<KirishimaKaguneProjectileEntity> createKirishimaKaguneProjectileEntity() {
		EntityType.Builder<KirishimaKaguneProjectileEntity> builder = EntityType.Builder.func_220322_a(KirishimaKaguneProjectileEntity::new, EntityClassification.MISC);
		// Same 0.6 box as both Kirishima kagune types.
		builder.func_220321_a(0.6F, 0.6F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new KirishimaKaguneProjectileEntity(world));
		EntityType<KirishimaKaguneProjectileEntity> entityType = builder.func_206830_a("kirishima_kagune_projectile");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kirishima_kagune_projectile"));
		return entityType;
	}


	// GhoulEntities

	private static EntityType<KanekiGhoulEntity3> createKanekiGhoulEntity3() {
		// The named ghoul methods differ only in factory and name: each uses MONSTER, a 0.8 wide
		// by 2.0 tall box, the default update interval and tracking range 128.
		EntityType.Builder<KanekiGhoulEntity3> builder = EntityType.Builder.func_220322_a(KanekiGhoulEntity3::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		// The world-only constructor is used when the client spawns this ghoul from the server's
		// packet.
		builder.setCustomClientFactory((spawnEntity, world) -> new KanekiGhoulEntity3(world));
		EntityType<KanekiGhoulEntity3> entityType = builder.func_206830_a("kaneki_ghoul_3");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_ghoul_3"));
		return entityType;
	}

	/**
	 * Same settings as the 3 form; only the class and the name kaneki_ghoul_4 differ.
	 */
	private static EntityType<KanekiGhoulEntity4> createKanekiGhoulEntity4() {
		EntityType.Builder<KanekiGhoulEntity4> builder = EntityType.Builder.func_220322_a(KanekiGhoulEntity4::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new KanekiGhoulEntity4(world));
		EntityType<KanekiGhoulEntity4> entityType = builder.func_206830_a("kaneki_ghoul_4");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_ghoul_4"));
		return entityType;
	}

	private static EntityType<KanekiGhoulEntity6> createKanekiGhoulEntity6() {
		EntityType.Builder<KanekiGhoulEntity6> builder = EntityType.Builder.func_220322_a(KanekiGhoulEntity6::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new KanekiGhoulEntity6(world));
		EntityType<KanekiGhoulEntity6> entityType = builder.func_206830_a("kaneki_ghoul_6");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_ghoul_6"));
		return entityType;
	}

	private static EntityType<KanekiGhoulEntity8> createKanekiGhoulEntity8() {
		EntityType.Builder<KanekiGhoulEntity8> builder = EntityType.Builder.func_220322_a(KanekiGhoulEntity8::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new KanekiGhoulEntity8(world));
		EntityType<KanekiGhoulEntity8> entityType = builder.func_206830_a("kaneki_ghoul_8");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_ghoul_8"));
		return entityType;
	}

	/**
	 * The HK suffix pairs with the registry name kaneki_ghoul_half_kakuja, the same half_kakuja
	 * ending used by its item, effect and spawn egg.
	 */
	private static EntityType<KanekiGhoulEntityHK> createKanekiGhoulEntityHK() {
		EntityType.Builder<KanekiGhoulEntityHK> builder = EntityType.Builder.func_220322_a(KanekiGhoulEntityHK::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new KanekiGhoulEntityHK(world));
		EntityType<KanekiGhoulEntityHK> entityType = builder.func_206830_a("kaneki_ghoul_half_kakuja");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kaneki_ghoul_half_kakuja"));
		return entityType;
	}

	/**
	 * Same ghoul settings under the name nishio_ghoul.
	 */
	private static EntityType<NishioGhoulEntity> createNishioGhoulEntity() {
		EntityType.Builder<NishioGhoulEntity> builder = EntityType.Builder.func_220322_a(NishioGhoulEntity::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new NishioGhoulEntity(world));
		EntityType<NishioGhoulEntity> entityType = builder.func_206830_a("nishio_ghoul");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "nishio_ghoul"));
		return entityType;
	}

	private static EntityType<TsukiyamaGhoulEntity> createTsukiyamaGhoulEntity() {
		EntityType.Builder<TsukiyamaGhoulEntity> builder = EntityType.Builder.func_220322_a(TsukiyamaGhoulEntity::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new TsukiyamaGhoulEntity(world));
		EntityType<TsukiyamaGhoulEntity> entityType = builder.func_206830_a("tsukiyama_ghoul");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "tsukiyama_ghoul"));
		return entityType;
	}

	/**
	 * The S suffix pairs with the _sister registry name here, as it does for the S item, effect
	 * and spawn egg.
	 */
	private static EntityType<KirishimaGhoulEntityS> createKirishimaGhoulEntityS() {
		EntityType.Builder<KirishimaGhoulEntityS> builder = EntityType.Builder.func_220322_a(KirishimaGhoulEntityS::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new KirishimaGhoulEntityS(world));
		EntityType<KirishimaGhoulEntityS> entityType = builder.func_206830_a("kirishima_ghoul_sister");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kirishima_ghoul_sister"));
		return entityType;
	}

	/**
	 * The B suffix pairs with the _brother registry name.
	 */
	private static EntityType<KirishimaGhoulEntityB> createKirishimaGhoulEntityB() {
		EntityType.Builder<KirishimaGhoulEntityB> builder = EntityType.Builder.func_220322_a(KirishimaGhoulEntityB::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new KirishimaGhoulEntityB(world));
		EntityType<KirishimaGhoulEntityB> entityType = builder.func_206830_a("kirishima_ghoul_brother");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "kirishima_ghoul_brother"));
		return entityType;
	}

	/**
	 * Same ghoul settings; only its attribute source in setup differs from the other named ghouls.
	 */
	private static EntityType<FueguchiGhoulEntity> createFueguchiGhoulEntity() {
		EntityType.Builder<FueguchiGhoulEntity> builder = EntityType.Builder.func_220322_a(FueguchiGhoulEntity::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new FueguchiGhoulEntity(world));
		EntityType<FueguchiGhoulEntity> entityType = builder.func_206830_a("fueguchi_ghoul");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "fueguchi_ghoul"));
		return entityType;
	}


	/**
	 * Mob ghoul types keep the same builder settings as the named ghouls; the H and N variants
	 * differ only in class and name.
	 */
	private static EntityType<MobGhoulEntityRH> createMobGhoulEntityRH() {
		EntityType.Builder<MobGhoulEntityRH> builder = EntityType.Builder.func_220322_a(MobGhoulEntityRH::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new MobGhoulEntityRH(world));
		// The H suffix corresponds to the _hostile ending of this registry name, matching its
		// spawn egg.
		EntityType<MobGhoulEntityRH> entityType = builder.func_206830_a("mob_ghoul_rinkaku_hostile");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_rinkaku_hostile"));
		return entityType;
	}

	/**
	 * The N suffix corresponds to the _neutral ending; this type also gets a placement rule in
	 * setup.
	 */
	private static EntityType<MobGhoulEntityRN> createMobGhoulEntityRN() {
		EntityType.Builder<MobGhoulEntityRN> builder = EntityType.Builder.func_220322_a(MobGhoulEntityRN::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new MobGhoulEntityRN(world));
		EntityType<MobGhoulEntityRN> entityType = builder.func_206830_a("mob_ghoul_rinkaku_neutral");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_rinkaku_neutral"));
		return entityType;
	}


	/**
	 * Same pattern for the B kind, with its H variant first.
	 */
	private static EntityType<MobGhoulEntityBH> createMobGhoulEntityBH() {
		EntityType.Builder<MobGhoulEntityBH> builder = EntityType.Builder.func_220322_a(MobGhoulEntityBH::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new MobGhoulEntityBH(world));
		EntityType<MobGhoulEntityBH> entityType = builder.func_206830_a("mob_ghoul_bikaku_hostile");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_bikaku_hostile"));
		return entityType;
	}

	private static EntityType<MobGhoulEntityBN> createMobGhoulEntityBN() {
		EntityType.Builder<MobGhoulEntityBN> builder = EntityType.Builder.func_220322_a(MobGhoulEntityBN::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new MobGhoulEntityBN(world));
		EntityType<MobGhoulEntityBN> entityType = builder.func_206830_a("mob_ghoul_bikaku_neutral");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_bikaku_neutral"));
		return entityType;
	}


	private static EntityType<MobGhoulEntityUH> createMobGhoulEntityUH() {
		EntityType.Builder<MobGhoulEntityUH> builder = EntityType.Builder.func_220322_a(MobGhoulEntityUH::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new MobGhoulEntityUH(world));
		EntityType<MobGhoulEntityUH> entityType = builder.func_206830_a("mob_ghoul_ukaku_hostile");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_ukaku_hostile"));
		return entityType;
	}

	private static EntityType<MobGhoulEntityUN> createMobGhoulEntityUN() {
		EntityType.Builder<MobGhoulEntityUN> builder = EntityType.Builder.func_220322_a(MobGhoulEntityUN::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new MobGhoulEntityUN(world));
		EntityType<MobGhoulEntityUN> entityType = builder.func_206830_a("mob_ghoul_ukaku_neutral");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_ukaku_neutral"));
		return entityType;
	}


	private static EntityType<MobGhoulEntityKH> createMobGhoulEntityKH() {
		EntityType.Builder<MobGhoulEntityKH> builder = EntityType.Builder.func_220322_a(MobGhoulEntityKH::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new MobGhoulEntityKH(world));
		EntityType<MobGhoulEntityKH> entityType = builder.func_206830_a("mob_ghoul_koukaku_hostile");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_koukaku_hostile"));
		return entityType;
	}

	private static EntityType<MobGhoulEntityKN> createMobGhoulEntityKN() {
		EntityType.Builder<MobGhoulEntityKN> builder = EntityType.Builder.func_220322_a(MobGhoulEntityKN::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new MobGhoulEntityKN(world));
		EntityType<MobGhoulEntityKN> entityType = builder.func_206830_a("mob_ghoul_koukaku_neutral");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "mob_ghoul_koukaku_neutral"));
		return entityType;
	}


	/**
	 * Starving variants use the same box and MONSTER classification as the other ghouls, under
	 * starving_mob_ghoul_* names.
	 */
	private static EntityType<StarvingMobGhoulEntityR> createStarvingMobGhoulEntityR() {
		EntityType.Builder<StarvingMobGhoulEntityR> builder = EntityType.Builder.func_220322_a(StarvingMobGhoulEntityR::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new StarvingMobGhoulEntityR(world));
		EntityType<StarvingMobGhoulEntityR> entityType = builder.func_206830_a("starving_mob_ghoul_rinkaku");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "starving_mob_ghoul_rinkaku"));
		return entityType;
	}

	private static EntityType<StarvingMobGhoulEntityB> createStarvingMobGhoulEntityB() {
		EntityType.Builder<StarvingMobGhoulEntityB> builder = EntityType.Builder.func_220322_a(StarvingMobGhoulEntityB::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new StarvingMobGhoulEntityB(world));
		EntityType<StarvingMobGhoulEntityB> entityType = builder.func_206830_a("starving_mob_ghoul_bikaku");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "starving_mob_ghoul_bikaku"));
		return entityType;
	}

	private static EntityType<StarvingMobGhoulEntityU> createStarvingMobGhoulEntityU() {
		EntityType.Builder<StarvingMobGhoulEntityU> builder = EntityType.Builder.func_220322_a(StarvingMobGhoulEntityU::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new StarvingMobGhoulEntityU(world));
		EntityType<StarvingMobGhoulEntityU> entityType = builder.func_206830_a("starving_mob_ghoul_ukaku");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "starving_mob_ghoul_ukaku"));
		return entityType;
	}

	private static EntityType<StarvingMobGhoulEntityK> createStarvingMobGhoulEntityK() {
		EntityType.Builder<StarvingMobGhoulEntityK> builder = EntityType.Builder.func_220322_a(StarvingMobGhoulEntityK::new, EntityClassification.MONSTER);
		builder.func_220321_a(0.8F, 2.0F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new StarvingMobGhoulEntityK(world));
		EntityType<StarvingMobGhoulEntityK> entityType = builder.func_206830_a("starving_mob_ghoul_koukaku");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "starving_mob_ghoul_koukaku"));
		return entityType;
	}


	// hit box

	private static EntityType<HitBoxEntityK> createHitBoxEntityK() {
		// The hit box type is MISC like the kagune types, but without an update interval. It is
		// registered and rendered like the others but gets no attributes in setup.
		EntityType.Builder<HitBoxEntityK> builder = EntityType.Builder.func_220322_a(HitBoxEntityK::new, EntityClassification.MISC);
		// A 0.7 box on both sides, the same size as the Tsukiyama kagune.
		builder.func_220321_a(0.7F, 0.7F);
		builder.setTrackingRange(128);
		builder.setCustomClientFactory((spawnEntity, world) -> new HitBoxEntityK(world));
		EntityType<HitBoxEntityK> entityType = builder.func_206830_a("hit_box_kagune");
		entityType.setRegistryName(new ResourceLocation(EvnoNorMod.MOD_ID, "hit_box_kagune"));
		return entityType;
	}
}
