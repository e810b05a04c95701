// Stand-in for Minecraft's Font: every character 6 pixels wide; split wraps at spaces and keeps each character's style.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.util.*;

public class Font {
    private record StyledChar(Style style, int codePoint) {}

    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<StyledChar> chars = new ArrayList<>();
        ((Component) text).visualOrder().m_13731_((index, style, codePoint) -> chars.add(new StyledChar(style, codePoint)));
        List<FormattedCharSequence> lines = new ArrayList<>();
        int start = 0;
        int space = -1;
        for (int i = 0; i < chars.size(); i++) {
            if (chars.get(i).codePoint == ' ') space = i;
            // Wraps only at spaces, whereas Minecraft's font also splits a word too wide for the
            // line.
            if ((i - start + 1) * 6 > maxWidth && space > start) {
                lines.add(sequence(chars.subList(start, space)));
                start = space + 1;
            }
        }
        lines.add(sequence(chars.subList(start, chars.size())));
        return lines;
    }

    private static FormattedCharSequence sequence(List<StyledChar> chars) {
        return sink -> {
            for (int i = 0; i < chars.size(); i++) {
                if (!sink.m_6411_(i, chars.get(i).style, chars.get(i).codePoint)) return false;
            }
            return true;
        };
    }
}
