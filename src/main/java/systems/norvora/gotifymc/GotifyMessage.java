/*
 * Carries one notification's title, text and priority.
 */
package systems.norvora.gotifymc;

public record GotifyMessage(String title, String message, int priority) {
}
