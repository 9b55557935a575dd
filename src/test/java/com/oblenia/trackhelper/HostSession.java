package com.oblenia.trackhelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import standin.GameHost;

/** The example host printing into a buffer; each call returns what it printed since the last one. */
final class HostSession {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    final GameHost host;

    HostSession(String... sidebar) throws ReflectiveOperationException {
        host = new GameHost(new PrintStream(buffer, true, StandardCharsets.UTF_8), sidebar);
    }

    List<String> type(String... lines) {
        for (String line : lines) host.type(line);
        return printed();
    }

    /** Types count shop blocks with these price lines, then a header that ends the last block. */
    List<String> logShops(int count, String... prices) {
        for (int i = 0; i < count; i++) {
            host.type("Shop Information:");
            type("Owner: Steve_1", "Stock: 64", "Item: [Oak Log]", "Lore: Fresh cut");
            type(prices);
        }
        return type("Shop Information:");
    }

    List<String> printed() {
        List<String> printed = buffer.toString(StandardCharsets.UTF_8).lines().toList();
        buffer.reset();
        return printed;
    }
}
