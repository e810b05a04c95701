// Stand-in for Minecraft's GuiGraphics: draws text by printing it with its formatting codes.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;
import net.minecraft.util.*;

public class GuiGraphics {
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawSequence(font, text.visualOrder(), x, y, color, dropShadow);
    }

    public int drawSequence(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        String line = FormattedCharSequence.format(text);
        System.out.println(line);
        return x + 6 * line.length();
    }
}
