/*
 * Runs a GameHost whose output lands in an in-memory buffer and hands tests the lines it printed:
 * type and logShops feed player input, and both end in printed, which returns what the buffer
 * holds and empties it, so each result covers only the output since the previous call.
 */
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

    /**
     * Types count shop blocks with these price lines and a header that ends the last one, waits for
     * any upload, and returns all that was printed meanwhile.
     */
    List<String> logShops(int count, String... prices) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            for (String line : List.of("Shop Information:", "Owner: Steve_1", "Stock: 64", "Item: [Oak Log]", "Lore: Fresh cut")) {
                host.type(line);
            }
            for (String line : prices) host.type(line);
        }
        // The trailing header closes the last block; settle then waits for background work, such
        // as an upload the twentieth block may have started, and runs the tasks that work queued
        // for the client.
        host.type("Shop Information:");
        host.settle();
        return printed();
    }

    List<String> printed() {
        // lines() splits on any line terminator, so a message printed with real newlines comes
        // back as several entries; the reset keeps the next call from seeing these lines again.
        List<String> printed = buffer.toString(StandardCharsets.UTF_8).lines().toList();
        buffer.reset();
        return printed;
    }
}
