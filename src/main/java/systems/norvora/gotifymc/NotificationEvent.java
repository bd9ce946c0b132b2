/*
 * Static callbacks whose signatures match the Fabric events registered in GotifyMC. Each turns one
 * event into a sendNotification call with a fixed title and priority: 2 for respawns, 3 for chat
 * and game messages, 4 and 6 for returning and new joins, and 5 for lifecycle events. Each call
 * waits on GotifyAPI's HTTP requests before the event handler returns.
 */
package systems.norvora.gotifymc;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3468;
import net.minecraft.class_7471;
import net.minecraft.server.MinecraftServer;

public class NotificationEvent {

    /**
     * The server argument goes unused in the four lifecycle handlers; it only satisfies the
     * callback signature.
     */
    public static void serverStarting(MinecraftServer server) {
        GotifyAPI.sendNotification("Startup", "The server is starting", 5);
    }

    public static void serverStarted(MinecraftServer server) {
        GotifyAPI.sendNotification("Started", "The server is started", 5);
    }

    public static void serverStopping(MinecraftServer server) {
        GotifyAPI.sendNotification("Stopping", "The server is stopping", 5);
    }

    public static void serverStopped(MinecraftServer server) {
        GotifyAPI.sendNotification("Stopped", "The server is stopped", 5);
    }

    public static void connect(class_3244 serverPlayNetworkHandler, PacketSender packetSender, MinecraftServer server) {
        // If field_14140 is not a class_3222, no notification is sent.
        if ((Object) serverPlayNetworkHandler.field_14140 instanceof class_3222 player) {
            // A zero value for this statistic marks a first-time player
            if (player.method_14248().method_15024(class_3468.field_15419, class_3468.field_15389) == 0) {
                // Both branches send the same text; only the title and priority, 6 here against 4,
                // differ.
                GotifyAPI.sendNotification("NEW player connecting", "A %s is connecting from %s".formatted(player.method_5476().getString(), player.method_14209()), 6);

            } else {
                GotifyAPI.sendNotification("Player connecting", "A %s is connecting from %s".formatted(player.method_5476().getString(), player.method_14209()), 4);
            }
        }
    }

    public static void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive) {
        // The alive flag is ignored, so every respawn is reported as "<name> died".
        GotifyAPI.sendNotification("Respawning", "%s died".formatted(oldPlayer.method_5476().getString()), 2);
    }

    public static void chatMessage(class_7471 signedMessage, class_3222 player, class_2556.class_7602 parameters) {
        class_2561 plrName = player.method_5476();
        // A null name skips the notification, since getString below would fail on it.
        if (plrName == null) return;

        GotifyAPI.sendNotification("Chat message", "<%s> %s".formatted(plrName.getString(), signedMessage.method_46291().getString()), 3);
    }

    public static void gameMessage(MinecraftServer server, class_2561 text, boolean overlay) {
        // Overlay messages are dropped; all others are forwarded as their plain string.
        if (!overlay) {
            GotifyAPI.sendNotification("Server message", text.getString(), 3);
        }
    }
}
