// Stand-in for Minecraft's FormattedCharSequence: styled characters, printed with their section-sign codes.
package net.minecraft.util;

import net.minecraft.network.chat.*;

@FunctionalInterface
public interface FormattedCharSequence {
    boolean m_13731_(FormattedCharSink sink);

    static String format(FormattedCharSequence text) {
        StringBuilder out = new StringBuilder();
        Style[] last = {Style.EMPTY};
        text.m_13731_((index, style, codePoint) -> {
            if (!style.equals(last[0])) out.append(Style.EMPTY.equals(last[0]) ? "" : "\u00a7r").append(style.codes());
            last[0] = style;
            out.appendCodePoint(codePoint);
            return true;
        });
        return out.toString();
    }
}
