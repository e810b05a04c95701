// Stand-in for Minecraft's MutableComponent: a styled text; a translatable one resolves through the lang files of the loaded mods.
package net.minecraft.network.chat;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.regex.*;

import net.minecraft.*;
import net.minecraft.util.*;
import net.minecraftforge.fml.*;

public class MutableComponent implements Component {
    /**
     * %% is left as two signs here, where Minecraft prints one percent sign.
     */
    private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?s");
    private static Map<String, String> language;
    private final String text;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_6881_() {
        return new MutableComponent(text, args).m_130948_(style);
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style = style.applyFormat(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting format : formats) m_130940_(format);
        return this;
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style.applyTo(this.style);
        return this;
    }

    public FormattedCharSequence visualOrder() {
        return sink -> visit(Style.EMPTY, sink);
    }

    private boolean visit(Style parent, FormattedCharSink sink) {
        Style own = style.applyTo(parent);
        if (args == null) return emit(text, own, sink);
        String pattern = translate(text);
        Matcher matcher = ARGUMENT.matcher(pattern);
        int position = 0;
        int next = 0;
        while (matcher.find()) {
            if (!emit(pattern.substring(position, matcher.start()), own, sink)) return false;
            // An index past the arguments throws here, where Minecraft shows the translated text
            // unformatted.
            Object arg = args[matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1];
            if (!(arg instanceof MutableComponent component ? component.visit(own, sink) : emit(String.valueOf(arg), own, sink))) return false;
            position = matcher.end();
        }
        return emit(pattern.substring(position), own, sink);
    }

    private static boolean emit(String text, Style style, FormattedCharSink sink) {
        return text.codePoints().allMatch(codePoint -> sink.m_6411_(0, style, codePoint));
    }

    @SuppressWarnings("unchecked")
    private static String translate(String key) {
        // Read once from each loaded mod's en_us.json and cached; Minecraft uses the selected
        // language.
        if (language == null) {
            language = new HashMap<>();
            for (String mod : ModList.get().getMods()) {
                InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json");
                if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            }
        }
        return language.getOrDefault(key, key);
    }

    public String getString() {
        StringBuilder out = new StringBuilder();
        visualOrder().m_13731_((index, style, codePoint) -> out.appendCodePoint(codePoint) != null);
        return out.toString();
    }

    public String toString() {
        return FormattedCharSequence.format(visualOrder());
    }
}
