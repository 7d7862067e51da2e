/*
 * Fetches a URL and returns its whole response body as one string.
 */
package ucf.him.wifiauthentication;

import java.net.URL;
import java.util.Scanner;

public class HttpParser
{
	public String parseWebsite(String website) throws Exception
	{
		// The \\A delimiter matches only at input start, so the whole stream becomes one token.
		Scanner scanner = new Scanner(new URL(website).openStream()).useDelimiter("\\A");
		String hypertext = scanner.hasNext() ? scanner.next() : "";
		scanner.close();
		return hypertext;
	}
}
