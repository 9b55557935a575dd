/*
 * Registers a test command through Fabric's command callback when the mod initializes and logs a
 * greeting once; it shares nothing with the shop tracking code.
 */
package com.oblenia.trackhelper;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestingMod implements ModInitializer {
	public static final String MOD_ID = "testing-mod";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// The command replies with a fixed text and returns 1, the Brigadier result for one
			// successful run.
			dispatcher.register(class_2170.method_9247("test").executes(context -> {
				context.getSource().method_9226(() -> class_2561.method_43470("Called testing command!"), false);
				return 1;
			}));
		});

		LOGGER.info("Hello Fabric world!");
	}
}
