// Stand-in for the game's client player (class_746).
package net.minecraft;

import java.util.function.Consumer;

public class class_746 {
    private final class_2338 blockPos;
    private final Consumer<class_2561> chat;

    /** chat shows a text in this player's chat. */
    public class_746(class_2338 blockPos, Consumer<class_2561> chat) {
        this.blockPos = blockPos;
        this.chat = chat;
    }

    /** Shows the text in this player's chat; no event fires. */
    public void method_7353(class_2561 message, boolean overlay) {
        // overlay is ignored here: the game shows an overlay message above the hotbar, not in
        // chat.
        chat.accept(message);
    }

    /** The block position the player stands at. */
    public class_2338 method_24515() {
        return blockPos;
    }
}
