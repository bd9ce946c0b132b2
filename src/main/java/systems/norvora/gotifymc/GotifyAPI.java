/*
 * Posts one notification per configured token, blocking the calling thread. sendNotification reads
 * the shared GotifyMC.configObject and opens a POST connection for each token through
 * getHttpURLConnection. It writes a GotifyMessage body with the shared mapper, then reads the
 * response code and logs a warning for anything but 200.
 */
package systems.norvora.gotifymc;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class GotifyAPI {
    public static void sendNotification(String title, String message, int priority) {
        // Skip sending while the config still holds no tokens or only the placeholder token
        if (GotifyMC.configObject.tokens.isEmpty() || Objects.equals(GotifyMC.configObject.tokens.get(0), "YOUR-TOKEN-HERE")) {
            return;
        }

        try {
            // URI.create throws IllegalArgumentException, not IOException, on a malformed string,
            // so that case is not caught below.
            URL instanceURL = URI.create(GotifyMC.configObject.instanceURL).toURL();
            for (String token : GotifyMC.configObject.tokens) {
                HttpURLConnection connection = getHttpURLConnection(instanceURL, token);
                connection.connect();

                GotifyMC.mapper.writeValue(connection.getOutputStream(), new GotifyMessage(title, message, priority));

                int responseCode = connection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    GotifyMC.modLogger.warn("Failed to send notification. Response code: {}" , responseCode);
                }

            }

        } catch (IOException e) {
            // The try spans the whole loop, so an IOException from any token's request ends the
            // loop and skips the tokens after it.
            GotifyMC.modLogger.error("Failed to create instance URL", e);
        }
    }

    /**
     * Only prepares the request; setDoOutput(true) lets the caller write the JSON body.
     */
    @NotNull
    private static HttpURLConnection getHttpURLConnection(URL instanceURL, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) instanceURL.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; utf-8");
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("X-Gotify-Key", token);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        return connection;
    }
}
