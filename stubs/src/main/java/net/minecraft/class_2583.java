// Stand-in for the game's Style (class_2583): how a text is drawn; only its colour is kept here.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 EMPTY = new class_2583(null);

    private final class_124 color;

    private class_2583(class_124 color) {
        this.color = color;
    }

    /** withColor: a copy of this style with the given colour. */
    public class_2583 method_10977(class_124 color) {
        return new class_2583(color);
    }
}
