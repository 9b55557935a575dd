/*
 * Takes one session through each ending of the upload at the twentieth shop: no offers, a 404, a
 * refused connection, and success without a claim. The trackhelper.api property changes between
 * batches, so the test relies on the address being read at each upload.
 */
package com.oblenia.trackhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.Test;
import standin.ShopLogServer;

class UploadPathsTest {
    /**
     * Returns a view of the last count lines; if fewer lines were printed, subList throws
     * IndexOutOfBoundsException.
     */
    private static List<String> last(int count, List<String> lines) {
        return lines.subList(lines.size() - count, lines.size());
    }

    @Test
    void noOffersErrorAnswersUnreachableEndpointAndMissingClaim() throws Exception {
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        HttpServer server = ShopLogServer.start(0, new PrintStream(stored, true, StandardCharsets.UTF_8));
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        HostSession session = new HostSession();

        // With no price lines there are twenty blocks but nothing to send.
        assertEquals(List.of("[chat] No valid shop offers to upload."), last(1, session.logShops(20)));

        System.setProperty("trackhelper.api", address + "/elsewhere");
        assertEquals(List.of("[chat] API Error: Failed to upload shop data.", "[chat] Status Code: 404",
                "[chat] Response: Not found: /elsewhere"), last(3, session.logShops(20, "Buy 1 for 5 Coins")));

        // A port that was bound and then closed very likely has no listener, so connecting to it
        // is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("trackhelper.api", "http://127.0.0.1:" + closed.getLocalPort() + "/upload_log");
        }
        assertEquals(List.of("[chat] An unexpected error occurred during upload. Check logs."),
                last(1, session.logShops(20, "Buy 1 for 5 Coins")));

        // Without a "Current Claim:" line in the sidebar the claim is "claim missing".
        System.setProperty("trackhelper.api", address + "/upload_log");
        List<String> shown = session.logShops(20, "Sell 2 for 9 Coins");
        // allMatch is also true for an empty store, so the success lines below are what prove that
        // entries arrived.
        assertTrue(stored.toString(StandardCharsets.UTF_8).lines().allMatch(e -> e.contains("\"Claim\":\"claim missing\"")));
        assertEquals(List.of("[chat] Successfully uploaded 20 shop entries!", "[chat] Response: Stored 20 entries"), last(2, shown));
        server.stop(0);
    }
}
