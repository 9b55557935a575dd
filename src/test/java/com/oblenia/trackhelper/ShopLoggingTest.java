/*
 * Checks that a shop block typed line by line is logged only when a line that is not a price
 * arrives, and that the notice comes after that line's own chat echo.
 */
package com.oblenia.trackhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class ShopLoggingTest {
    @Test
    void shopBlockIsLoggedWhenANonPriceLineEndsIt() throws Exception {
        HostSession session = new HostSession("Current Claim:", "[Region | Spawn]");
        session.type("Shop Information:", "Owner: Steve_1", "Stock: 64", "Item: [Oak Log]", "Fresh cut",
                "Buy 16 for 320 Coins", "Sell 16 for 160 Coins");
        assertEquals(List.of("[chat] Hello", "[chat] Logged shop: Oak Log [Block] by Steve_1 (1/20)"),
                session.type("Hello"));
    }
}
