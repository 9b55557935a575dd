/*
 * Watches incoming chat and game messages line by line and does two things with them. Purchase and
 * sale notices add their coin price to running spent and gained totals, and multi-line shop
 * information blocks are assembled into ShopData records. handleIncomingMessage drives a small
 * state machine over isParsingShop, hasEncounteredPrice and currentShopData: parseShopLine
 * advances it, and finalizeAndQueueData closes it and stamps each valid record with the claim name
 * read from the sidebar scoreboard. Records collect in queuedShopData until UPLOAD_THRESHOLD is
 * reached, when processAndUploadData snapshots them and POSTs them as JSON on a background thread.
 * onInitializeClient wires up the message events, an F6 key that flips a static flag, and a HUD
 * element that draws the totals while that flag is on.
 */
package com.oblenia.trackhelper;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3544;
import net.minecraft.class_3675;
import net.minecraft.class_8646;
import net.minecraft.class_9013;
import net.minecraft.class_9015;

@Environment(EnvType.CLIENT)
public class SignPullerClient implements ClientModInitializer {

    public static final String MODID = "trackhelper";
    private static final String API_ENDPOINT_URL = "https://shoplog.example/upload_log";
    /**
     * Queue size at which a batch is sent; it is checked with >= right after each add, and the
     * list is cleared on upload, so each batch holds exactly 20 records.
     */
    private static final int UPLOAD_THRESHOLD = 20;

