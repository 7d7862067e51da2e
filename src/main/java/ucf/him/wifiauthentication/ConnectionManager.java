/*
 * Turns the device's Wi-Fi radio off through the application-wide WifiManager service.
 */
package ucf.him.wifiauthentication;

import android.content.Context;
import android.net.wifi.WifiManager;

public class ConnectionManager
{
	public void disable(Context context)
	{
		((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
	}
}
