/*
 * Runs a full round trip to a local server: twenty blocks with a buy and a sell line each reach
 * 20/20, all forty offers are posted, and the stored JSON lines show each entry's fields in order.
 */
package com.oblenia.trackhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.Test;
import standin.ShopLogServer;

class UploadTest {
    @Test
    void twentyShopsArePostedAndTheQueueStartsAgain() throws Exception {
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        HttpServer server = ShopLogServer.start(0, new PrintStream(stored, true, StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, which is read back from the started server.
        System.setProperty("trackhelper.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/upload_log");
        HostSession session = new HostSession("Current Claim:", "[Region | Spawn]");

        List<String> shown = session.logShops(20, "Buy 16 for 320 Coins", "Sell 16 for 160 Coins");
        assertTrue(shown.contains("[chat] Logged shop: Oak Log [Block] by Steve_1 (20/20)"));
        assertTrue(shown.contains("[chat] Reached 20 shops. Uploading data..."));
        assertEquals(List.of("[chat] Successfully uploaded 40 shop entries!", "[chat] Response: Stored 40 entries"),
                shown.subList(shown.size() - 2, shown.size()));

        List<String> entries = stored.toString(StandardCharsets.UTF_8).lines().toList();
        assertEquals(40, entries.size());
        // The buy entry comes before the sell entry. The sidebar line "[Region | Spawn]" is
        // expected as the claim "spawn", and with no stars line, Stars stays empty.
        String entry = "{\"User\":\"Steve_1\",\"Amount\":16,\"Price\":%d,\"Block\":\"Oak Log\",\"Stock\":64,"
                + "\"Claim\":\"spawn\",\"IsBuy\":%b,\"Type\":\"Block\",\"Lore\":\"Fresh cut\",\"Stars\":\"\"}";
        assertEquals(List.of(String.format(entry, 320, true), String.format(entry, 160, false)), entries.subList(0, 2));

        // One more block counts as 1/20, so the count restarted after the upload.
        assertTrue(session.logShops(1, "Buy 1 for 5 Coins").contains("[chat] Logged shop: Oak Log [Block] by Steve_1 (1/20)"));
        server.stop(0);
    }
}
