/*
 * Checks where shop blocks begin and end when they arrive packed into one message, spread over
 * real newlines, or incomplete; the running count in each "Logged shop" line tells which blocks
 * were kept.
 */
package com.oblenia.trackhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;

class ShopBlockRulesTest {
    @Test
    void blocksSplitOnNewlinesEndAtHeadersAndInvalidOnesAreDropped() throws Exception {
        HostSession session = new HostSession();
        // One message with literal \n; a stars line makes it a potion; the next header ends it.
        session.type("Shop Information:\\nOwner: Alex_2\\nItem: Speed\\n[★★★]\\nBuy 1 for 50 Coins");
        assertEquals(List.of("[chat] Shop Information:", "[chat] Logged shop: Speed [Potion] by Alex_2 (1/20)"),
                session.type("Shop Information:"));

        // Real newlines continue the block the header opened.
        session.host.gameMessage(class_2561.method_43470("Owner: Bob_3\nItem: Stone\nSell 1 for 2 Coins\nbye"));
        // gameMessage does not tick on its own, unlike type, so the tick runs here before the
        // output is read.
        session.host.tick();
        // contains is used because the printed lines also hold the echoed message, which printed
        // splits at its real newlines.
        assertTrue(session.printed().contains("[chat] Logged shop: Stone [Block] by Bob_3 (2/20)"));

        // No owner, item or stock: dropped without a notice.
        assertEquals(List.of("[chat] Shop Information:", "[chat] Lore line", "[chat] Buy 1 for 5 Coins", "[chat] bye"),
                session.type("Shop Information:", "Lore line", "Buy 1 for 5 Coins", "bye"));
    }
}
