// Stand-in for the game's ScoreHolder (class_9015): a name on the scoreboard.
package net.minecraft;

public class class_9015 {
    private final String name;
    private final class_2561 displayName;

    public class_9015(String name, class_2561 displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    /** The name on the scoreboard. */
    public String method_5820() {
        return name;
    }

    /** The display name, or null. */
    public class_2561 method_5476() {
        return displayName;
    }
}
