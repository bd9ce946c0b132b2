// Stand-in for Minecraft's server: loads the mod as Fabric Loader does, fires its events on console lines.
package net.minecraft.server;

import static net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents.*;
import static net.fabricmc.fabric.api.message.v1.ServerMessageEvents.*;

import com.fasterxml.jackson.databind.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;

public class MinecraftServer {
	private final Map<String, class_3222> players = new HashMap<>();
	/**
	 * Stats stay in memory for one process, unlike Minecraft, which saves them in the world
	 * folder.
	 */
	private final Map<String, class_3442> stats = new HashMap<>();

	public static void main(String[] args) throws Exception {
		// Only string entrypoints load here, while Fabric Loader also accepts objects that name
		// the class in a value field.
		for (JsonNode entrypoint : new ObjectMapper().readTree(MinecraftServer.class.getResource("/fabric.mod.json")).at("/entrypoints/main")) {
			((ModInitializer) Class.forName(entrypoint.asText()).getConstructor().newInstance()).onInitialize();
		}
		MinecraftServer server = new MinecraftServer();
		// Fires both at once, while Minecraft loads its worlds between them.
		SERVER_STARTING.forEach(listener -> listener.accept(server));
		SERVER_STARTED.forEach(listener -> listener.accept(server));
		Scanner console = new Scanner(System.in);
		for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop"); ) {
			if (!line.isBlank()) server.command(line.split(" ", 3));
		}
		SERVER_STOPPING.forEach(listener -> listener.accept(server));
		SERVER_STOPPED.forEach(listener -> listener.accept(server));
	}

	private void command(String[] words) {
		String name = words[1];
		class_3222 player = players.get(name);
		switch (words[0]) {
			case "join" -> {
				class_3244 handler = new class_3244();
				handler.field_14140 = spawn(name, words[2]);
				broadcast(name + " joined the game");
				ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.on(handler, new PacketSender() {}, this));
			}
			case "chat" -> CHAT_MESSAGE.forEach(listener ->
					listener.on(new class_7471(new class_2561(words[2])), player, new class_2556.class_7602()));
			case "die" -> {
				broadcast(name + " died");
				class_3222 respawned = spawn(name, player.method_14209());
				ServerPlayerEvents.AFTER_RESPAWN.forEach(listener -> listener.on(player, respawned, false));
			}
			case "leave" -> {
				players.remove(name).method_14248().increase(class_3468.field_15419, class_3468.field_15389);
				broadcast(name + " left the game");
			}
		}
	}

	private class_3222 spawn(String name, String ip) {
		class_3222 player = new class_3222(new class_2561(name), ip, stats.computeIfAbsent(name, key -> new class_3442()));
		players.put(name, player);
		return player;
	}

	private void broadcast(String message) {
		System.out.println(message);
		GAME_MESSAGE.forEach(listener -> listener.on(this, new class_2561(message), false));
	}
}
