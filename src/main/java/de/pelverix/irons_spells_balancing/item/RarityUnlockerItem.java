/*
 * Defines an item that, when used, raises a player's highest unlocked spell rarity tier to the
 * tier it was built with. The tier is read and stored through SpellRarityTracker, and the outcome
 * is reported to the player as a green or red chat message. All tier logic runs only when
 * level.f_46443_ is false; otherwise the stack is returned unchanged.
 */
package de.pelverix.irons_spells_balancing.item;

import de.pelverix.irons_spells_balancing.util.SpellRarityTracker;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RarityUnlockerItem extends Item {

    /**
     * Tier this item grants; rarityName appears only in the success message.
     */
    private final int targetTier;
    private final String rarityName;

    public RarityUnlockerItem(Properties properties, int targetTier, String rarityName) {
        super(properties);
        this.targetTier = targetTier;
        this.rarityName = rarityName;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        if (!level.f_46443_) {
            // With targetTier 3, a current tier of 2 unlocks, 3 or higher is refused as already
            // unlocked, and 1 or lower is told to unlock the previous tier first.
            int currentTier = SpellRarityTracker.getPlayerMaxRarityTier(player);

            // Tiers must be unlocked in order, one step at a time
            if (currentTier == targetTier - 1) {
                SpellRarityTracker.upgradePlayerRarityTier(player, targetTier);
                player.m_213846_(
                        Component.m_237113_("Successfully unlocked " + rarityName + " spells!")
                                .m_130940_(ChatFormatting.GREEN));

                // m_41774_(1) runs only when the f_35937_ flag is false, so with that flag set the
                // stack is left untouched.
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
                return InteractionResultHolder.m_19096_(itemstack);
            } else if (currentTier >= targetTier) {
                player.m_213846_(
                        Component.m_237113_("You have already unlocked this tier or higher!")
                                .m_130940_(ChatFormatting.RED));
            } else {
                player.m_213846_(
                        Component.m_237113_("You need to unlock the previous tier first!")
                                .m_130940_(ChatFormatting.RED));
            }
        }
        // Only a successful unlock returns m_19096_; refusals and the f_46443_ path end here with
        // m_19098_.
        return InteractionResultHolder.m_19098_(itemstack);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Returns true for every stack, whatever its contents.
        return true;
    }
}
