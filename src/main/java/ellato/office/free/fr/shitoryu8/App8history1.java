/*
 * Shows the first history page with a next button that moves on to the following page. onCreate
 * repeats the memory and screen-size measurements, and the rounded diagonal alone sets petitb,
 * which picks the layout. petit is read from the incoming "petitb" extra and handed to the next
 * activity under the key "petit".
 */
package ellato.office.free.fr.shitoryu8;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import java.text.DecimalFormat;

public class App8history1 extends Activity {
	String InchScreen,DpiScreen;
	DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
	String lastValue = "";
	String logo="high";
	int petit=0;
	int petitb=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager actManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		actManager.getMemoryInfo(memInfo);  
		long totalMemory = memInfo.totalMem;
		// For example, 2000000000 bytes gives a tGB of about 1.8626, which prints as "1.86 GB".
		double tKB = totalMemory / 1024.0;
		double tMB = totalMemory / 1048576.0;
		double tGB = totalMemory / 1073741824.0;
		if (tGB > 1) {
			lastValue = twoDecimalForm.format(tGB);
			lastValue += " GB"; 
		}

		else if (tMB > 1) {
			lastValue = twoDecimalForm.format(tMB);
			lastValue += " MB";
		}

		else if (tKB > 1) {
			lastValue = twoDecimalForm.format(tKB);
			lastValue += " KB";
		}

		else {
			lastValue = twoDecimalForm.format(totalMemory);
			lastValue += " Byte";
		}

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availableMegs = mi.availMem / 1048576L;
        long percentAvail = mi.availMem / totalMemory;

        WindowManager windowManager = getWindowManager(); 
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = size.y;
        
    
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        
        double dens=displayMetrics.density * 160f;
        double wi=(double)displayMetrics.widthPixels/dens;
        double hi=(double)displayMetrics.heightPixels/dens;
        double x = Math.pow(wi,2);
        double y = Math.pow(hi,2);
        double screenInches = Math.sqrt(x+y);      

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        double x1 = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y1 = Math.pow(dm.heightPixels/dm.ydpi,2);
        // The diagonal is rounded to one decimal by scaling by 10. For example, 5.507 becomes 55
        // and then 5.5.
        double screenInches1 = Math.sqrt(x1+y1);
        // Rounding to 1 decimal place            
        screenInches1 = Math.round(screenInches1*10);
        screenInches1 = screenInches1/10;
        InchScreen="inches: {}"+screenInches1;

		// Get the Screen pixel size
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int Sw = metrics.widthPixels; // Screen pixel width
		int Sh = metrics.heightPixels; // Screen pixel height
		DpiScreen="The Android Screen is: " + metrics.widthPixels + " x " + metrics.heightPixels;
		
			
			// On a screen under 7 inches petitb becomes 1, and otherwise it stays 0. Nothing later
			// in this class changes it.
			if (screenInches1 < 7) {
				logo="low";
				petitb=1;
				petit=1;
			};
			
			Intent intent = getIntent();
			Bundle extras = intent.getExtras();
			// The "petitb" extra that MainActivity sends replaces the screen-based petit and is
			// passed on as "petit", and a missing key reads as 0. The launching intent must carry
			// extras, since getExtras returns null without them.
			petit = extras.getInt("petitb");
				
			// A screen of 7 inches or more gives history1b, and a smaller one gives history1.
			if(petitb==0) {setContentView(R.layout.history1b);}
			else if(petitb==1) {setContentView(R.layout.history1);}
			else {setContentView(R.layout.history1);}
			
			final ImageButton nextButton = (ImageButton)findViewById(R.id.next);
	  		nextButton.setOnClickListener(new View.OnClickListener() {
	  		
	  			@Override
	  			public void onClick(View v) {
	  					// The intent is implicit and names only a custom action string, so an
	  					// activity must declare a matching intent filter. Without one,
	  					// startActivity throws ActivityNotFoundException.
	  					Intent i = new Intent("ellato.office.free.fr.App8history2");
						Bundle b = new Bundle();
						// The value passed on is the one read from the extras, not the one set
						// from the screen size.
						b.putInt("petit",petit);
						i.putExtras(b);
						startActivity(i);
						// Finishing here removes this page from the back stack, so pressing back
						// on the next page skips it.
						App8history1.this.finish();
	  					
	  				}
	  		});
	        
	    
	        
	    }
	}
