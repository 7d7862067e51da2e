/*
 * Checks whether the current Wi-Fi connection can reach a chosen website by fetching the page
 * through HttpParser and looking for a key string in the result. When the fetch fails, the screen
 * shows the network as invalid and hands the activity to ConnectionManager.disable. The views must
 * be bound before the click listener can use them.
 */
package ucf.him.wifiauthentication;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Main extends Activity
{

	private Button bValidate;
	private EditText etKey;
	private EditText etWebsite;
	private TextView tvValidity;
	private TextView tvHttp;
	private String hypertext;
	private Context context;





	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Kept so the click listener, where this means the listener, can pass the activity to
		// disable.
		context = this;
		
		initializeViews();
		
		etKey.setText("google");
		etWebsite.setText("http://74.125.227.1");
		
		bValidate.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					ConnectivityManager connManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
					// getActiveNetworkInfo returns null when there is no active network, so the
					// null test comes before getType.
					if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
					{
						try
						{
							HttpParser parser = new HttpParser(); // creating an instance of HttpParser
							hypertext = parser.parseWebsite(etWebsite.getText().toString());
						}
						catch (Exception e)
						{
							e.printStackTrace();
							// A fetch failure is marked with this text so the checks below can
							// treat it as invalid.
							hypertext = "Invalid";
						}
						
						ConnectionManager connection = new ConnectionManager();
						
						// The key is checked first, so a page holding both the key and "Invalid"
						// counts as valid. A page holding neither leaves the label unchanged.
						if (hypertext.contains(etKey.getText().toString()))
						{
							tvValidity.setText("Valid");
							tvValidity.setTextColor(Color.GREEN);
						}
						else if (hypertext.contains("Invalid"))
						{
							tvValidity.setText("Invalid");
							tvValidity.setTextColor(Color.RED);
							
							connection.disable(context);
						}
					}
					else
					{
						tvValidity.setText("Disconnected");
						tvValidity.setTextColor(Color.LTGRAY);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}); 
	}	
	
	
	private void initializeViews() 
	// This method is to tell java what each variable is associated with
	{
		// These lookups only find views after setContentView has run in onCreate.
		bValidate = (Button) findViewById(R.id.bValidate);
		etKey = (EditText) findViewById(R.id.etKey);
		etWebsite = (EditText) findViewById(R.id.etWebsite);
		tvValidity = (TextView) findViewById(R.id.tvValidity);
		tvHttp = (TextView) findViewById(R.id.tvHttp);
	}
}
