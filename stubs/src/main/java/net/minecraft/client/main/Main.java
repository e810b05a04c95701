// Stand-in for the game: loads the mod as Forge does, on a client with its own server, then plays the actions read
// from the input, one a line, and prints what the game shows.
package net.minecraft.client.main;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;

import io.redspace.ironsspellbooks.api.events.*;
import io.redspace.ironsspellbooks.api.magic.*;
import io.redspace.ironsspellbooks.api.registry.*;
import io.redspace.ironsspellbooks.api.spells.*;
import io.redspace.ironsspellbooks.gui.inscription_table.*;
import io.redspace.ironsspellbooks.gui.overlays.*;
import io.redspace.ironsspellbooks.util.*;

import java.io.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class Main {
    private static final String MOD = "de.pelverix.irons_spells_balancing.";
    private final LinkedHashMap<String, ServerPlayer> players = new LinkedHashMap<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Minecraft minecraft;

    private Main(String user) {
        minecraft = new Minecraft(user);
    }

    public static void run(String[] args, InputStream input) throws Exception {
        String user = "Dev";
        var mods = new HashSet<>(List.of("irons_spells_balancing", "irons_spellbooks"));
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--username")) user = args[i + 1];
            if (args[i].equals("--mod")) mods.add(args[i + 1]);
        }
        new ModList(mods);
        Main game = new Main(user);
        game.load();
        for (Scanner lines = new Scanner(input, "UTF-8"); lines.hasNextLine(); ) {
            String line = lines.nextLine().trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            try {
                game.play(line.split(" +"), line);
            } catch (CommandSyntaxException e) {
                System.out.println("\u00a7c" + e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("Cannot do that: " + e);
            }
        }
    }

    private void load() throws Exception {
        var modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        Class.forName(MOD + "Irons_spells_balancing").getConstructor().newInstance();
        // Only these three classes are subscribed, and only when their annotation lists the
        // client. Forge instead finds every class annotated with Mod.EventBusSubscriber by
        // scanning the mod.
        for (String name : List.of("event.SpellEventHandler", "client.ClientTooltipHandler", "Irons_spells_balancing$ClientModEvents")) {
            Class<?> subscriber = Class.forName(MOD + name);
            var annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        modBus.post(new RegisterEvent());
        var commonSetup = new FMLCommonSetupEvent();
        modBus.post(commonSetup);
        commonSetup.work.forEach(Runnable::run);
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new BuildCreativeModeTabContentsEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    private void play(String[] words, String line) throws CommandSyntaxException {
        List<SpellData> spells = new ArrayList<>();
        int selected = 0;
        for (String word : Arrays.asList(words).subList(1, words.length)) {
            if (word.matches("-?\\d+")) selected = Integer.parseInt(word);
            else if (word.equals("empty")) spells.add(SpellData.EMPTY);
            else if (word.matches(".+:\\d+")) spells.add(new SpellData(SpellRegistry.getSpell(word.replaceFirst(":\\d+$", "")),
                    Integer.parseInt(word.replaceFirst(".*:", ""))));
        }
        var player = minecraft.f_91074_;
        switch (words[0]) {
            case "join" -> {
                ServerPlayer joined = new ServerPlayer(words[1], line.endsWith(" op") ? 2 : 0);
                players.put(words[1], joined);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(joined));
            }
            case "tab" -> DeferredRegister.ENTRIES.values().stream().filter(CreativeModeTab.class::isInstance).forEach(entry -> {
                var tab = (CreativeModeTab) entry;
                System.out.println("Tab " + tab.title + ", icon " + tab.icon.get());
                tab.displayItems().forEach(stack -> System.out.println("  " + stack));
            });
            case "tooltip" -> {
                var data = new SpellData(SpellRegistry.getSpell(words[1]), selected);
                var scroll = new ItemStack(new Item(new Item.Properties()));
                ISpellContainer.CONTAINERS.put(scroll, () -> new SpellSlot[] {new SpellSlot(data, 0)});
                List<Component> tooltip = new ArrayList<>(List.of(data.getDisplayName(), data.getSpell().getRarity(selected).getDisplayName()));
                tooltip.addAll(data.getSpell().getUniqueInfo(selected, player));
                MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(scroll, player, tooltip));
                tooltip.forEach(System.out::println);
            }
            case "spell" -> {
                var data = new SpellData(SpellRegistry.getSpell(words[1]), selected);
                var spell = data.getSpell();
                List<Object> texts = new ArrayList<>(List.of(spell.getDisplayName(player), data.getDisplayName(), spell.getRarity(selected).getDisplayName()));
                texts.addAll(spell.getUniqueInfo(selected, player));
                TooltipsUtils.createSpellDescriptionTooltip(spell, new Font()).forEach(text -> texts.add(FormattedCharSequence.format(text)));
                texts.forEach(System.out::println);
            }
            case "wheel" -> new SpellWheelOverlay(new SpellSelectionManager(spells), selected).render(new GuiGraphics());
            case "lore" -> new InscriptionTableScreen(spells.stream().map(data -> new SpellSlot(data, 0)).toList(), selected)
                    .renderLorePage(new GuiGraphics(), 0, 0, 0);
            default -> act(players.get(words[0]), words, line);
        }
    }

    private void act(ServerPlayer player, String[] words, String line) throws CommandSyntaxException {
        if (words[1].startsWith("/")) {
            dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(player, players.values()));
            return;
        }
        switch (words[1]) {
            case "use" -> {
                Item item = ForgeRegistries.ITEMS.getValue(words[2]);
                player.mainHand = new ItemStack(item);
                item.m_7203_(new Level(true), player, InteractionHand.MAIN_HAND);
                ItemStack left = item.m_7203_(new Level(false), player, InteractionHand.MAIN_HAND).object;
                System.out.println(words[0] + " holds " + left.count + " " + left);
            }
            case "creative" -> System.out.println(words[0] + " creative: " + (player.m_150110_().f_35937_ ^= true));
            case "cast" -> System.out.println(words[0] + (MinecraftForge.EVENT_BUS.post(new SpellPreCastEvent(player, words[2], Integer.parseInt(words[3])))
                    ? " cast cancelled" : " cast " + words[2]));
            case "respawn" -> {
                ServerPlayer respawned = new ServerPlayer(words[0], player.permissionLevel);
                players.put(words[0], respawned);
                // Forge's Clone event also records whether the copy follows a death. Here no such
                // flag is passed, and the old player is only replaced in the map.
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
                System.out.println(words[0] + " respawned");
            }
            default -> throw new IllegalArgumentException("no action " + words[1]);
        }
    }
}
