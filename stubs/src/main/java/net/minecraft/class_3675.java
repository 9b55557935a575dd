// Stand-in for the game's InputUtil (class_3675).
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    /** The kind of input a key code belongs to; field_1668 is a keyboard key by GLFW code. */
    public enum class_307 {
        field_1668
    }
}
