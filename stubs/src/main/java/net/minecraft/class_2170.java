// Stand-in for the game's CommandManager (class_2170): builds command literals.
package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class class_2170 {
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return new LiteralArgumentBuilder<>(literal);
    }

    /** Stand-in for the registration environment (dedicated or integrated server); the mod ignores it. */
    public static final class class_5364 {
    }
}
