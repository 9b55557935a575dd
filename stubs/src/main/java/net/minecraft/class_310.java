// Stand-in for the game's MinecraftClient (class_310): the one client, its player, world and task queue.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static class_310 instance;

    /** player */
    public class_746 field_1724;
    /** world */
    public class_638 field_1687;
    /** text renderer */
    public class_327 field_1772 = new class_327();

    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310() {
        instance = this;
    }

    /** The one instance. */
    public static class_310 method_1551() {
        return instance;
    }

    /** Queues the task for the client thread; any thread may call it. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** The game loop's part of a tick: runs every queued task. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
