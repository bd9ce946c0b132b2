// Stand-in for Fabric API's ServerMessageEvents.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public interface ServerMessageEvents {
	Event<Event.Listener<class_7471, class_3222, class_2556.class_7602>> CHAT_MESSAGE = new Event<>();
	Event<Event.Listener<MinecraftServer, class_2561, Boolean>> GAME_MESSAGE = new Event<>();
}
