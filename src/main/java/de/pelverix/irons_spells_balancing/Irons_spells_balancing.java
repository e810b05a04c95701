/*
 * Registers the mod's spell-unlocker items and its creative tab through two deferred registers
 * attached to the mod event bus, and hooks common, client and server lifecycle events. Five
 * unlockers with tier values 0 to 4 are always registered. Three more, with tiers 5 to 7, are
 * added in the constructor only when the beyond_legendary mod is loaded, and the tab lists them
 * only in that case. The constructor adds those conditional entries before the registers are
 * attached to the bus. Common setup queues the network message registration done by
 * ModMessages.register.
 */
package de.pelverix.irons_spells_balancing;

import com.mojang.logging.LogUtils;

import de.pelverix.irons_spells_balancing.item.RarityUnlockerItem;
import de.pelverix.irons_spells_balancing.network.ModMessages;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(Irons_spells_balancing.MODID)
public class Irons_spells_balancing {
    /**
     * Serves as the namespace for both deferred registers, the client subscriber below and the
     * registry names such as "irons_spells_balancing:rare_spell_unlocker".
     */
    public static final String MODID = "irons_spells_balancing";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Entries are built lazily from their suppliers when the registry event fires, so get() on any
     * RegistryObject here is only valid after registration has run.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    // Core Irons Spells N Spellbooks Items (Always Registered)
    public static final RegistryObject<Item> COMMON_UNLOCKER = ITEMS.register("common_spell_unlocker", () -> new RarityUnlockerItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON), 0, "Common"));
    /**
     * The int argument is the tier value the item grants; it matches the numbering used by
     * RarityCommand.getTierName (0 Common, 1 Uncommon, 2 Rare, 3 Epic, 4 Legendary).
     */
    public static final RegistryObject<Item> UNCOMMON_UNLOCKER = ITEMS.register("uncommon_spell_unlocker", () -> new RarityUnlockerItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), 1, "Uncommon"));
    public static final RegistryObject<Item> RARE_UNLOCKER = ITEMS.register("rare_spell_unlocker", () -> new RarityUnlockerItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 2, "Rare"));
    public static final RegistryObject<Item> EPIC_UNLOCKER = ITEMS.register("epic_spell_unlocker", () -> new RarityUnlockerItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 3, "Epic"));
    /**
     * Legendary reuses Rarity.EPIC like the Epic unlocker, so this anonymous subclass overrides
     * m_7626_ and restyles the parent's component with DARK_PURPLE to set it apart visually.
     */
    public static final RegistryObject<Item> LEGENDARY_UNLOCKER = ITEMS.register("legendary_spell_unlocker", () -> new RarityUnlockerItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 4, "Legendary") {
        @Override
        public Component m_7626_(ItemStack stack) {
            return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.DARK_PURPLE);
        }
    });

    // Stay null unless beyond_legendary is loaded, so they are never registered without it
    public static RegistryObject<Item> MYTHIC_UNLOCKER = null;
    public static RegistryObject<Item> ANCIENT_UNLOCKER = null;
    public static RegistryObject<Item> DIVINE_UNLOCKER = null;

    /**
     * The tab sits after the CreativeModeTabs.f_256797_ tab and uses the Common unlocker as its
     * icon; both lambdas run only when the tab is displayed or built, by which time the items
     * exist.
     */
    public static final RegistryObject<CreativeModeTab> IRONS_SPELLS_BALANCING_TAB = CREATIVE_MODE_TABS.register("irons_spells_balancing_tab", () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.f_256797_)
            .m_257737_(() -> COMMON_UNLOCKER.get().m_7968_())
            .m_257941_(Component.m_237115_("creativetab.irons_spells_balancing.tab"))
            .m_257501_((parameters, output) -> {
                output.m_246326_(COMMON_UNLOCKER.get());
                output.m_246326_(UNCOMMON_UNLOCKER.get());
                output.m_246326_(RARE_UNLOCKER.get());
                output.m_246326_(EPIC_UNLOCKER.get());
                output.m_246326_(LEGENDARY_UNLOCKER.get());
                // Checking MYTHIC_UNLOCKER alone is enough because the constructor assigns all
                // three optional unlockers together in one branch.
                if (MYTHIC_UNLOCKER != null) {
                    output.m_246326_(MYTHIC_UNLOCKER.get());
                    output.m_246326_(ANCIENT_UNLOCKER.get());
                    output.m_246326_(DIVINE_UNLOCKER.get());
                }
            }).m_257652_());

    /**
     * Runs once when the mod loads; static fields and the five fixed unlockers are already queued
     * in ITEMS by the time this body executes.
     */
    public Irons_spells_balancing()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Soft-Dependency Registration Check
        if (ModList.get().isLoaded("beyond_legendary")) {
            // Tiers 5 to 7 all use Rarity.EPIC, so each overrides m_7626_ with its own colour
            // (dark gray, dark blue, gold) to distinguish them.
            MYTHIC_UNLOCKER = ITEMS.register("mythic_spell_unlocker", () -> new RarityUnlockerItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 5, "Mythic") {
                @Override public Component m_7626_(ItemStack stack) { return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.DARK_GRAY); }
            });
            ANCIENT_UNLOCKER = ITEMS.register("ancient_spell_unlocker", () -> new RarityUnlockerItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 6, "Ancient") {
                @Override public Component m_7626_(ItemStack stack) { return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.DARK_BLUE); }
            });
            DIVINE_UNLOCKER = ITEMS.register("divine_spell_unlocker", () -> new RarityUnlockerItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 7, "Divine") {
                @Override public Component m_7626_(ItemStack stack) { return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.GOLD); }
            });
        }

        modEventBus.addListener(this::commonSetup);

        // Attaching the registers to the mod bus is what makes the queued entries, including any
        // added in the branch above, actually register.
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // Registers this instance's @SubscribeEvent methods, such as onServerStarting, on the
        // Forge game bus rather than the mod bus.
        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers ModMessages.register to the main thread after the parallel setup
        // phase instead of running it on a worker thread.
        event.enqueueWork(ModMessages::register);
    }

    // Items go into the custom tab defined above, so nothing is added to existing tabs
    private void addCreative(BuildCreativeModeTabContentsEvent event) {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Limited to Dist.CLIENT, so this class, which refers to the client-only Minecraft class, is
     * only subscribed on a physical client.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
