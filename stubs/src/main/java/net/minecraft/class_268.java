// Stand-in for the game's scoreboard Team (class_268): a prefix and a suffix around its members' names.
package net.minecraft;

public class class_268 {
    private final class_2561 prefix;
    private final class_2561 suffix;

    public class_268(class_2561 prefix, class_2561 suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /** decorateName: the team's prefix, the name, then its suffix. */
    public static class_5250 method_1142(class_268 team, class_2561 name) {
        // A null team throws here; the game returns a copy of the name.
        return class_2561.method_43470("").method_10852(team.prefix).method_10852(name).method_10852(team.suffix);
    }
}
