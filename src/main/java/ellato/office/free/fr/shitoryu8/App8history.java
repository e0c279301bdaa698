/*
 * Shows a history screen with four buttons, each opening a fixed web page through an ACTION_VIEW
 * intent. onCreate first formats the device's total memory and works out the screen diagonal in
 * inches, and on screens under 7 inches it sets logo, petit and petitb to their small-screen
 * values. It then overwrites petitb with the "petitb" extra, and that value alone picks the
 * layout, so the launching intent must carry extras.
 */
package ellato.office.free.fr.shitoryu8;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.text.DecimalFormat;

public class App8history extends Activity {
	String InchScreen,DpiScreen;
	/**
	 * The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 3.0 prints as "3"
	 * and 1.8626 as "1.86".
	 */
	DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
	String lastValue = "";
	/**
	 * These defaults hold for screens of 7 inches or more and are changed only by the small-screen
	 * branch in onCreate.
	 */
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
		double tKB = totalMemory / 1024.0;
		double tMB = totalMemory / 1048576.0;
		double tGB = totalMemory / 1073741824.0;
		// The chain takes the largest unit whose value is strictly above 1. Exactly 1073741824
		// bytes gives tGB = 1.0, which fails this test and prints as "1024 MB".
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
			// Reached only when the total is 1024 bytes or less, where the raw byte count is
			// printed.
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
        
        // Density times 160 gives the logical dpi. At density 2.625 (420 dpi) and 1080x1920 pixels
        // this is about 2.57 by 4.57 inches, a diagonal of about 5.25.
        double dens=displayMetrics.density * 160f;
        double wi=(double)displayMetrics.widthPixels/dens;
        double hi=(double)displayMetrics.heightPixels/dens;
        double x = Math.pow(wi,2);
        double y = Math.pow(hi,2);
        double screenInches = Math.sqrt(x+y);      

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // This uses the physical xdpi and ydpi instead. At 400 dpi, 1080x1920 gives 2.7 by 4.8
        // inches and a diagonal of about 5.507, which rounds to 5.5.
        double x1 = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y1 = Math.pow(dm.heightPixels/dm.ydpi,2);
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
		
			
			// Only the rounded physical diagonal decides the small-screen case, so 5.5 sets logo
			// to "low" and both flags to 1.
			if (screenInches1 < 7) {
				logo="low";
				petitb=1;
				petit=1;
			};
			
			Intent intent = getIntent();
			Bundle extras = intent.getExtras();
			// The extra replaces the petitb value set from the screen, and a missing key reads as
			// 0.
			petitb = extras.getInt("petitb");
			// A value of 0 selects history4b, and any other value falls through to history4.
			if(petitb==0) {setContentView(R.layout.history4b);}
			else if(petitb==1) {setContentView(R.layout.history4);}
			else {setContentView(R.layout.history4);}
			
			final Button button3 = (Button)findViewById(R.id.h3);
	        button3.setOnClickListener(new View.OnClickListener() {

				@Override
	            public void onClick(View v) {
	     
	                // ACTION_VIEW hands the URI to whichever installed app handles web links, and
	                // this activity stays open beneath it.
	                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.teacher-site.example/"));
	                  startActivity(sendIntent);
	                
	            }

	        });
	        
			// The h5, hjcb1 and hjcb2 buttons follow the same pattern as h3, each opening a
			// different page.
			final Button button5 = (Button)findViewById(R.id.h5);
	        button5.setOnClickListener(new View.OnClickListener() {

				@Override
	            public void onClick(View v) {
	     
	                Intent sendIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.image-shop.example/"));
	                  startActivity(sendIntent2);
	                
	            }

	        });

			final Button buttonjcb1 = (Button)findViewById(R.id.hjcb1);
	        buttonjcb1.setOnClickListener(new View.OnClickListener() {

				@Override
	            public void onClick(View v) {
	     
	                Intent sendIntent21 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-author.example/"));
	                  startActivity(sendIntent21);
	                
	            }

	        });
	   
			final Button buttonjcb2 = (Button)findViewById(R.id.hjcb2);
	        buttonjcb2.setOnClickListener(new View.OnClickListener() {

				@Override
	            public void onClick(View v) {
	     
	                Intent sendIntent22 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dojo-club.example/"));
	                  startActivity(sendIntent22);
	                
	            }

	        });   
	    
	        
	    }
	}
