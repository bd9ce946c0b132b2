/*
 * Settings mapped from JSON by Jackson: the Gotify endpoint and the app tokens.
 */
package systems.norvora.gotifymc;

import java.util.List;

public class ConfigObject {
	public String instanceURL = "https://gotify.example.com/message";
	public List<String> tokens = List.of("YOUR-TOKEN-HERE");

}
