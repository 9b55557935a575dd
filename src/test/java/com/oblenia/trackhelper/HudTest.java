/*
 * Checks the profit/loss box that F6 shows and hides, line by line, as the host prints its frames.
 */
package com.oblenia.trackhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class HudTest {
    private static final String RED = "#FFFF0000";
    private static final String GREEN = "#FF228B22";

    /**
     * Builds the five expected frame lines; the last value is gained minus spent, so frame(30, 0,
     * RED) expects "Profit/Loss: -30" drawn in red.
     */
    private static List<String> frame(int spent, int gained, String differenceColor) {
        return List.of("[hud] fill 320,10 to 470,110 #80000000",
                "[hud] text \"Profit/Loss Tracker\" at 325,15 #FFFFFFFF",
                "[hud] text \"Spent Money: " + spent + "\" at 325,30 " + RED,
                "[hud] text \"Gained Money: " + gained + "\" at 325,45 " + GREEN,
                "[hud] text \"Profit/Loss: " + (gained - spent) + "\" at 325,60 " + differenceColor);
    }

    @Test
    void f6TogglesTheProfitLossBox() throws Exception {
        HostSession session = new HostSession();
        // An empty HUD equals the host's initial empty frame, so F5 is expected to print nothing
        // at all.
        assertEquals(List.of(), session.type("F5"));

        List<String> shown = session.type("F6");
        assertEquals("[chat] Toggled HUD: true", shown.get(0));
        assertEquals(frame(0, 0, GREEN), shown.subList(1, shown.size()));

        shown = session.type("You bought 1 [Dirt] from Owner_1 for 30 Coins.");
        // Index 2 skips the two chat lines the purchase prints before the frame.
        assertEquals(frame(30, 0, RED), shown.subList(2, shown.size()));

        assertEquals(List.of("[chat] Toggled HUD: false", "[hud] nothing"), session.type("F6"));
    }
}
