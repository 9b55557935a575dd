// Stand-in for Fabric API's ClientReceiveMessageEvents: fired when a message reaches the client, before it shows in chat.
// The parameters the mod ignores (signed message, sender, parameters) are plain Objects here.
package net.fabricmc.fabric.api.client.message.v1;

import java.time.Instant;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

public final class ClientReceiveMessageEvents {
    /** A player's chat message. */
    public static final Event<Chat> CHAT = new Event<>(listeners -> (message, signedMessage, sender, params, receptionTimestamp) -> {
        for (Chat listener : listeners) listener.onReceiveChatMessage(message, signedMessage, sender, params, receptionTimestamp);
    });

    /** A message from the server (system message, command feedback). */
    public static final Event<Game> GAME = new Event<>(listeners -> (message, overlay) -> {
        for (Game listener : listeners) listener.onReceiveGameMessage(message, overlay);
    });

    private ClientReceiveMessageEvents() {
    }

    public interface Chat {
        void onReceiveChatMessage(class_2561 message, Object signedMessage, Object sender, Object params, Instant receptionTimestamp);
    }

    public interface Game {
        void onReceiveGameMessage(class_2561 message, boolean overlay);
    }
}
