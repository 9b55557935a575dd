// Stand-in for the game's StringHelper (class_3544).
package net.minecraft;

import java.util.regex.Pattern;

public final class class_3544 {
    private static final Pattern FORMATTING_CODE = Pattern.compile("§[0-9a-fk-or]", Pattern.CASE_INSENSITIVE);

    private class_3544() {
    }

    /** stripTextFormat: removes every § followed by a formatting code. */
    public static String method_15440(String text) {
        return FORMATTING_CODE.matcher(text).replaceAll("");
    }
}
