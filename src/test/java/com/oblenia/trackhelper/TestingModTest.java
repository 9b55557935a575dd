/*
 * Runs the main entrypoint, fires command registration into a fresh dispatcher, and checks what
 * "test" returns and sends back to its source.
 */
package com.oblenia.trackhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_7157;
import org.junit.jupiter.api.Test;

class TestingModTest {
    @Test
    void testCommandAnswersTheSource() {
        // EVENT is static, so listeners added by earlier initialisations in the same JVM fire too;
        // for the same literal, the last one registered wins.
        new TestingMod().onInitialize();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), new class_2170.class_5364());

        List<class_2561> feedback = new ArrayList<>();
        assertEquals(1, dispatcher.execute("test", new class_2168(feedback::add)));
        assertEquals(1, feedback.size());
        assertEquals("Called testing command!", feedback.get(0).getString());
    }
}
