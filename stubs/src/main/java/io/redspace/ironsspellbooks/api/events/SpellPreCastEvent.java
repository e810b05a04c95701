// Stand-in for the spell mod's SpellPreCastEvent: posted before a cast; cancelling it stops the cast.
package io.redspace.ironsspellbooks.api.events;

import net.minecraft.world.entity.player.*;
import net.minecraftforge.event.entity.player.*;

public class SpellPreCastEvent extends PlayerEvent {
    private final String spellId;
    private final int spellLevel;

    public SpellPreCastEvent(Player player, String spellId, int spellLevel) {
        super(player);
        this.spellId = spellId;
        this.spellLevel = spellLevel;
    }

    public String getSpellId() {
        return spellId;
    }

    public int getSpellLevel() {
        return spellLevel;
    }
}
