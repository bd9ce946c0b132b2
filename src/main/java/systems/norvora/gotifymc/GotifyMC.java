/*
 * Mod entry point that loads config/gotify.json into the shared configObject and hooks server,
 * join, respawn, chat and game-message events to NotificationEvent handlers. Handlers are
 * registered only when the file already exists. On first run the defaults are written out and
 * nothing is hooked until a later start. The static mapper, logger and configObject are shared
 * with GotifyAPI.
 */
package systems.norvora.gotifymc;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GotifyMC implements ModInitializer {
	public static final String MOD_ID = "gotifymc";
	public static final File CONFIG_FILE = new File("config/gotify.json");
	public static final Logger modLogger = LoggerFactory.getLogger(MOD_ID);
	public static final ObjectMapper mapper = new ObjectMapper();
	/**
	 * Starts as defaults, whose placeholder token makes GotifyAPI skip sending, and is replaced
	 * once the file is read.
	 */
	public static ConfigObject configObject = new ConfigObject();

	@Override
	public void onInitialize() {
		if (CONFIG_FILE.exists()) {
			try {
				configObject = mapper.readValue(CONFIG_FILE, ConfigObject.class);
			} catch (IOException e) {
				// An existing but unreadable or malformed config stops initialization instead of
				// falling back to defaults.
				throw new RuntimeException(e);
			}

			ServerLifecycleEvents.SERVER_STARTING.register(NotificationEvent::serverStarting);
			ServerLifecycleEvents.SERVER_STARTED.register(NotificationEvent::serverStarted);
			ServerLifecycleEvents.SERVER_STOPPING.register(NotificationEvent::serverStopping);
			ServerLifecycleEvents.SERVER_STOPPED.register(NotificationEvent::serverStopped);
			ServerPlayConnectionEvents.JOIN.register(NotificationEvent::connect);
			ServerPlayerEvents.AFTER_RESPAWN.register(NotificationEvent::afterRespawn);
			ServerMessageEvents.CHAT_MESSAGE.register(NotificationEvent::chatMessage);
			ServerMessageEvents.GAME_MESSAGE.register(NotificationEvent::gameMessage);

		} else {
			// First run: write a default config for the user to fill in
			try {
				// If the folder can't be created, writeValue fails and its IOException is
				// rethrown.
				CONFIG_FILE.getParentFile().mkdirs();
				mapper.writeValue(CONFIG_FILE, configObject);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