    // --- Shop Parsing Regex Patterns ---
    private static final Pattern SHOP_HEADER_PATTERN = Pattern.compile("^Shop Information:.*", Pattern.CASE_INSENSITIVE);
    /**
     * Any text after "Owner: " matches; parseShopLine takes the name with substring(7), the length
     * of that prefix, rather than from the group.
     */
    private static final Pattern OWNER_PATTERN = Pattern.compile("^Owner: (.*)$", Pattern.CASE_INSENSITIVE);
    /**
     * Only digits may follow the prefix, so a stock line with extra text falls through to the
     * later patterns or to lore.
     */
    private static final Pattern STOCK_PATTERN = Pattern.compile("^Stock: (\\d+)$", Pattern.CASE_INSENSITIVE);
    /**
     * Square brackets around the item are optional and are left out of the lazy group: "Item: [Oak
     * Log]" and "Item: Oak Log" both give "Oak Log".
     */
    private static final Pattern ITEM_PATTERN = Pattern.compile("^Item: \\[?(.*?)\\]?$", Pattern.CASE_INSENSITIVE);
    /**
     * Matches any line holding 1 to 10 characters in brackets that are neither letters, digits nor
     * spaces; for example "[**]" captures "**", and parseShopLine treats such a line as marking a
     * potion.
     */
    private static final Pattern STARS_PATTERN = Pattern.compile(".*?\\[([^a-zA-Z0-9\\s]{1,10})\\].*", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the quantity and group 2 the price; trailing text is allowed, so "Buy 64 for 120
     * Coins each" gives 64 and 120.
     */
    private static final Pattern BUY_PATTERN = Pattern.compile("^Buy (\\d+) for (\\d+) Coins.*", Pattern.CASE_INSENSITIVE);
    private static final Pattern SELL_PATTERN = Pattern.compile("^Sell (\\d+) for (\\d+) Coins.*", Pattern.CASE_INSENSITIVE);
    /**
     * Only a leading "Lore:" label and the spaces after it are removed; lines without the label
     * are kept as they are.
     */
    private static final Pattern LORE_PREFIX_PATTERN = Pattern.compile("^Lore:\\s*", Pattern.CASE_INSENSITIVE);

    /**
     * Must match the whole line: "[Shop] You bought 16 [Oak Log] from Seller_1 for 32 Coins."
     * gives group 1 = 16, group 2 = Oak Log and group 3 = 32, and only group 3 is used. The owner
     * may hold only letters, digits or underscores, and the line must end right after the dot.
     */
    Pattern BOUGHT_PATTERN =
            Pattern.compile(
                    "(?:\\[Shop\\]\\s*)?" +                        // optional [Shop] and spaces
                            "You bought " +                                // literal text
                            "(\\d+) " +                                    // capture amount
                            "\\[?([^\\]]+?)\\]? " +                        // [optional] item (lazy)
                            "from [_A-Za-z0-9]+ " +                        // owner (we don't capture it)
                            "for (\\d+) Coins\\.",                         // capture price (before dot)
                    Pattern.CASE_INSENSITIVE
            );

    /**
     * Same shape as BOUGHT_PATTERN with "sold" and "to"; group 3, the coins received, feeds
     * gained.
     */
    Pattern SOLD_PATTERN =
            Pattern.compile(
                    "(?:\\[Shop\\]\\s*)?" +
                            "You sold " +
                            "(\\d+) " +
                            "\\[?([^\\]]+?)\\]? " +
                            "to [_A-Za-z0-9]+ " +                         // buyer
                            "for (\\d+) Coins\\.",
                    Pattern.CASE_INSENSITIVE
            );

    // --- State Management ---
    private boolean isParsingShop = false;
    /**
     * Becomes true once a Buy or Sell line is seen. From then on, the first line that no pattern
     * consumes closes the block, and lore collection stops.
     */
    private boolean hasEncounteredPrice = false;
    /**
     * Record being filled for the open block; it is null whenever isParsingShop is false.
     */
    private ShopData currentShopData = null;
    /**
     * Finished records awaiting upload. processAndUploadData empties this list before its
     * background task starts, so that task never reads it.
     */
    private final List<ShopData> queuedShopData = new ArrayList<>();

    /**
     * Shared by every upload; only the connection phase is bounded, at 15 seconds.
     */
    private static final HttpClient HTTP_CLIENT = HttpClient.newBuilder()
            .version(HttpClient.Version.HTTP_2)
            .connectTimeout(Duration.ofSeconds(15))
            .build();

    private static final Gson GSON = new Gson();

    @Override
    public void onInitializeClient() {
        // Both chat and game messages go to the same handler, so a shop block or trade notice is
        // parsed whichever channel carries it.
        ClientReceiveMessageEvents.CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            handleIncomingMessage(message);
        });

        ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
            handleIncomingMessage(message);
        });


        class_304.class_11900 keyCategory =
                class_304.class_11900.method_74698(class_2960.method_60655(MODID, "main"));

        // The key is kept in a static field because the tick handler below reads it.
        toggleHudKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.trackhelper.openscreen",
                        class_3675.class_307.field_1668,
                        295, // F6
                        keyCategory
                )
        );

        // Runs at the end of each client tick; every reported press flips drawMyHud and posts its
        // new value to the player.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Check if the key was pressed
            while (toggleHudKey.method_1436()) {
                // Toggle the boolean when key is pressed
                drawMyHud = !drawMyHud;

                // Send a debug message
                client.field_1724.method_7353(
                        class_2561.method_43470("Toggled HUD: " + drawMyHud),
                        false
                );
            }
        });

        // Registered last in the HUD order; it paints only while drawMyHud is on.
        HudElementRegistry.addLast(
                class_2960.method_60655("mymod", "example_hud"),
                (context, tickCounter) -> {
                    if (drawMyHud) {
                        class_310 client = class_310.method_1551();

                        int screenWidth = context.method_51421();
                        int boxWidth = 150;
                        int boxHeight = 100;
                        // Pins the 150x100 box 10 units from the right and top edges: on a
                        // 480-wide screen, x = 480 - 150 - 10 = 320.
                        int x = screenWidth - boxWidth - 10;
                        int y = 10;

                        // Background box
                        context.method_25294(x, y, x + boxWidth, y + boxHeight, 0x80000000);

                        // Header
                        context.method_27535(
                                client.field_1772,
                                class_2561.method_43470("Profit/Loss Tracker"),
                                x + 5,
                                y + 5,
                                0xFFFFFFFF
                        );

                        // Spent Money (in red)
                        context.method_27535(
                                client.field_1772,
                                class_2561.method_43470("Spent Money: " + spent),
                                x + 5,
                                y + 20,
                                0xFFFF0000
                        );

                        // Gained Money (in green)
                        context.method_27535(
                                client.field_1772,
                                class_2561.method_43470("Gained Money: " + gained),
                                x + 5,
                                y + 35,
                                0xFF228B22
                        );

                        // Difference (Gained - Spent) (color depends on profit/loss)
                        int difference = gained - spent;
                        // Zero counts as profit: gained 50 and spent 80 give -30 in red, while
                        // gained 80 and spent 80 give 0 in green.
                        int differenceColor = (difference < 0) ? 0xFFFF0000 : 0xFF228B22;

                        context.method_27535(
                                client.field_1772,
                                class_2561.method_43470("Profit/Loss: " + difference),
                                x + 5,
                                y + 50,
                                differenceColor
                        );
                    }
                }
        );

    }

    // Called for both CHAT and GAME events so one handler does all the parsing.
    private void handleIncomingMessage(class_2561 messageComponent) {
        // Returns early unless a client with both field_1724 and field_1687 is present, since the
        // trade branches post through field_1724 and a new block reads its position.
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null || client.field_1687 == null) return;

        // The text goes through class_3544.method_15440 and is trimmed before matching; the same
        // call cleans scoreboard lines in getCurrentClaim.
        String rawCleanMessage = class_3544.method_15440(messageComponent.getString()).trim();
        // Messages starting with the same text as queueShopData's notice are skipped, so those
        // notices are never parsed as shop lines.
        if (rawCleanMessage.startsWith("Logged shop:")) return;

        // Splits on a literal backslash-n pair as well as on a real newline, so one message can
        // carry a whole shop block; each piece is then handled as its own line.
        String[] lines = rawCleanMessage.split("\\\\n|\\n");

        for (String cleanMessage : lines) {
            cleanMessage = cleanMessage.trim();

            Matcher headerMatcher = SHOP_HEADER_PATTERN.matcher(cleanMessage);
            Matcher boughtMatcher = BOUGHT_PATTERN.matcher(cleanMessage);
            Matcher soldMatcher = SOLD_PATTERN.matcher(cleanMessage);

            // Trade notices are checked on every line, inside or outside a shop block. A trade
            // line that arrives inside a block after its prices also ends that block through the
            // branch below.
            if (boughtMatcher.matches()) {
                int coins = Integer.parseInt(boughtMatcher.group(3));
                spent += coins;
                client.field_1724.method_7353(class_2561.method_43470("Spent coins: " + spent), false);
            } else if (soldMatcher.matches()) {
                int coins = Integer.parseInt(soldMatcher.group(3));
                gained += coins;
                client.field_1724.method_7353(class_2561.method_43470("Gained coins: " + gained), false);
            }

            // Start a new block if we see a header, and finalize any previous one
            if (headerMatcher.matches()) {
                // A header that arrives while a block is open closes that block first, so
                // back-to-back shops with no separating line are both kept if valid.
                if (isParsingShop && currentShopData != null) {
                    finalizeAndQueueData(client);
                }

                isParsingShop = true;
                hasEncounteredPrice = false;
                currentShopData = new ShopData();
                // Time and position are captured at the header, not when the block closes.
                currentShopData.timestamp = LocalDateTime.now();
                currentShopData.playerPosition = client.field_1724.method_24515();
            }
            // Parse lines while inside a shop block
            else if (isParsingShop && currentShopData != null) {
                // This state persists across messages, so a block begun in one message continues
                // with the lines of the next.
                boolean lineConsumed = parseShopLine(cleanMessage);

                // Block is over if we had prices and saw a line that wasn't a price or start
                if (hasEncounteredPrice && !lineConsumed) {
                    // Example: Owner, Item, Buy and Sell lines followed by an ordinary chat line;
                    // the chat line returns false after prices and closes the block. A block whose
                    // last price arrives with nothing after it stays open until another line or
                    // header comes.
                    finalizeAndQueueData(client);
                }
            }
        }
    }


    /**
     * Invalid records are dropped without notice, but the state is reset either way so the next
     * header starts fresh; the claim is read only for records that will be queued.
     */
    private void finalizeAndQueueData(class_310 client) {
        if (currentShopData != null && currentShopData.isValid()) {
            currentShopData.claimInfo = getCurrentClaim(client);
            queueShopData(currentShopData);
        }
        resetShopParsingState();
    }


    /**
     * The record is added to the shared queue and the size captured at once, so the notice built
     * later on the client thread shows the count at add time, for example (7/20), even if more
     * records arrive first.
     */
    private void queueShopData(ShopData data) {
        final class_310 client = class_310.method_1551();
        if (client == null) return;

        queuedShopData.add(data);
        final int currentCount = queuedShopData.size();

        // The notice is deferred with client.execute and rechecks field_1724, which may be gone by
        // the time it runs.
        client.execute(() -> {
            if (client.field_1724 == null) return;
            class_2561 notification = class_2561.method_43470("Logged shop: ")
                    .method_27694(style -> style.method_10977(class_124.field_1080))
                    .method_10852(class_2561.method_43470(data.item).method_27694(style -> style.method_10977(class_124.field_1075)))
                    .method_10852(class_2561.method_43470(" [" + data.type + "]").method_27694(style -> style.method_10977(class_124.field_1076)))
                    .method_10852(class_2561.method_43470(" by ").method_27694(style -> style.method_10977(class_124.field_1080)))
                    .method_10852(class_2561.method_43470(data.owner).method_27694(style -> style.method_10977(class_124.field_1054)))
                    .method_10852(class_2561.method_43470(" (" + currentCount + "/" + UPLOAD_THRESHOLD + ")").method_27694(style -> style.method_10977(class_124.field_1062)));
            client.field_1724.method_7353(notification, false);
        });


        // processAndUploadData empties the queue, so the next record queued is counted as 1 again.
        if (currentCount >= UPLOAD_THRESHOLD) {
            client.execute(() -> {
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(
                            class_2561.method_43470("Reached " + UPLOAD_THRESHOLD + " shops. Uploading data...")
                                    .method_27694(style -> style.method_10977(class_124.field_1065)), false
                    );
                }
            });
            processAndUploadData();
        }
    }

    // Returns true if the line was successfully consumed by the parser
    private boolean parseShopLine(String cleanLine) {
        // Patterns are tried in a fixed order and the first match wins, so a line that fits
        // several, such as "Item: [**]", is read as an item, not as stars.
        if (currentShopData == null) return false;

        if (OWNER_PATTERN.matcher(cleanLine).matches()) { currentShopData.owner = cleanLine.substring(7).trim(); return true; }

        Matcher stockMatcher = STOCK_PATTERN.matcher(cleanLine);
        if (stockMatcher.matches()) { currentShopData.stock = Integer.parseInt(stockMatcher.group(1)); return true; }

        Matcher itemMatcher = ITEM_PATTERN.matcher(cleanLine);
        if (itemMatcher.matches()) { currentShopData.item = itemMatcher.group(1).trim(); return true; }

        Matcher starsMatcher = STARS_PATTERN.matcher(cleanLine);
        // A star line switches type from the default Block to Potion and keeps the captured
        // symbols.
        if (starsMatcher.matches()) { currentShopData.type = "Potion"; currentShopData.stars = starsMatcher.group(1); return true; }

        Matcher buyMatcher = BUY_PATTERN.matcher(cleanLine);
        // A price line marks the block as priced; from here on, unmatched lines end the block
        // instead of becoming lore.
        if (buyMatcher.matches()) {
            hasEncounteredPrice = true;
            currentShopData.buyQuantity = Integer.parseInt(buyMatcher.group(1));
            currentShopData.buyPrice = Integer.parseInt(buyMatcher.group(2));
            return true;
        }

        Matcher sellMatcher = SELL_PATTERN.matcher(cleanLine);
        if (sellMatcher.matches()) {
            hasEncounteredPrice = true;
            currentShopData.sellQuantity = Integer.parseInt(sellMatcher.group(1));
            currentShopData.sellPrice = Integer.parseInt(sellMatcher.group(2));
            return true;
        }

        // Before any price, every unmatched line counts as consumed and is kept as lore, with a
        // leading Lore: label removed and blank results skipped; for example, "Lore: Sharp edge"
        // stores "Sharp edge".
        if (!hasEncounteredPrice) {
            String loreLine = LORE_PREFIX_PATTERN.matcher(cleanLine).replaceFirst("").trim();
            if (!loreLine.isEmpty()) {
                currentShopData.lore.add(loreLine);
            }
            return true;
        }

        // Reached only after a price line, and tells the caller to close the block.
        return false;
    }

    /**
     * Clears all three parser fields together; the old currentShopData is dropped, not reused,
     * whether it was queued or rejected.
     */
    private void resetShopParsingState() { isParsingShop = false; hasEncounteredPrice = false; currentShopData = null; }

    private void processAndUploadData() {
        // Copies and then clears on the calling thread, so the background task works on its own
        // snapshot while new records start a fresh queue.
        final List<ShopData> dataToUpload = new ArrayList<>(queuedShopData);
        queuedShopData.clear();

        if (dataToUpload.isEmpty()) return;

        // Building, sending and waiting happen off the calling thread, and every message back to
        // the player is handed back through client.execute.
        CompletableFuture.runAsync(() -> {
            class_310 client = class_310.method_1551();
            List<ApiPayloadEntry> payload = new ArrayList<>();

            for (ShopData shop : dataToUpload) {
                // claimInfo is split on | and the part after the first bar is preferred: "North |
                // Spawn Market" becomes "spawn market", "Spawn" becomes "spawn", and a blank claim
                // becomes unknown_claim.
                String[] claimParts = shop.claimInfo.split("\\|");
                String finalClaim = claimParts.length > 1 ? claimParts[1].trim().toLowerCase() : claimParts[0].trim().toLowerCase();
                if (finalClaim.isEmpty()) finalClaim = "unknown_claim";

                // Each record yields up to two entries, one per side that has a set price and a
                // positive quantity. A shop with Buy 1 for 5 and Sell 1 for 3 sends two rows, and
                // a record with neither sends none.
                if (shop.buyPrice != -1 && shop.buyQuantity > 0) payload.add(new ApiPayloadEntry(shop, finalClaim, true));
                if (shop.sellPrice != -1 && shop.sellQuantity > 0) payload.add(new ApiPayloadEntry(shop, finalClaim, false));
            }

            if (payload.isEmpty()) {
                client.execute(() -> client.field_1724.method_7353(class_2561.method_43470("No valid shop offers to upload.").method_27694(s -> s.method_10977(class_124.field_1054)), false));
                return;
            }

            try {
                String jsonPayload = GSON.toJson(payload);
                // The system property trackhelper.api, when set, replaces the built-in endpoint.
                HttpRequest request = HttpRequest.newBuilder()
                        .uri(URI.create(System.getProperty("trackhelper.api", API_ENDPOINT_URL)))
                        .header("Content-Type", "application/json")
                        .POST(HttpRequest.BodyPublishers.ofString(jsonPayload))
                        .build();

                // A blocking send, which holds a common-pool thread until the response arrives.
                HttpResponse<String> response = HTTP_CLIENT.send(request, HttpResponse.BodyHandlers.ofString());

                client.execute(() -> {
                    if (client.field_1724 == null) return;
                    // Any 2xx status counts as success; other statuses report the code and the
                    // body.
                    if (response.statusCode() >= 200 && response.statusCode() < 300) {
                        client.field_1724.method_7353(class_2561.method_43470("Successfully uploaded " + payload.size() + " shop entries!").method_27694(s -> s.method_10977(class_124.field_1060)), false);
                        client.field_1724.method_7353(class_2561.method_43470("Response: " + response.body()).method_27694(s -> s.method_10977(class_124.field_1080)), false);
                    } else {
                        client.field_1724.method_7353(class_2561.method_43470("API Error: Failed to upload shop data.").method_27694(s -> s.method_10977(class_124.field_1061)), false);
                        client.field_1724.method_7353(class_2561.method_43470("Status Code: " + response.statusCode()).method_27694(s -> s.method_10977(class_124.field_1061)), false);
                        client.field_1724.method_7353(class_2561.method_43470("Response: " + response.body()).method_27694(s -> s.method_10977(class_124.field_1080)), false);
                    }
                });

            } catch (Exception e) {
                // Any failure in serializing, building or sending lands here; the batch has
                // already been removed from the queue.
                e.printStackTrace();
                client.execute(() -> {
                    if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_43470("An unexpected error occurred during upload. Check logs.").method_27694(s -> s.method_10977(class_124.field_1061)), false);
                });
            }
        });
    }

    /**
     * Reads the claim name from the sidebar scoreboard: it finds the line containing Current
     * Claim: and returns the bracketed text on the line after it. Each missing piece returns a
     * short fixed text instead of null, which the upload then lowercases as the claim, and any
     * exception returns Claim Error.
     */
    private static String getCurrentClaim(class_310 client) {
        try {
            if (client == null || client.field_1687 == null) return "Unknown";
            class_269 scoreboard = client.field_1687.method_8428();
            if (scoreboard == null) return "No Scoreboard";
            class_266 sidebarObjective = scoreboard.method_1189(class_8646.field_45157);
            if (sidebarObjective == null) return "No Sidebar";

            Collection<class_9015> holders = scoreboard.method_1178();
            List<Map.Entry<Integer, class_2561>> sortedScores = new ArrayList<>();

            for (class_9015 holder : holders) {
                class_9013 entry = scoreboard.method_55430(holder, sidebarObjective);
                if (entry == null) continue;

                // Holders without a team are skipped, so only lines backed by a team are ever
                // searched.
                class_268 team = scoreboard.method_1164(holder.method_5820());
                if (team == null) continue;

                class_2561 line = holder.method_5476() != null ? holder.method_5476() : class_2561.method_43470(holder.method_5820());
                class_2561 formatted = class_268.method_1142(team, line);

                sortedScores.add(new AbstractMap.SimpleEntry<>(entry.method_55397(), formatted));
            }

            // Sorts descending by score, which decides which line counts as the one after the
            // label.
            sortedScores.sort((a, b) -> b.getKey().compareTo(a.getKey()));

            List<String> lines = sortedScores.stream()
                    .map(entry -> entry.getValue().getString())
                    .collect(Collectors.toList());

            Pattern claimPattern = Pattern.compile("Current Claim:", Pattern.CASE_INSENSITIVE);
            Pattern bracketPattern = Pattern.compile("\\[([^\\]]*)\\]");

            // Example: the sorted lines "Current Claim:" then "[Market]" return "Market". If the
            // label is the last line, or the line after it has no brackets, the search moves on
            // and may end with Claim Missing.
            for (int i = 0; i < lines.size(); i++) {
                String cleaned = class_3544.method_15440(lines.get(i)).trim();
                if (claimPattern.matcher(cleaned).find()) {
                    if (i + 1 < lines.size()) {
                        Matcher matcher = bracketPattern.matcher(lines.get(i + 1));
                        if (matcher.find()) {
                            return class_3544.method_15440(matcher.group(1)).trim();
                        }
                    }
                }
            }
            return "Claim Missing";

        } catch (Exception ignored) { return "Claim Error"; }
    }


    @Environment(EnvType.CLIENT)
    private static class ShopData {
        /**
         * N/A and -1 mark unset fields; isValid and the upload filter test against them.
         */
        LocalDateTime timestamp; class_2338 playerPosition; String owner = "N/A"; int stock = -1; String item = "N/A";
        String type = "Block"; String stars = ""; List<String> lore = new ArrayList<>();
        int buyQuantity = -1; int buyPrice = -1; int sellQuantity = -1; int sellPrice = -1; String claimInfo = "N/A";
        /**
         * Because && binds tighter than ||, a record is valid when both owner and item were set,
         * or when a stock line was seen.
         */
        boolean isValid() { return !"N/A".equals(owner) && !"N/A".equals(item) || stock != -1; }
    }

    @Environment(EnvType.CLIENT)
    private static class ApiPayloadEntry {
        /**
         * The SerializedName values are the JSON keys Gson writes, so renaming fields leaves the
         * payload unchanged.
         */
        @SerializedName("User") String user; @SerializedName("Amount") int amount; @SerializedName("Price") int price;
        @SerializedName("Block") String block; @SerializedName("Stock") int stock; @SerializedName("Claim") String claim;
        @SerializedName("IsBuy") boolean isBuy; @SerializedName("Type") String type;
        @SerializedName("Lore") String lore; @SerializedName("Stars") String stars;

        /**
         * Builds one offer side: isBuy picks the buy or the sell quantity and price, while owner,
         * item, stock, type, stars and the space-joined lore are copied from the record.
         */
        public ApiPayloadEntry(ShopData source, String claim, boolean isBuy) {
            this.user = source.owner; this.block = source.item; this.stock = source.stock; this.claim = claim;
            this.isBuy = isBuy; this.type = source.type; this.stars = source.stars;
            this.lore = String.join(" ", source.lore);
            if (isBuy) { this.amount = source.buyQuantity; this.price = source.buyPrice; }
            else { this.amount = source.sellQuantity; this.price = source.sellPrice; }
        }
    }

    /**
     * Set once in onInitializeClient and polled by the tick handler.
     */
    private static class_304 toggleHudKey;

    /**
     * Static and off at start; the tick handler flips it and the HUD element reads it each time it
     * renders.
     */
    private static boolean drawMyHud = false;

    /**
     * Running totals from trade notices for the life of this instance; nothing in this class
     * resets them, and the HUD shows their difference.
     */
    private int spent = 0;
    private int gained = 0;
}
