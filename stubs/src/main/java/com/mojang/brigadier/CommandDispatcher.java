// Stand-in for Brigadier's CommandDispatcher: runs the command of the literal that matches the first word typed.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command.getCommand());
    }

    public int execute(String input, S source) {
        String word = input.trim().split("\\s+", 2)[0];
        Command<S> command = commands.get(word);
        // Brigadier throws CommandSyntaxException here; words after the first are ignored here,
        // not parsed.
        if (command == null) throw new IllegalArgumentException("Unknown command: " + word);
        return command.run(new CommandContext<>(source));
    }
}
