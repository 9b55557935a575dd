// Example host: plays Fabric Loader, the server and the game client around the mod. Each line of
// standard input is what a player does; each program argument is a line of the scoreboard sidebar.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class GameHost {
    private static final Pattern CHAT_LINE = Pattern.compile("<(\\S+)> (.*)");
    private static final Pattern KEY_LINE = Pattern.compile("F([1-9]|1[0-2])");
    private static final int HUD_WIDTH = 480;

    private final PrintStream out;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_310 client;
    private List<String> lastFrame = List.of();
    /** The threads that ran before the mod started; settle waits for none of them. */
    private final List<Thread> startThreads = threads();

    public GameHost(PrintStream out, String... sidebar) throws ReflectiveOperationException {
        this.out = out;
        // As Fabric Loader does: every main entrypoint, then every client one.
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                GameHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        // Only plain class-name entries with a no-argument constructor work here, and a missing
        // main or client array throws; Fabric Loader also accepts entries with an adapter and runs
        // nothing for an absent kind.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), new class_2170.class_5364());

        // The sidebar, top line first: as servers do it, each line is the prefix of a team whose one
        // member has an invisible name ("§0", "§1" …) and a lower score than the line above.
        class_269 scoreboard = new class_269();
        class_266 objective = new class_266();
        scoreboard.setObjectiveSlot(class_8646.field_45157, objective);
        for (int i = 0; i < sidebar.length; i++) {
            String holder = "§" + Integer.toHexString(i);
            scoreboard.setScore(new class_9015(holder, null), objective, sidebar.length - i);
            scoreboard.addToTeam(holder, new class_268(class_2561.method_43470(sidebar[i]), class_2561.method_43470("")));
        }
        client = new class_310();
        client.field_1687 = new class_638(scoreboard);
        client.field_1724 = new class_746(new class_2338(0, 64, 0), text -> out.println("[chat] " + text.getString()));
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** One line of input, as the player: a command, a key, a chat message or a server message; then one tick. */
    public void type(String line) {
        Matcher chat = CHAT_LINE.matcher(line);
        if (line.startsWith("/")) {
            // The feedback comes back to the player as a game message.
            try {
                dispatcher.execute(line.substring(1), new class_2168(this::gameMessage));
            } catch (IllegalArgumentException e) {
                gameMessage(class_2561.method_43470(e.getMessage()));
            }
        } else if (KEY_LINE.matcher(line).matches()) {
            class_304.onKeyPressed(289 + Integer.parseInt(line.substring(1)));
        } else if (chat.matches()) {
            ClientReceiveMessageEvents.CHAT.invoker().onReceiveChatMessage(
                    class_2561.method_43470(chat.group(2)), null, chat.group(1), null, Instant.now());
            client.field_1724.method_7353(class_2561.method_43470(line), false);
        } else {
            gameMessage(class_2561.method_43470(line));
        }
        tick();
    }

    /** A message from the server: the GAME event fires, then it shows in chat. */
    public void gameMessage(class_2561 message) {
        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(message, false);
        client.field_1724.method_7353(message, false);
    }

    /** One client tick: queued tasks, END_CLIENT_TICK, then a HUD frame, printed when it changed. */
    public void tick() {
        client.runTasks();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        // The game draws frames apart from ticks, often several per tick. Here one frame follows
        // each tick and is printed only when its lines differ from the last one printed. That
        // starts empty, so an empty HUD prints nothing until something has been drawn.
        class_332 frame = new class_332(HUD_WIDTH);
        HudElementRegistry.renderAll(frame, new class_9779());
        if (frame.drawn().equals(lastFrame)) return;
        if (frame.drawn().isEmpty()) out.println("[hud] nothing");
        frame.drawn().forEach(drawn -> out.println("[hud] " + drawn));
        lastFrame = frame.drawn();
    }

    /** Waits for the work still running in the background (an upload), then runs the tasks it queued. */
    public void settle() throws InterruptedException {
        ForkJoinPool.commonPool().awaitQuiescence(1, TimeUnit.MINUTES);
        // With fewer than three cores, CompletableFuture runs async work on a new thread instead.
        for (Thread thread : threads()) {
            if (!startThreads.contains(thread) && !thread.isDaemon()) thread.join();
        }
        client.runTasks();
    }

    private static List<Thread> threads() {
        Thread[] threads = new Thread[Thread.activeCount() + 16];
        return Arrays.asList(threads).subList(0, Thread.currentThread().getThreadGroup().enumerate(threads));
    }

    public static void main(String[] args) throws Exception {
        GameHost host = new GameHost(System.out, args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) host.type(line);
        host.settle();
    }
}
