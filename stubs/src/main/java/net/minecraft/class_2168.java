// Stand-in for the game's ServerCommandSource (class_2168): whoever runs a command, and where its feedback goes.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final Consumer<class_2561> output;

    /** output receives the feedback; for a player it is sent back as a game message. */
    public class_2168(Consumer<class_2561> output) {
        this.output = output;
    }

    /** sendFeedback: the text goes back to whoever ran the command. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // broadcastToOps is ignored here; the game also sends the feedback to operators when it is
        // true.
        output.accept(feedback.get());
    }
}
