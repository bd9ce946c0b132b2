// Stand-in for a Gotify server: keeps and prints each message posted with one of its tokens.
package gotify;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;

public class GotifyServer {
	public final List<String> messages = new Vector<>();
	public final HttpServer http;

	public GotifyServer(int port, List<String> tokens) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/message", exchange -> {
			String token = exchange.getRequestHeaders().getFirst("X-Gotify-Key");
			int code = exchange.getRequestMethod().equals("POST") && tokens.contains(token) ? 200 : 401;
			if (code == 200) {
				Map<?, ?> body = new ObjectMapper().readValue(exchange.getRequestBody(), Map.class);
				String message = "%s %s: %s (%s)".formatted(token, body.get("title"), body.get("message"), body.get("priority"));
				messages.add(message);
				System.out.println(message);
			}
			// Replies with an empty body, where a real Gotify server returns the created message
			// as JSON.
			exchange.sendResponseHeaders(code, -1);
		});
		http.start();
	}

	public static void main(String[] args) throws IOException {
		new GotifyServer(Integer.parseInt(args[0]), List.of(args).subList(1, args.length));
	}
}
