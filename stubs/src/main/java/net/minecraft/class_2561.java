// Stand-in for the game's Text (class_2561).
package net.minecraft;

public interface class_2561 {
    /** literal: a text holding the given string. */
    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    /** This text's string followed by every appended text's, formatting codes kept. */
    String getString();
}
