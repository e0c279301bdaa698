/*
 * Shows the second history page in one of two layouts, picked by the petit extra of the intent
 * that started it: 1 gives history2, anything else gives history2b.
 */
package ellato.office.free.fr.shitoryu8;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class App8history2 extends Activity {
	int petit=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			Intent intent = getIntent();
			Bundle extras = intent.getExtras();
			// App8history1 and App8zoom both send "petit": 1 picks the small-screen layout.
			petit = extras.getInt("petit");
			// Bundle.getInt yields 0 for an absent key, so an intent without petit lands on
			// history2b.
			if(petit==1) {setContentView(R.layout.history2);}
			else {setContentView(R.layout.history2b);}
	    }
	}
