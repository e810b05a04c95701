// Stand-in for Minecraft's Component: literal and translatable texts.
package net.minecraft.network.chat;

import net.minecraft.util.*;

public interface Component extends FormattedText {
    MutableComponent m_6881_();

    FormattedCharSequence visualOrder();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }
}
