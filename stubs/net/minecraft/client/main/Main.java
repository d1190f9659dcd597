// Stand-in for Minecraft's start. It loads the mods the way Forge does, runs their lifecycle, opens
// one server world and then reads commands from standard input, one a line, printing what each
// did. The commands act on the world and on the last player who joined; README.md lists them.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.client.util.InputMappings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.world.Difficulty;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Main {
	private static List<ModLoader.LoadedMod> mods;
	private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
	private static final Map<BiomeLoadingEvent, List<MobSpawnInfo.Spawners>> BIOMES = new LinkedHashMap<>();
	private final PrintStream out;
	private final ServerWorld world = new ServerWorld();
	private PlayerEntity player;

	private Main(PrintStream out) {
		this.out = out;
	}

	/**
	 * args is ignored here; Minecraft's Main parses launch options from it.
	 */
	public static void main(String[] args) throws Exception {
		Main game = start(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && game.execute(line);) {
		}
	}

	/**
	 * Loads the mods and runs their lifecycle the first time, then opens a new server world. The
	 * mods stay loaded for the rest of the run, as the game loads them once.
	 */
	public static Main start(PrintStream out) throws Exception {
		Configurator.setRootLevel(Level.INFO);
		if (mods == null) {
			mods = ModLoader.loadMods();
			LanguageMap.getInstance().load("minecraft");
			for (ModLoader.LoadedMod mod : mods) {
				LanguageMap.getInstance().load(mod.modId);
			}
			ModLoader.runLifecycle(mods);
			EntityRendererManager manager = new EntityRendererManager();
			for (Map.Entry<EntityType<?>, IRenderFactory<?>> factory : RenderingRegistry.getFactories().entrySet()) {
				RENDERERS.put(factory.getKey(), factory.getValue().createRenderFor(manager));
			}
			String[][] biomes = {{"plains", "PLAINS"}, {"forest", "FOREST"}, {"ocean", "OCEAN"}, {"river", "RIVER"}, {"nether_wastes", "NETHER"}, {"the_end", "THEEND"}};
			for (String[] biome : biomes) {
				BiomeLoadingEvent event = new BiomeLoadingEvent(new ResourceLocation(biome[0]), Biome.Category.valueOf(biome[1]));
				MinecraftForge.EVENT_BUS.post(event);
				BIOMES.put(event, event.getSpawns().getSpawner(EntityClassification.MONSTER));
			}
		}
		InputMappings.setKeysDown(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), new HashSet<>());
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
		Main game = new Main(out);
		game.printSummary();
		return game;
	}

	public ServerWorld getWorld() {
		return this.world;
	}

	public PlayerEntity getPlayer() {
		return this.player;
	}

	public static Map<EntityType<?>, EntityRenderer<?>> getRenderers() {
		return RENDERERS;
	}

	public static Map<BiomeLoadingEvent, List<MobSpawnInfo.Spawners>> getBiomeSpawns() {
		return BIOMES;
	}

	private void printSummary() {
		for (ModLoader.LoadedMod mod : mods) {
			List<Item> items = ofMod(ForgeRegistries.ITEMS.getValues(), mod.modId);
			Set<String> tabs = new HashSet<>();
			for (Item item : items) {
				tabs.add(item.getGroup() == null ? "none" : item.getGroup().getTranslationKey() + " (icon " + item.getGroup().func_78016_d() + ")");
			}
			this.out.println("mod " + mod.modId + ": " + ofMod(ForgeRegistries.BLOCKS.getValues(), mod.modId).size() + " blocks, " + items.size() + " items in " + tabs + ", "
					+ ofMod(ForgeRegistries.ENTITIES.getValues(), mod.modId).size() + " entity types, " + ofMod(ForgeRegistries.POTIONS.getValues(), mod.modId).size() + " effects, "
					+ countOfMod(GlobalEntityTypeAttributes.getAll().keySet(), mod.modId) + " attribute sets, " + countOfMod(EntitySpawnPlacementRegistry.getAll().keySet(), mod.modId)
					+ " placement rules, " + countOfMod(RENDERERS.keySet(), mod.modId) + " renderers");
		}
		for (Map.Entry<BiomeLoadingEvent, List<MobSpawnInfo.Spawners>> biome : BIOMES.entrySet()) {
			this.out.println("biome " + biome.getKey().getName() + " (" + biome.getKey().getCategory() + "): " + biome.getValue().size() + " monster spawns");
		}
		this.out.println("IMC queued: " + InterModComms.getQueues().values());
	}

	private static <T extends ForgeRegistryEntry<?>> List<T> ofMod(Iterable<T> entries, String modId) {
		List<T> found = new ArrayList<>();
		for (T entry : entries) {
			if (entry.getRegistryName().getNamespace().equals(modId)) {
				found.add(entry);
			}
		}
		return found;
	}

	private static int countOfMod(Iterable<EntityType<?>> types, String modId) {
		return ofMod(types, modId).size();
	}

	/** Runs one command line; false once the session should end. */
	public boolean execute(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty() || words[0].startsWith("#")) {
			return true;
		}
		try {
			if ("quit".equals(words[0])) {
				return false;
			}
			this.out.println(this.run(words));
		} catch (IllegalArgumentException | IllegalStateException | IndexOutOfBoundsException e) {
			this.out.println("error: " + e.getMessage());
		}
		return true;
	}

	private String run(String[] words) {
		switch (words[0]) {
			case "join":
				PlayerEntity joining = new PlayerEntity(this.world, word(words, 1));
				this.world.func_217376_c(joining);
				this.player = joining;
				return "joined " + describe(joining);
			case "give":
				return this.give(item(word(words, 1)), words.length > 2 ? Integer.parseInt(words[2]) : 1);
			case "select":
				int slot = Integer.parseInt(word(words, 1));
				if (slot < 0 || slot >= 9) {
					throw new IllegalArgumentException("slot " + slot + " is not 0 to 8");
				}
				this.player().currentItem = slot;
				return "selected slot " + slot + ": " + this.player().func_184614_ca();
			case "swap":
				ItemStack main = this.player().func_184614_ca();
				this.player().setHeldItem(Hand.MAIN_HAND, this.player().func_184592_cb());
				this.player().setHeldItem(Hand.OFF_HAND, main);
				return "main hand " + this.player().func_184614_ca() + ", off hand " + this.player().func_184592_cb();
			case "keys":
				Set<Integer> keys = new HashSet<>();
				for (String key : word(words, 1).split("\\+")) {
					if ("shift".equals(key)) {
						keys.add(GLFW.GLFW_KEY_LEFT_SHIFT);
					} else if ("ctrl".equals(key)) {
						keys.add(GLFW.GLFW_KEY_LEFT_CONTROL);
					} else if (!"none".equals(key)) {
						throw new IllegalArgumentException("unknown key " + key);
					}
				}
				InputMappings.setKeysDown(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), keys);
				return "keys held: " + word(words, 1);
			case "sneak":
				this.player().setSneaking("on".equals(word(words, 1)));
				return "sneaking: " + this.player().func_225608_bj_();
			case "look":
				this.player().field_70177_z = Float.parseFloat(word(words, 1));
				this.player().field_70125_A = Float.parseFloat(word(words, 2));
				return "looking " + this.player().func_70040_Z();
			case "tp":
				this.player().func_70107_b(Double.parseDouble(word(words, 1)), Double.parseDouble(word(words, 2)), Double.parseDouble(word(words, 3)));
				return "moved " + describe(this.player());
			case "use":
				return this.use();
			case "release":
				this.player().func_184602_cy();
				return "released";
			case "drop":
				return this.drop();
			case "tooltip":
				ItemStack held = this.player().func_184614_ca();
				List<ITextComponent> tooltip = new ArrayList<>();
				// Minecraft's tooltip also lists enchantments, attribute modifiers and more, and
				// Forge posts a tooltip event; here only the name and the item's own lines appear.
				tooltip.add(held.getDisplayName());
				held.func_77973_b().func_77624_a(held, this.world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
				StringBuilder text = new StringBuilder();
				for (ITextComponent component : tooltip) {
					text.append(text.length() == 0 ? "" : "\n  ").append(component.getString());
				}
				return text.toString();
			case "summon":
				return this.summon(entityType(word(words, 1)), words);
			case "spawn":
				return this.spawn(entityType(word(words, 1)), words);
			case "effect":
				LivingEntity affected = living(word(words, 1));
				Effect effect = ForgeRegistries.POTIONS.getValue(new ResourceLocation(word(words, 2)));
				if (effect == null) {
					throw new IllegalArgumentException("unknown effect " + words[2]);
				}
				affected.func_195064_c(new EffectInstance(effect, Integer.parseInt(word(words, 3)) * 20, words.length > 4 ? Integer.parseInt(words[4]) : 0));
				return describe(affected);
			case "damage":
				LivingEntity hurt = living(word(words, 1));
				DamageSource source = this.player != null && this.player != hurt ? DamageSource.causePlayerDamage(this.player) : DamageSource.GENERIC;
				boolean damaged = hurt.func_70097_a(source, Float.parseFloat(word(words, 2)));
				return (damaged ? "hurt " : "not hurt ") + describe(hurt);
			case "kill":
				Entity killed = target(word(words, 1));
				if (killed instanceof LivingEntity) {
					killed.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
				} else {
					killed.func_70106_y();
				}
				return "killed " + describe(killed);
			case "setblock":
				Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(word(words, 4)));
				if (block == null) {
					throw new IllegalArgumentException("unknown block " + words[4]);
				}
				BlockPos pos = new BlockPos(Integer.parseInt(word(words, 1)), Integer.parseInt(word(words, 2)), Integer.parseInt(word(words, 3)));
				this.world.setBlockState(pos, block.getDefaultState());
				return "set " + pos + " to " + block.getRegistryName();
			case "time":
				this.world.setDayTime("night".equals(word(words, 1)) ? 13000L : 1000L);
				return "night: " + this.world.func_226690_K_();
			case "difficulty":
				this.world.setDifficulty(Difficulty.valueOf(word(words, 1).toUpperCase()));
				return "difficulty " + this.world.func_175659_aa();
			case "tick":
				int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
				for (int i = 0; i < ticks; i++) {
					this.world.tick();
				}
				return "ticked " + ticks + ", game time " + this.world.func_82737_E();
			case "list":
				StringBuilder list = new StringBuilder(this.world.getEntities().size() + " entities");
				for (Entity entity : this.world.getEntities()) {
					list.append("\n  ").append(describe(entity));
				}
				return list.toString();
			case "render":
				StringBuilder drawn = new StringBuilder();
				for (Entity entity : this.world.getEntities()) {
					drawn.append(drawn.length() == 0 ? "" : "\n").append(render(entity));
				}
				return drawn.toString();
			default:
				throw new IllegalArgumentException("unknown command " + words[0]);
		}
	}

	private static String word(String[] words, int index) {
		if (index >= words.length) {
			throw new IllegalArgumentException(words[0] + " needs more arguments");
		}
		return words[index];
	}

	private PlayerEntity player() {
		if (this.player == null) {
			throw new IllegalStateException("no player has joined");
		}
		return this.player;
	}

	private static Item item(String name) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		if (item == null) {
			throw new IllegalArgumentException("unknown item " + name);
		}
		return item;
	}

	private static EntityType<?> entityType(String name) {
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(name));
		if (type == null) {
			throw new IllegalArgumentException("unknown entity " + name);
		}
		return type;
	}

	private Entity target(String name) {
		Entity entity = "player".equals(name) ? this.player() : this.world.getEntityByID(Integer.parseInt(name));
		if (entity == null) {
			throw new IllegalArgumentException("no entity #" + name);
		}
		return entity;
	}

	private LivingEntity living(String name) {
		Entity entity = this.target(name);
		if (!(entity instanceof LivingEntity)) {
			throw new IllegalArgumentException("#" + name + " is not living");
		}
		return (LivingEntity) entity;
	}

	/** Fills stacks of the item already in the hotbar, then empty slots. */
	private String give(Item item, int count) {
		PlayerEntity player = this.player();
		// Only hotbar stacks matched by item alone are filled here; Minecraft's inventory tries
		// the held and off-hand stacks first, then every main slot, and merges only stacks with
		// equal tags.
		for (int slot = 0; slot < player.hotbar.length && count > 0; slot++) {
			ItemStack stack = player.hotbar[slot];
			if (stack.func_190926_b()) {
				stack = new ItemStack(item, 0);
				player.hotbar[slot] = stack;
			} else if (stack.func_77973_b() != item) {
				continue;
			}
			int added = Math.min(count, item.getItemStackLimit(stack) - stack.getCount());
			stack.grow(added);
			count -= added;
		}
		return "hotbar " + java.util.Arrays.toString(player.hotbar) + (count > 0 ? ", " + count + " did not fit" : "");
	}

	/** A right click: the main hand's item, then the off hand's unless the first one acted. */
	private String use() {
		PlayerEntity player = this.player();
		StringBuilder used = new StringBuilder();
		for (Hand hand : Hand.values()) {
			ItemStack stack = player.func_184586_b(hand);
			if (stack.func_190926_b() || player.func_184587_cr()) {
				continue;
			}
			ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(this.world, player, hand);
			player.setHeldItem(hand, result.getResult().func_190926_b() ? ItemStack.field_190927_a : result.getResult());
			used.append(used.length() == 0 ? "" : ", ").append(hand).append(" ").append(stack.func_77973_b().getRegistryName()).append(": ").append(result.getType());
			if (result.getType().isSuccessOrConsume()) {
				break;
			}
		}
		return used.length() == 0 ? "nothing to use" : used.toString() + (player.func_184587_cr() ? ", in use" : "");
	}

	private String drop() {
		PlayerEntity player = this.player();
		ItemStack stack = player.func_184614_ca();
		if (stack.func_190926_b()) {
			return "nothing to drop";
		}
		if (!stack.func_77973_b().onDroppedByPlayer(stack, player)) {
			return "kept " + stack;
		}
		// The whole stack leaves the hand here; Minecraft's drop key takes one item unless ctrl is
		// held.
		player.setHeldItem(Hand.MAIN_HAND, ItemStack.field_190927_a);
		ItemEntity dropped = new ItemEntity(this.world, player.func_226277_ct_(), player.func_226280_cw_() - 0.3D, player.func_226281_cx_(), stack);
		// Minecraft's player drop adds 0.1 upward and a small random spread to this motion; here
		// it is only the look vector times 0.3.
		Vector3d look = player.func_70040_Z().func_186678_a(0.3D);
		dropped.func_213293_j(look.field_72450_a, look.field_72448_b, look.field_72449_c);
		this.world.func_217376_c(dropped);
		return "dropped " + describe(dropped);
	}

	private BlockPos position(String[] words) {
		if (words.length > 4) {
			return new BlockPos(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
		}
		return this.player == null ? new BlockPos(0, 0, 0) : this.player.func_233580_cy_();
	}

	/** As the summon command: the entity is made and added where asked, with no spawn rule. */
	private String summon(EntityType<?> type, String[] words) {
		// Minecraft's summon command also runs a mob's initial-spawn setup when no NBT is given;
		// this adds the bare entity.
		Entity entity = type.create(this.world);
		if (entity == null) {
			throw new IllegalArgumentException(type.getRegistryName() + " cannot be summoned");
		}
		if (words.length > 4) {
			entity.func_70107_b(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
		} else if (this.player != null) {
			entity.func_70107_b(this.player.func_226277_ct_(), this.player.func_226278_cu_(), this.player.func_226281_cx_());
		}
		return (this.world.func_217376_c(entity) ? "summoned " : "not added ") + describe(entity);
	}

	/** A natural spawn: the type's placement rule, LivingSpawnEvent, then the world. */
	private String spawn(EntityType<?> type, String[] words) {
		BlockPos pos = this.position(words);
		Entity entity = type.create(this.world);
		if (!(entity instanceof MobEntity)) {
			throw new IllegalArgumentException(type.getRegistryName() + " does not spawn naturally");
		}
		if (!EntitySpawnPlacementRegistry.canSpawnEntity(type, this.world, SpawnReason.NATURAL, pos, this.world.rand)) {
			return "refused by the placement rule at " + pos;
		}
		entity.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
		// Minecraft's natural spawner also posts CheckSpawn and tests the mob's own spawn
		// conditions before this event; neither happens here.
		if (MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.SpecialSpawn((MobEntity) entity))) {
			return "canceled by LivingSpawnEvent";
		}
		return (this.world.func_217376_c(entity) ? "spawned " : "not added ") + describe(entity);
	}

	/** Draws the entity once with its renderer into a buffer that counts what it is given. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static String render(Entity entity) {
		EntityRenderer renderer = RENDERERS.get(entity.getType());
		String name = "#" + entity.getEntityId() + " " + entity.getType().getRegistryName() + ": ";
		if (renderer == null) {
			return name + "no renderer";
		}
		int[] vertices = {0};
		List<ResourceLocation> drawnWith = new ArrayList<>();
		IRenderTypeBuffer buffer = type -> {
			drawnWith.add(type.getTexture());
			return (x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz) -> vertices[0]++;
		};
		renderer.func_225623_a_(entity, entity.field_70177_z, 1.0F, new MatrixStack(), buffer, 15728880);
		ResourceLocation texture = renderer.func_110775_a(entity);
		String model = "no model";
		for (Class<?> type = renderer.getClass(); type != null; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (EntityModel.class.isAssignableFrom(field.getType())) {
					try {
						field.setAccessible(true);
						model = "model " + field.get(renderer).getClass().getSimpleName();
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		String found = texture == null ? "no texture"
				: "texture " + texture + (Main.class.getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()) != null ? " (exists)" : " (missing)");
		return name + renderer.getClass().getSimpleName() + ", " + model + ", " + found + ", " + vertices[0] + " vertices drawn with " + drawnWith + ", shadow " + renderer.getShadowSize();
	}

	/** One entity: id, type, position and, as it has them, health, effects, target and items. */
	public static String describe(Entity entity) {
		StringBuilder text = new StringBuilder("#" + entity.getEntityId() + " " + entity.getType().getRegistryName() + " " + entity.getPositionVec()
				+ String.format(" yaw %.0f pitch %.0f", entity.field_70177_z, entity.field_70125_A));
		if (!entity.func_70089_S()) {
			text.append(entity.removed ? " removed" : " dead");
		}
		if (entity instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) entity;
			text.append(" \"").append(player.func_145748_c_().getString()).append("\" slot ").append(player.currentItem).append(" food ").append(player.getFoodLevel())
					.append(String.format(" saturation %.1f", player.getSaturationLevel()));
		}
		if (entity instanceof LivingEntity) {
			LivingEntity living = (LivingEntity) entity;
			text.append(String.format(" health %.1f/%.1f", living.func_110143_aJ(), living.func_110138_aP())).append(" speed ").append(attribute(living, Attributes.field_233821_d_))
					.append(" knockback_resistance ").append(attribute(living, Attributes.field_233820_c_))
					.append(String.format(" fall %.2f jump_factor %.3f", living.field_70143_R, living.field_70747_aH)).append(" effects ").append(living.getActivePotionMap().values())
					.append(" main ").append(living.func_184614_ca()).append(" off ").append(living.func_184592_cb());
			if (living.func_184587_cr()) {
				text.append(" using ").append(living.getActiveItemStack()).append(" for ").append(living.func_184612_cw());
			}
		}
		if (entity instanceof MobEntity && ((MobEntity) entity).func_70638_az() != null) {
			text.append(" target #").append(((MobEntity) entity).func_70638_az().getEntityId());
		}
		if (entity instanceof ItemEntity) {
			text.append(" item ").append(((ItemEntity) entity).func_92059_d());
		}
		if (entity.isInvisible()) {
			text.append(" invisible");
		}
		return text.toString();
	}

	private static String attribute(LivingEntity living, Attribute attribute) {
		ModifiableAttributeInstance instance = living.getAttributeManager().func_233779_a_(attribute);
		return instance == null ? "-" : String.format("%.3f", instance.getValue());
	}
}
