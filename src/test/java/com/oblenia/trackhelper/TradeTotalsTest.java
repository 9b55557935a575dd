/*
 * Checks that bought and sold messages, with or without a "[Shop] " prefix or brackets round the
 * item, add to running totals that are announced before the message itself shows.
 */
package com.oblenia.trackhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class TradeTotalsTest {
    @Test
    void boughtAndSoldLinesAddUp() throws Exception {
        HostSession session = new HostSession();
        assertEquals("[chat] Spent coins: 320",
                session.type("You bought 16 [Oak Log] from Owner_1 for 320 Coins.").get(0));
        assertEquals("[chat] Gained coins: 100",
                session.type("[Shop] You sold 4 [Oak Log] to Alex_2 for 100 Coins.").get(0));
        // 325 is the earlier 320 plus 5; the sale between them moves only the gained total.
        assertEquals("[chat] Spent coins: 325",
                session.type("[Shop] You bought 1 Dirt from Owner_1 for 5 Coins.").get(0));
        // Text after "Coins." counts nothing.
        assertEquals(List.of("[chat] You sold 1 [Dirt] to Alex_2 for 7 Coins. Thanks"),
                session.type("You sold 1 [Dirt] to Alex_2 for 7 Coins. Thanks"));
    }
}
