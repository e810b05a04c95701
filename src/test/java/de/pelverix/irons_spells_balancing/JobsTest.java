/*
 * Drives the mod end to end through Launcher.run: it feeds typed lines as standard input and
 * asserts on everything that is printed. play swaps System.out for an in-memory UTF-8 stream for
 * one session and restores it, and has and hasNot then search that text. Sessions join players,
 * run /spellrarity commands, use unlocker items, cast spells and render tooltips, the wheel and
 * lore pages. The tests check the chat, the action bar and the text that comes back scrambled with
 * the section-sign k code.
 */
package de.pelverix.irons_spells_balancing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Each job played through the stand-in launcher, as a user types it; the client's player is Dev. */
class JobsTest {
    /**
     * Line prefixes: Dev uses one of this mod's items, or Dev runs the set command. The item path,
     * or the target and tier, follow the prefix.
     */
    private static final String UNLOCK = "Dev use irons_spells_balancing:";
    private static final String SET = "Dev /spellrarity set ";

    /**
     * Options are split on single spaces. The empty check matters because splitting an empty
     * string gives one empty argument rather than none. Each action line is joined with a newline,
     * so the launcher reads one action per line.
     */
    private static String play(String options, String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            Launcher.run(options.isEmpty() ? new String[0] : options.split(" "),
                    new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        } finally {
            // Restored in finally, so an exception from the launcher does not leave later code
            // printing into this buffer.
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void has(String out, String... parts) {
        // The failure message is built only on failure and includes the whole output, which is
        // what shows where a mismatch lies.
        for (String part : parts) assertTrue(out.contains(part), () -> "missing <" + part + "> in\n" + out);
    }

    private static void hasNot(String out, String part) {
        assertTrue(!out.contains(part), () -> "unexpected <" + part + "> in\n" + out);
    }

    @Test
    void modStartsRegistersFiveUnlockersAndLogs() throws Exception {
        // With Alex as the signed-in user, the name appears in the client-setup log. The tab lists
        // the five unlockers in tier order, each with a glint, and shows no Mythic entry.
        String out = play("--username Alex", "tab");
        has(out, "HELLO FROM CLIENT SETUP", "MINECRAFT NAME >> Alex", "HELLO from server starting",
                "Tab Spell Rarity Unlockers, icon \u00a7fCommon Spell Unlocker (glint)\n  \u00a7fCommon Spell Unlocker (glint)\n"
                        + "  \u00a7eUncommon Spell Unlocker (glint)\n  \u00a7bRare Spell Unlocker (glint)\n  \u00a7dEpic Spell Unlocker (glint)\n"
                        + "  \u00a7d\u00a75Legendary Spell Unlocker (glint)\n");
        hasNot(out, "Mythic");
        // A second session: without beyond_legendary the set command's tier argument tops out at
        // 4, so 5 fails its range check.
        assertTrue(play("", "join Dev op", SET + "Dev 5").contains("Integer must not be more than 4, found 5"));
    }

    @Test
    void beyondLegendaryAddsThreeUnlockersAndTiersUpToSeven() throws Exception {
        // With beyond_legendary loaded, three more unlockers follow Legendary and the range rises
        // to 7: 7 names Divine and 8 is rejected.
        String out = play("--mod beyond_legendary", "tab", "join Dev op", SET + "Dev 7", SET + "Dev 8");
        has(out, "\u00a7d\u00a78Mythic Spell Unlocker", "\u00a7d\u00a71Ancient Spell Unlocker", "\u00a7d\u00a76Divine Spell Unlocker (glint)\n>",
                "tier for Dev to Divine", "Integer must not be more than 7, found 8");
    }

    @Test
    void unlockersGoInOrderAreUsedUpAndSyncTheClient() throws Exception {
        // Uncommon before Common is refused and the item is kept (1 held). Common then succeeds
        // and consumes it (0 held). A second Common is refused, because tier 0 is already reached.
        // The level 1 fireball, which is Common, then reads plainly.
        String out = play("", "join Dev", UNLOCK + "uncommon_spell_unlocker", UNLOCK + "common_spell_unlocker",
                UNLOCK + "common_spell_unlocker", "tooltip irons_spellbooks:fireball 1");
        has(out, "You need to unlock the previous tier first!\nDev holds 1", "Successfully unlocked Common spells!\nDev holds 0",
                "You have already unlocked this tier or higher!\nDev holds 1", "\nFireball (Level 1)\n");
        // The launcher calls the item's use twice per use line, so counting exactly one success
        // shows that only one of those calls unlocks.
        assertEquals(1, out.split("Successfully").length - 1, "the client side unlocks nothing");
    }

    @Test
    void creativeKeepsTheUnlocker() throws Exception {
        // In creative mode the unlock still succeeds, but the item is not used up, so 1 is still
        // held.
        has(play("", "join Dev", "Dev creative", UNLOCK + "common_spell_unlocker"), "Successfully unlocked Common spells!\nDev holds 1");
    }

    @Test
    void anyoneGetsATier() throws Exception {
        // A player without op may query someone else's tier; a player who has never been set reads
        // -1, shown as None.
        has(play("", "join Dev", "join Alex", "Alex /spellrarity get Dev"),
                "[Alex chat] \u00a7aDev currently has None (All Locked) spells unlocked (Tier value: -1)");
    }

    @Test
    void operatorsSetTiersAndEachClientIsSynced() throws Exception {
        // Dev is not op, so the set node is skipped and the command is unknown. @a moves both
        // players to 2 (Rare). -2 is under the minimum of -1. At tier 3, fireball 7 is Epic, index
        // 3, and reads plainly. Setting Alex to 4 does not change the client, which still holds
        // Dev's 3, so fireball 9 (Legendary) is scrambled.
        String out = play("", "join Alex op", "join Dev", SET + "Alex 1", "Alex /spellrarity set @a 2", "Alex /spellrarity set Dev -2",
                "Alex /spellrarity set Dev 3", "tooltip irons_spellbooks:fireball 7", "Alex /spellrarity set Alex 4", "tooltip irons_spellbooks:fireball 9");
        has(out, "> Dev /spellrarity set Alex 1\n\u00a7cUnknown or incomplete command", "Set spell rarity tier for 2 players to Rare",
                "[Dev chat] \u00a76Your maximum allowed spell rarity has been set to: Rare", "Integer must not be less than -1, found -2",
                "[Alex chat] Set spell rarity tier for Dev to Epic", "\nFireball (Level 7)\n", "\u00a7kFireball (Level 9)");
    }

    @Test
    void operatorsResetTiers() throws Exception {
        // Reset brings the tier back to -1 (None). Alex, without op, gets the unknown-command
        // message for reset.
        String out = play("", "join Dev op", SET + "Dev 2", "Dev /spellrarity reset Dev", "Dev /spellrarity get Dev", "join Alex",
                "Alex /spellrarity reset Dev");
        has(out, "set to: None (All Locked)", "(Tier value: -1)", "> Alex /spellrarity reset Dev\n\u00a7cUnknown or incomplete command");
    }

    @Test
    void castsAboveTheStoredTierAreCancelled() throws Exception {
        // At tier -1 even a level 1 fireball (Common) is cancelled. At tier 2, level 5 works out
        // to Rare and casts, while level 7 works out to Epic and is cancelled.
        String out = play("", "join Dev op", "Dev cast irons_spellbooks:fireball 1", SET + "Dev 2", "Dev cast irons_spellbooks:fireball 5",
                "Dev cast irons_spellbooks:fireball 7", "Dev cast irons_spellbooks:unknown 9");
        has(out, "[Dev action bar] \u00a7cYou haven't unlocked Common spells yet!\nDev cast cancelled", "Dev cast irons_spellbooks:fireball\n",
                "[Dev action bar] \u00a7cYou haven't unlocked Epic spells yet!", "Dev cast irons_spellbooks:unknown");
    }

    @Test
    void respawnKeepsTheTier() throws Exception {
        // After respawn, get still reads 3 and a level 7 fireball (Epic) casts, so the tier
        // carries over to the new player object.
        has(play("", "join Dev op", SET + "Dev 3", "Dev respawn", "Dev /spellrarity get Dev", "Dev cast irons_spellbooks:fireball 7"),
                "(Tier value: 3)", "Dev cast irons_spellbooks:fireball\n");
    }

    @Test
    void loginSendsTheStoredTier() throws Exception {
        // After set 2 the Common tooltip is plain. The second join creates a fresh Dev, and its
        // login sync puts the client below Common, so the same tooltip turns scrambled.
        String out = play("", "join Dev op", SET + "Dev 2", "tooltip irons_spellbooks:fireball 1", "join Dev", "tooltip irons_spellbooks:fireball 1");
        has(out, "\nFireball (Level 1)\n", "\u00a7kFireball (Level 1)");
    }

    @Test
    void tooltipsOfLockedSpellsAreScrambled() throws Exception {
        // Heal at level 1 is Uncommon (tier 1). At -1 every line is scrambled and the locked note
        // is added; at tier 1 the lines read plainly.
        String out = play("", "join Dev op", "tooltip irons_spellbooks:heal 1", SET + "Dev 1", "tooltip irons_spellbooks:heal 1");
        has(out, "> tooltip irons_spellbooks:heal 1\n\u00a7kHeal (Level 1)\n\u00a7a\u00a7kUncommon\n\u00a7k5 Damage\n"
                + "\u00a74\u00a7oAncient knowledge beyond your comprehension...\n", "Heal (Level 1)\n\u00a7aUncommon\n5 Damage\n");
    }

    @Test
    void spellTextsAreScrambledByTheirOwnRarity() throws Exception {
        // Texts tied to the spell alone follow its lowest rarity: fireball's plain name and gold
        // description stay readable at tier 0, while Epic lightning bolt's are scrambled. Texts
        // tied to a level follow that level's rarity: fireball 5 is Rare, so its level line,
        // rarity and 25 damage are scrambled. At tier 3 lightning bolt reads plainly.
        String out = play("", "join Dev op", SET + "Dev 0", "spell irons_spellbooks:fireball 5", "spell irons_spellbooks:lightning_bolt 1",
                SET + "Dev 3", "spell irons_spellbooks:lightning_bolt 1");
        has(out, "> spell irons_spellbooks:fireball 5\nFireball\n\u00a7kFireball (Level 5)\n\u00a7b\u00a7kRare\n\u00a7k25 Damage\n"
                        + "\u00a76Hurls a ball of fire that\n\u00a76bursts into flames on impact.\n",
                "\u00a7kLightning Bolt\n", "\u00a7b\u00a7kCalls down a bolt of\n",
                "Lightning Bolt\nLightning Bolt (Level 1)\n\u00a7dEpic\n5 Damage\n\u00a7bCalls down a bolt of\n\u00a7blightning.\n");
    }

    @Test
    void spellWheelIsScrambledWhileTheSelectedSpellIsLocked() throws Exception {
        // At tier 0, selecting index 1 (Epic lightning bolt) scrambles every line. Selecting index
        // 0 (Common fireball) leaves fireball's name, level and rarity plain, while lightning
        // bolt's name stays scrambled.
        String out = play("", "join Dev op", SET + "Dev 0", "wheel irons_spellbooks:fireball:1 irons_spellbooks:lightning_bolt:1 1",
                "wheel irons_spellbooks:fireball:1 irons_spellbooks:lightning_bolt:1 0");
        has(out, "\u00a7kFireball\n\u00a7kLightning Bolt\n\u00a7kLevel 1\n\u00a7d\u00a7kEpic\n", "Fireball\n\u00a7kLightning Bolt\nLevel 1\n\u00a77Common\n");
    }

    @Test
    void lorePageIsScrambledWhileTheSelectedSlotIsLocked() throws Exception {
        // At tier 1, selecting slot 1 (fireball 5, Rare) scrambles the page, and selecting slot 0
        // (heal 1, Uncommon) shows it plainly. An empty slot at index 0 and index -1 both show No
        // spell selected.
        String out = play("", "join Dev op", SET + "Dev 1", "lore irons_spellbooks:heal:1 irons_spellbooks:fireball:5 1",
                "lore irons_spellbooks:heal:1 irons_spellbooks:fireball:5 0", "lore empty irons_spellbooks:fireball:5 0",
                "lore irons_spellbooks:fireball:5 -1");
        has(out, "\u00a7kFireball\n\u00a76\u00a7kFire\n\u00a7kLevel \u00a7r\u00a7b\u00a7k5\n\u00a7kHurls a ball of fire that bursts into flames on impact.\n",
                "\u00a7fHeal\n\u00a7eHoly\nLevel \u00a7b1\nMends the caster's wounds.\n", "0\nNo spell selected\n> lore irons_spellbooks:fireball:5 -1\nNo spell selected");
    }
}
