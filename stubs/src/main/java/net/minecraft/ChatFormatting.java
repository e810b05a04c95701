// Stand-in for Minecraft's ChatFormatting: colours and formats with their section-sign codes.
package net.minecraft;

public enum ChatFormatting {
    DARK_BLUE('1'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), AQUA('b'), RED('c'),
    LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), DARK_RED('4'), OBFUSCATED('k'), ITALIC('o');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    public boolean isFormat() {
        return code >= 'k';
    }

    public String toString() {
        return "\u00a7" + code;
    }
}
