// Stand-in for Fabric API's ServerPlayerEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3222;

public interface ServerPlayerEvents {
	Event<Event.Listener<class_3222, class_3222, Boolean>> AFTER_RESPAWN = new Event<>();
}
