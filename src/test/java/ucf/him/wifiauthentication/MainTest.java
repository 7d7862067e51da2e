/*
 * Exercises the Main activity under Robolectric by faking the active network, typing a website,
 * clicking validate and checking the validity label's text and color. One test serves a local page
 * over HTTP, one points at a closed port, and one uses a mobile connection.
 */
package ucf.him.wifiauthentication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiManager;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	/**
	 * JUnit creates a new instance for every test, so each test gets its own fully set up
	 * activity.
	 */
	private Main main = Robolectric.buildActivity(Main.class).setup().get();

	private void assertValidity(int networkType, String website, String validity, int color)
	{
		// Reports a connected network of the given type as the active one before the click.
		shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, networkType, 0, true, true));
		main.<TextView>findViewById(R.id.etWebsite).setText(website);
		main.findViewById(R.id.bValidate).performClick();
		TextView tvValidity = main.findViewById(R.id.tvValidity);
		assertEquals(validity, tvValidity.getText().toString());
		assertEquals(color, tvValidity.getCurrentTextColor());
	}

	@Test
	public void validWhenPageHoldsKey() throws Exception
	{
		// Port 0 lets the system pick a free loopback port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange ->
		{
			// A length of 0 sends a chunked body of unknown length.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("<title>google</title>".getBytes());
			exchange.close();
		});
		server.start();
		assertValidity(ConnectivityManager.TYPE_WIFI, "http://127.0.0.1:" + server.getAddress().getPort(), "Valid", Color.GREEN);
		server.stop(0);
	}

	@Test
	public void invalidAndWifiOffWhenFetchFails()
	{
		// Nothing is expected to listen on loopback port 1, so the fetch fails.
		assertValidity(ConnectivityManager.TYPE_WIFI, "http://127.0.0.1:1", "Invalid", Color.RED);
		assertFalse(main.getApplicationContext().getSystemService(WifiManager.class).isWifiEnabled());
	}

	@Test
	public void disconnectedOnMobileNetwork()
	{
		assertValidity(ConnectivityManager.TYPE_MOBILE, "", "Disconnected", Color.LTGRAY);
	}
}
