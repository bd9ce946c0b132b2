/*
 * Runs the stub Minecraft server as a child JVM in a temporary folder, feeding it console commands
 * that end in stop, and checks what a stub Gotify server in this JVM receives. JUnit makes a new
 * instance per test, so each test gets its own folder and its own Gotify server on a free port.
 */
package systems.norvora.gotifymc;

import static org.junit.jupiter.api.Assertions.*;

import gotify.GotifyServer;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.class_2561;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class GotifyMCTest {
	@TempDir
	Path dir;
	GotifyServer gotify = new GotifyServer(0, List.of("a", "b", "YOUR-TOKEN-HERE"));

	GotifyMCTest() throws Exception {
	}

	@AfterEach
	void stopGotify() {
		gotify.http.stop(0);
	}

	// Runs the server in a temporary folder, with the config there and here set to any tokens given
	List<String> run(String console, String... tokens) throws Exception {
		// With no tokens no config is written, so the mod starts without one.
		if (tokens.length > 0) {
			GotifyMC.configObject.instanceURL = "http://127.0.0.1:" + gotify.http.getAddress().getPort() + "/message";
			GotifyMC.configObject.tokens = List.of(tokens);
			// The child JVM runs in dir and reads this file from there.
			GotifyMC.mapper.writeValue(Files.createDirectories(dir.resolve("config")).resolve("gotify.json").toFile(), GotifyMC.configObject);
		}
		Files.writeString(dir.resolve("console"), console + "\nstop\n");
		assertEquals(0, new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.minecraft.server.MinecraftServer")
				.directory(dir.toFile()).redirectInput(dir.resolve("console").toFile()).start().waitFor());
		// This is the live list, so messages from earlier runs in the same test stay in it.
		return gotify.messages;
	}

	@Test
	void firstStartWritesThePlaceholderTokenWhichSendsNothing() throws Exception {
		run("");
		assertTrue(Files.readString(dir.resolve("config/gotify.json")).contains("YOUR-TOKEN-HERE"));
		// This token is accepted here, so an empty list means the mod sent nothing.
		assertEquals(List.of(), run("join Steve 10.0.0.5", "YOUR-TOKEN-HERE"));
	}

	@Test
	void lifecycleReachesEveryTokenPastARefusedOne() throws Exception {
		// The token refused gets 401, and each step is expected from a and then from b, at
		// priority 5.
		assertEquals(Stream.of("Startup: The server is starting", "Started: The server is started",
				"Stopping: The server is stopping", "Stopped: The server is stopped")
				.flatMap(step -> Stream.of("a " + step + " (5)", "b " + step + " (5)")).toList(), run("", "a", "refused", "b"));
	}

	@Test
	void joinIsLouderForAFirstTimePlayer() throws Exception {
		// The leave raises Steve's leave_game count, so the second join drops from priority 6 to
		// 4.
		assertEquals(List.of("a NEW player connecting: A Steve is connecting from 10.0.0.5 (6)",
				"a Player connecting: A Steve is connecting from 10.0.0.5 (4)"),
				run("join Steve 10.0.0.5\nleave Steve\njoin Steve 10.0.0.5", "a").stream()
						.filter(message -> message.contains("connecting")).toList());
	}

	@Test
	void respawnAfterDeath() throws Exception {
		assertTrue(run("join Steve 10.0.0.5\ndie Steve", "a").contains("a Respawning: Steve died (2)"));
	}

	@Test
	void chat() throws Exception {
		assertTrue(run("join Steve 10.0.0.5\nchat Steve hi all", "a").contains("a Chat message: <Steve> hi all (3)"));
	}

	@Test
	void serverMessagesButNoOverlay() throws Exception {
		assertTrue(run("join Steve 10.0.0.5", "a").contains("a Server message: Steve joined the game (3)"));
		gotify.messages.clear();
		// In this JVM configObject still points here with token a, so an overlay message would
		// arrive if it were sent.
		NotificationEvent.gameMessage(null, new class_2561("Saving"), true);
		assertEquals(List.of(), gotify.messages);
	}
}
