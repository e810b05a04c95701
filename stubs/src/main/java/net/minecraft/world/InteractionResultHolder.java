// Stand-in for Minecraft's InteractionResultHolder: the stack a use leaves.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * No result kind is kept, unlike Minecraft's.
     */
    public final T object;

    private InteractionResultHolder(T object) {
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(object);
    }

    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(object);
    }
}
