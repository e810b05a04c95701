// Stand-in for Minecraft's Style: colour, italic and obfuscated, each unset when null.
package net.minecraft.network.chat;

import net.minecraft.*;

public record Style(ChatFormatting color, Boolean italic, Boolean obfuscated) {
    public static final Style EMPTY = new Style(null, null, null);

    public Style m_178524_(Boolean obfuscated) {
        return new Style(color, italic, obfuscated);
    }

    public Style applyFormat(ChatFormatting format) {
        if (!format.isFormat()) return new Style(format, italic, obfuscated);
        return format == ChatFormatting.ITALIC ? new Style(color, true, obfuscated) : m_178524_(true);
    }

    public Style applyTo(Style parent) {
        return new Style(color != null ? color : parent.color, italic != null ? italic : parent.italic,
                obfuscated != null ? obfuscated : parent.obfuscated);
    }

    public String codes() {
        return (color != null ? color.toString() : "") + (Boolean.TRUE.equals(italic) ? ChatFormatting.ITALIC : "")
                + (Boolean.TRUE.equals(obfuscated) ? ChatFormatting.OBFUSCATED : "");
    }
}
