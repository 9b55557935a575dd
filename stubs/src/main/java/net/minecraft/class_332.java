// Stand-in for the game's DrawContext (class_332): records what a HUD frame draws instead of rendering it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final int scaledWidth;
    private final List<String> drawn = new ArrayList<>();

    public class_332(int scaledWidth) {
        this.scaledWidth = scaledWidth;
    }

    /** The scaled screen width. */
    public int method_51421() {
        return scaledWidth;
    }

    /** fill: a rectangle from (x1, y1) to (x2, y2). */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    /** Draws the text with a shadow at (x, y). */
    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        // The text renderer and the text's style are ignored; only its string is recorded.
        drawn.add(String.format("text \"%s\" at %d,%d #%08X", text.getString(), x, y, color));
    }

    /** What this frame drew, a line per call. */
    public List<String> drawn() {
        return drawn;
    }
}
