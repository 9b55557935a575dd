// Stand-in for the game's KeyBinding (class_304): counts the presses of its key until they are taken.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** Every binding added to the game. */
    public static final List<class_304> ALL = new ArrayList<>();

    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        // Only the code is kept here; the game also stores the translation key, input type and
        // category.
        this.code = code;
    }

    /** The game's answer to a key press: every binding on that key counts one press. */
    public static void onKeyPressed(int code) {
        for (class_304 binding : ALL) {
            if (binding.code == code) binding.timesPressed++;
        }
    }

    /** wasPressed: true once for each press not yet taken, then false. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** A key binding category. */
    public record class_11900(class_2960 id) {
        /** create */
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
