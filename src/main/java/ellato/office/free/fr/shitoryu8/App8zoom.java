/*
 * Shows one kata's step pictures and captions full screen, either one at a time with horizontal
 * flings or as a timed slideshow, and sends other katas to another screen. onCreate measures
 * memory and screen size and picks the lighter image set on small screens. It then reads id, kata,
 * diapo and petit from the launching intent and fills the caption and image for the current index
 * i. The fields i, iforward and ibackward hold the current index and its two wrapped neighbours,
 * and swipeLeft, swipeRight and the timer's onFinish all step through them the same way. The field
 * auto picks swiping (0), slideshow (1) or idle (2); a mode change or a rotation starts a new
 * App8zoom intent carrying the current 1-based slide number.
 */
package ellato.office.free.fr.shitoryu8;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * Keeps its slide position only in fields; each restart carries id, kata, diapo and petit as
 * intent extras, which onCreate reads back.
 */
public class App8zoom extends Activity {

	  Matrix matrix = new Matrix();
	  Matrix savedMatrix = new Matrix();
	   // We can be in one of these 3 states
	   static final int NONE = 0;
	   static final int DRAG = 1;
	   static final int ZOOM = 2;
	   int mode = NONE;
	   PointF startPoint = new PointF();
	   PointF midPoint = new PointF();
	   float oldDist = 1f;
	   
	  // Orignal java file to manage the zoom (enlarged images) for GIF et JPG files
	  // Begining init of variables
	  int val1 = 1900;
	  /**
	   * val1 is the countdown length and val2 the tick interval, in milliseconds, given to each
	   * slideshow CountDownTimer; since onFinish restarts the timer, a slide stays about val1 =
	   * 1900 ms.
	   */
	  int val2 = 2000;
	  GridView grid5;
	  GridView gridMVC;
	  int id_save;
	  /**
	   * 1-based slide number from the id extra; onCreate turns it into the 0-based index i, and an
	   * id of 0 or less maps to the first slide.
	   */
	  int id = 1;
	  /**
	   * Picks which image view of the ViewSwitcher gets the next slideshow picture: 0 writes
	   * zoom_img11, 1 writes zoom_img1; it flips on every timer round.
	   */
	  int ind_img = 0;
	  /**
	   * 0-based index of the slide on screen, used for both webMVC and imageIdMVC, so those two
	   * arrays must keep the same length.
	   */
	  int i = 0;
	  /**
	   * Index shown by a right fling; 28 is the last index of the 29-entry default arrays, and
	   * onCreate resets it to imageId_num.
	   */
	  int ibackward = 28;
	  int kata;
	  /**
	   * Display mode from the diapo extra: 0 swipe, 1 slideshow, 2 nothing shown until the diapo
	   * button is pressed; a missing extra gives 0.
	   */
	  int auto = 0;
	  /**
	   * Last valid index of imageIdMVC, 64 for kata 1's 65 images; iforward and ibackward wrap at
	   * this value.
	   */
	  int imageId_num;
	  /**
	   * Index shown by a left fling or by the next slideshow step; wraps from imageId_num back to
	   * 0.
	   */
	  int iforward = 1;
	  int screen_change = 0;
	  int screen_orientation = 0;
	  int bunkai;
	  ViewFlipper page;
	  private ViewSwitcher viewSwitcher;
	  Animation animFlipInForeward;
	  Animation animFlipOutForeward;
	  Animation animFlipInBackward;
	  Animation animFlipOutBackward;
	  DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
	  /**
	   * Total memory as text, for example "3 GB" or "1.5 GB", filled in onCreate.
	   */
	  String lastValue = "";
	  String logo = "high";
	  int petit = 0;
	  /**
	   * petitb is set to 1 below 7 inches and drives the image swap; petit is set the same way but
	   * then replaced by the petit extra, which is passed on to every screen this one opens.
	   */
	  int petitb = 0;
	  String InchScreen;
	  String DpiScreen;
	  ImageView imageDetail;
	//Static List of text for MVC
	  String[] webMVC = {
		"01-Musubi",
		"02-Musubi Dachi Lei",
		"03-Musubi",
		"04-Musubi Dachi",
		"05-Hachiji Dachi",
		"06-Achi Dachi Jodan Age Uke",
		"07-Moto Dachi Chudan Zuki",
		"08-Neko Ashi Dachi Jodan Age Uke",
		"09-Moto Dachi Chudan Zuki",
		"10-Neko Achi Jodan Age Uke",
		"11-Moto Dachi Chudan Zuki",
		"12-Moto Dachi Chudan Zuki",
		"13-Moto Dachi Chudan Zuki",
		"14-Neko Achi Jodan Age Uke",
		"15-Moto Dachi  Chudan Zuki",
		"16-Neko Achi Jodan Age Uke",
		"17-Moto Dachi Chudan Zuki",
		"18-Neko Achi Jodan Age Uke",
		"19-Moto Dachi Chudan Zuki",
		"20-Moto Dachi Chudan Zuki",
		"21-Moto Dachi Chudan Zuki",
		"22-Neko Achi Jodan Age Uke",
		"23-Moto Dachi Chudan Zuki",
		"24-Neko Achi Jodan Age Uke",
		"25-Moto Dachi Chudan Zuki",
		"26-Heiko Dachi",
		"27-Musubi Dachi",
		"28-Musubi Dachi Lei",
		"29-Musubi"};
	  //Static List of text for kata 1 (steps and bunkai)
	String[] web5 = {"Musubi dachi",
			"Musubi dachi Lei",
			"Heisoku dachi Migi haito gedan Hidari shuto gedan Kamae",
			"Kosa dachi Gedan nagashi uke",
			"Kosa dachi Jodan kote uke",
			"Shiko dachi Kote uke",
			"Sokumen",
			"Shiko dachi Ryote bo uke",
			"Sokumen",
			"Heisoku dachi Migi mawashi uke Migi gedan harai uke",
			"Shiko dachi Ryote bo uke",
			"Moto dachi Koshi Kamae",
			"Migi chudan haito Migi chudan maegeri",
			"Zenkutsu dachi Hidari yoko barai",
			"Soto hachiji dachi Migi chudan zuki",
			"Soto hachiji dachi Hidari chudan zuki",
			"Kokutsu dachi Hidari Gedan Barai",
			"Kokutsu dachi Migi Gedan Barai",
			"Neko ashi dachi Migi shuto uke",
			"Neko ashi dachi Hidari shuto uke",
			"Hidari neko ashi dachi Chudan Kakete",
			"Migi maegeri",
			"Yori hashi Ryo koshi kamae",
			"Hidari neko ashi dachi Ryote chudan yoko uke",
			"Sokumen",
			"Yori hashi neko hashi Ryote uraken uchi",
			"Sokumen",
			"Shiko dachi Chudan morote zuki",
			"Sokumen",
			"Hidari moto dachi Yoko barai",
			"Migi moto dachi Chudan zuki",
			"Hiza uke",
			"Migi neko ashi dachi Chudan morote zuki",
			"Sokumen",
			"Hidari neko ashi dachi Chudan morote zuki",
			"Sokumen",
			"Migi neko ashi dachi Chudan morote zuki",
			"Sokumen",
			"Hidari neko ashi dachi Chudan shuto uke",
			"Yori hashi Neko ashi",
			"Neko ashi Shuto uke",
			"Heisoku dachi kamae",
			"Musubi dachi",
			"Muusubi dachi Lei",
			"Musubi",
			"Bunkai 01-01",
			"Bunkai 01-02",
			"Bunkai 01-03",
			"Bunkai 01-04",
			"Bunkai 01-05",
			"Bunkai 02-01",
			"Bunkai 02-02",
			"Bunkai 02-03",
			"Bunkai 02-04",
			"Bunkai 02-05",
			"Bunkai 03-01",
			"Bunkai 03-02",
			"Bunkai 03-03",
			"Bunkai 04-01",
			"Bunkai 04-02",
			"Bunkai 04-03",
			"Bunkai 04-04",
			"Bunkai 05-01",
			"Bunkai 05-02",
			"Bunkai 05-03"};
	
	//Static list of image resources for MVC
	int[] imageIdMVC = {
			//1
			R.drawable.iphone_zoom_5_0,
			//2
			R.drawable.iphone_zoom_5_1,
			//3
			R.drawable.iphone_zoom_5_2,
			//4 
			R.drawable.iphone_zoom_5_3,
			//5 
			R.drawable.iphone_zoom_5_4,
			//6 
			R.drawable.iphone_zoom_5_5,
			//7
			R.drawable.iphone_zoom_5_6,
			//8
			R.drawable.iphone_zoom_5_7,
			//9
			R.drawable.iphone_zoom_5_8,
			//10
			R.drawable.iphone_zoom_5_9,
			//11
			R.drawable.iphone_zoom_5_10,
			//12
			R.drawable.iphone_zoom_5_11,
			//13
			R.drawable.iphone_zoom_5_12,
			//14
			R.drawable.iphone_zoom_5_13,
			//15
			R.drawable.iphone_zoom_5_14,
			//16
			R.drawable.iphone_zoom_5_15,
			//17
			R.drawable.iphone_zoom_5_16,
			//18
			R.drawable.iphone_zoom_5_17,
			//19
			R.drawable.iphone_zoom_5_18,
			//20
			R.drawable.iphone_zoom_5_19,
			//21
			R.drawable.iphone_zoom_5_20,
			//22
			R.drawable.iphone_zoom_5_21,
			//23
			R.drawable.iphone_zoom_5_22,
			//24
			R.drawable.iphone_zoom_5_23,
			//25
			R.drawable.iphone_zoom_5_24,
			//26
			R.drawable.iphone_zoom_5_25,
			//27
			R.drawable.iphone_zoom_5_26,
			//28
			R.drawable.iphone_zoom_5_27,
			//29
			R.drawable.iphone_zoom_5_28};
			
//Static list of image resources for kata 1
int[] imageId5 = {
			//1
			R.drawable.iphone_zoom_5_0,
			//2
			R.drawable.iphone_zoom_5_1,
			//3
			R.drawable.iphone_zoom_5_2,
			//4 
			R.drawable.iphone_zoom_5_3,
			//5 
			R.drawable.iphone_zoom_5_4,
			//6 
			R.drawable.iphone_zoom_5_5,
			//7
			R.drawable.iphone_zoom_5_6,
			//8
			R.drawable.iphone_zoom_5_7,
			//9
			R.drawable.iphone_zoom_5_8,
			//10
			R.drawable.iphone_zoom_5_9,
			//11
			R.drawable.iphone_zoom_5_10,
			//12
			R.drawable.iphone_zoom_5_11,
			//13
			R.drawable.iphone_zoom_5_12,
			//14
			R.drawable.iphone_zoom_5_13,
			//15
			R.drawable.iphone_zoom_5_14,
			//16
			R.drawable.iphone_zoom_5_15,
			//17
			R.drawable.iphone_zoom_5_16,
			//18
			R.drawable.iphone_zoom_5_17,
			//19
			R.drawable.iphone_zoom_5_18,
			//20
			R.drawable.iphone_zoom_5_19,
			//21
			R.drawable.iphone_zoom_5_20,
			//22
			R.drawable.iphone_zoom_5_21,
			//23
			R.drawable.iphone_zoom_5_22,
			//24
			R.drawable.iphone_zoom_5_23,
			//25
			R.drawable.iphone_zoom_5_24,
			//26
			R.drawable.iphone_zoom_5_25,
			//27
			R.drawable.iphone_zoom_5_26,
			//28
			R.drawable.iphone_zoom_5_27,
			//29
			R.drawable.iphone_zoom_5_28,
			//30
			R.drawable.iphone_zoom_5_29,
			//31
			R.drawable.iphone_zoom_5_30,
			//32
			R.drawable.iphone_zoom_5_31,
			//33
			R.drawable.iphone_zoom_5_32,
			//34
			R.drawable.iphone_zoom_5_33,
			//35
			R.drawable.iphone_zoom_5_34,
			//36
			R.drawable.iphone_zoom_5_35,
			//37
			R.drawable.iphone_zoom_5_36,
			//38
			R.drawable.iphone_zoom_5_37,
			//39
			R.drawable.iphone_zoom_5_38,
			//40
			R.drawable.iphone_zoom_5_39,
			//41
			R.drawable.iphone_zoom_5_40,
			//42
			R.drawable.iphone_zoom_5_41,
			//43
			R.drawable.iphone_zoom_5_42,
			//44
			R.drawable.iphone_zoom_5_43,
			//45
			R.drawable.iphone_zoom_5_44,
			//46 
			R.drawable.iphone_zoom_5_45,
			//47
			R.drawable.iphone_zoom_5_46,
			//48
			R.drawable.iphone_zoom_5_47,
			//49
			R.drawable.iphone_zoom_5_48,
			//50
			R.drawable.iphone_zoom_5_49,
			//51 
			R.drawable.iphone_zoom_5_50,
			//52 
			R.drawable.iphone_zoom_5_51,
			//53
			R.drawable.iphone_zoom_5_52,
			//54
			R.drawable.iphone_zoom_5_53,
			//55
			R.drawable.iphone_zoom_5_54,
			//56
			R.drawable.iphone_zoom_5_55,
			//57
			R.drawable.iphone_zoom_5_56,
			//58
			R.drawable.iphone_zoom_5_57,
			//59
			R.drawable.iphone_zoom_5_58,
			//60
			R.drawable.iphone_zoom_5_59,
			//61
			R.drawable.iphone_zoom_5_60,
			//62
			R.drawable.iphone_zoom_5_61,
			//63
			R.drawable.iphone_zoom_5_62,		
			//64
			R.drawable.iphone_zoom_5_63, 		
			//65
			R.drawable.iphone_zoom_5_64};	

// Lighter images used on small screens
int[] imageId5b = {
		//1
		R.drawable.iphone_original_5_0,
		//2
		R.drawable.iphone_original_5_1,
		//3
		R.drawable.iphone_original_5_2,
		//4 
		R.drawable.iphone_original_5_3,
		//5 
		R.drawable.iphone_original_5_4,
		//6 
		R.drawable.iphone_original_5_5,
		//7
		R.drawable.iphone_original_5_6,
		//8
		R.drawable.iphone_original_5_7,
		//9
		R.drawable.iphone_original_5_8,
		//10
		R.drawable.iphone_original_5_9,
		//11
		R.drawable.iphone_original_5_10,
		//12
		R.drawable.iphone_original_5_11,
		//13
		R.drawable.iphone_original_5_12,
		//14
		R.drawable.iphone_original_5_13,
		//15
		R.drawable.iphone_original_5_14,
		//16
		R.drawable.iphone_original_5_15,
		//17
		R.drawable.iphone_original_5_16,
		//18
		R.drawable.iphone_original_5_17,
		//19
		R.drawable.iphone_original_5_18,
		//20
		R.drawable.iphone_original_5_19,
		//21
		R.drawable.iphone_original_5_20,
		//22
		R.drawable.iphone_original_5_21,
		//23
		R.drawable.iphone_original_5_22,
		//24
		R.drawable.iphone_original_5_23,
		//25
		R.drawable.iphone_original_5_24,
		//26
		R.drawable.iphone_original_5_25,
		//27
		R.drawable.iphone_original_5_26,
		//28
		R.drawable.iphone_original_5_27,
		//29
		R.drawable.iphone_original_5_28,
		//30
		R.drawable.iphone_original_5_29,
		//31
		R.drawable.iphone_original_5_30,
		//32
		R.drawable.iphone_original_5_31,
		//33
		R.drawable.iphone_original_5_32,
		//34
		R.drawable.iphone_original_5_33,
		//35
		R.drawable.iphone_original_5_34,
		//36
		R.drawable.iphone_original_5_35,
		//37
		R.drawable.iphone_original_5_36,
		//38
		R.drawable.iphone_original_5_37,
		//39
		R.drawable.iphone_original_5_38,
		//40
		R.drawable.iphone_original_5_39,
		//41
		R.drawable.iphone_original_5_40,
		//42
		R.drawable.iphone_original_5_41,
		//43
		R.drawable.iphone_original_5_42,
		//44
		R.drawable.iphone_original_5_43,
		//45
		R.drawable.iphone_original_5_44,
		//46
		R.drawable.iphone_original_5_45,
		//47
		R.drawable.iphone_original_5_46,
		//48
		R.drawable.iphone_original_5_47,
		//49
		R.drawable.iphone_original_5_48,
		//50
		R.drawable.iphone_original_5_49,
		//51
		R.drawable.iphone_original_5_50,
		//52 
		R.drawable.iphone_original_5_51,
		//53
		R.drawable.iphone_original_5_52,
		//54
		R.drawable.iphone_original_5_53,
		//55
		R.drawable.iphone_original_5_54,
		//56
		R.drawable.iphone_original_5_55,
		//57
		R.drawable.iphone_original_5_56,
		//58
		R.drawable.iphone_original_5_57,
		//59
		R.drawable.iphone_original_5_58,
		//60
		R.drawable.iphone_original_5_59,
		//61
		R.drawable.iphone_original_5_60,
		//62
		R.drawable.iphone_original_5_61,
		//63
		R.drawable.iphone_original_5_62,		
		//64
		R.drawable.iphone_original_5_63, 		
		//65
		R.drawable.iphone_original_5_64};
	  
	  Handler mHandler = new Handler();
	  /**
	   * Holds the latest slideshow timer so onDestroy can cancel it.
	   */
	  CountDownTimer diapoTimer;
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  
		//to know Memory of phone and Density and the length of Screen
		    ActivityManager actManager = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
		    ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		    actManager.getMemoryInfo(memInfo);
		    long totalMemory = memInfo.totalMem;
		    // Sizes in each unit; the largest unit above 1 wins. Example: 3,221,225,472 bytes
		    // gives gb = 3.0, and the #.## pattern prints "3 GB"; 1,610,612,736 bytes gives "1.5
		    // GB".
		    double kb = totalMemory / 1024.0;
		    double mb = totalMemory / (1024.0 * 1024);
		    double gb = totalMemory / (1024.0 * 1024 * 1024);
		    if (gb > 1) 
		    lastValue = twoDecimalForm.format(gb).concat(" GB");
		    else if (mb >1)
		    lastValue = twoDecimalForm.format(mb).concat(" MB");
		    else if (kb >1)
		    lastValue = twoDecimalForm.format(kb).concat(" KB");
		    else
		    lastValue = twoDecimalForm.format(totalMemory).concat(" Byte");
		    // to know available memory
		    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		    activityManager.getMemoryInfo(mi);
		    // Free memory in whole MiB; 1048576 is 1024 * 1024.
		    long availableMegs = mi.availMem / 1048576L;
		    long percentAvail = mi.availMem / totalMemory;
		    //To know dimension of Screen
	        WindowManager windowManager = getWindowManager();
	        Point size = new Point();
	        windowManager.getDefaultDisplay().getSize(size);
	        int width = size.x;
	        int height = size.y;
	        // To Caculate Screen Diagonal length in inch  
	        DisplayMetrics dm =getResources().getDisplayMetrics();
	        // Width and height in inches at the nominal 160 dpi per density unit; for 1080 x 1920
	        // at density 3, x = 2.25 and y = 4.0, so screenInches is about 4.59.
	        double x = (dm.widthPixels/(double)(dm.density*160));
	        double y = (dm.heightPixels/(double)(dm.density*160));
	        double screenInches = Math.sqrt(Math.pow(x, 2)+Math.pow(y, 2));
	        // To Diagonal length
	        DisplayMetrics dm2 = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(dm2);
	        // This second estimate uses the physical xdpi and ydpi, which can differ from the
	        // density-based one above; only this one decides the image set.
	        double x2 = Math.pow(dm2.widthPixels/dm2.xdpi,2);
	        double y2 = Math.pow(dm2.heightPixels/dm2.ydpi,2);
	        double screenInches2 = Math.sqrt(x2+y2);
	        // Round to one decimal: 5.46 becomes 54.6, Math.round gives 55, and dividing by 10
	        // gives 5.5.
	        screenInches2 = Math.round(screenInches2*10)     ;
	        screenInches2 = screenInches2/10;
	        InchScreen="inches: {}" + screenInches2; 
	        
	        DisplayMetrics dm3 = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(dm3);
	        int widthPixels = dm3.widthPixels;
	        int heightPixels = dm3.heightPixels;
	        // For example "The Android Screen is: 1080 x 1920".
	        DpiScreen="The Android Screen is: " +  dm3.widthPixels + " x " + dm3.heightPixels;
	        // On screens smaller than 7 inches, lighter images are shown
	        if (screenInches2 < 7 )  {
	        	logo="low";
	        	petitb = 1;
	        	this.petit=1;
	        }
	      
		 // The layout must be set before the findViewById calls below, otherwise they find no
		 // views.
		 setContentView(R.layout.zoom);
		
		 Bundle extras = getIntent().getExtras();
		 // Bundle.getInt returns 0 for a missing key, so an absent diapo means swipe mode and an
		 // absent id shows the first slide.
		 id = extras.getInt("id");
		 id_save = extras.getInt("id");
		 kata = extras.getInt("kata");
		 auto = extras.getInt("diapo");
		 petit =  extras.getInt("petit");
			if (petitb == 2){
				((TextView) this.findViewById(R.id.zoom_titre)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);	
				imageId5 = Arrays.copyOf(imageId5, imageId5b.length);
			}
			if (petitb == 1){
				((TextView) this.findViewById(R.id.zoom_titre)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);	
				// Replace the full-size set with the lighter one; both hold 65 entries, so each
				// index still points at the same step.
				imageId5 = Arrays.copyOf(imageId5b, imageId5b.length);
			}	
				// Only kata 1 is shown here; 2 to 6 hand off to the history screen, and any other
				// value goes to default.
				switch (kata){
		default:  	
				// katas above 6 show nothing
				if (kata > 1)
					return;
				// Reached for kata 0 or below, which includes a missing kata extra.
				Toast.makeText(this, "Unknow kata", Toast.LENGTH_SHORT).show();
				System.gc();
				finish();
				break;
			// Cases 2 to 6 all forward only petit and return before any view is filled.
			case 2: 
				Intent intent = new Intent("ellato.office.free.fr.App8history2");
				Bundle bundle = new Bundle();
				bundle.putInt("petit",petit);
				intent.putExtras(bundle);
				startActivity(intent);
				System.gc();
				finish();
				return;
			case 3: 
				intent = new Intent("ellato.office.free.fr.App8history2");
				bundle = new Bundle();
				bundle.putInt("petit",petit);
				intent.putExtras(bundle);
				startActivity(intent);
				System.gc();
				finish();
				return;
			case 4: 
				intent = new Intent("ellato.office.free.fr.App8history2");
				bundle = new Bundle();
				bundle.putInt("petit",petit);
				intent.putExtras(bundle);
				startActivity(intent);
				System.gc();
				finish();
				return;
			case 5: 
				intent = new Intent("ellato.office.free.fr.App8history2");
				bundle = new Bundle();
				bundle.putInt("petit",petit);
				intent.putExtras(bundle);
				startActivity(intent);
				System.gc();
				finish();
				return;
			case 6: 
				intent = new Intent("ellato.office.free.fr.App8history2");
				bundle = new Bundle();
				bundle.putInt("petit",petit);
				intent.putExtras(bundle);
				startActivity(intent);
				System.gc();
				finish();
				return;
			case 1: 
				// Swap the 29-entry default arrays for kata 1's 65 captions and images, so the
				// code below works on webMVC and imageIdMVC without checking the kata.
				webMVC = Arrays.copyOf(web5, web5.length);
				imageIdMVC = Arrays.copyOf(imageId5, imageId5.length);
				((TextView) this.findViewById(R.id.zoom_titre)).setText(getString(R.string.title_section6b));
				bunkai = 100;
				break;
			}
			
			
			((TextView) this.findViewById(R.id.zoom_text1)).setTextColor(getResources().getColor(R.color.textbodywhite));
			((TextView) this.findViewById(R.id.zoom_titre)).setTextColor(getResources().getColor(R.color.textbodywhite));
			// For kata 1 this gives 64; seeding ibackward with it means a right fling from the
			// first slide goes to the last.
			imageId_num = imageIdMVC.length-1;
			ibackward = imageId_num;
			((Button) this.findViewById(R.id.loop)).setVisibility(View.VISIBLE);
			((Button) this.findViewById(R.id.loop)).setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	((Button) findViewById(R.id.loop)).setVisibility(View.GONE);
		    	auto = 0;
		    	((Button ) findViewById(R.id.button_diapo)).setText(R.string.btn_diapo);
				// The current 0-based index goes into id, and the next screen receives id+1, the
				// 1-based number of the slide on screen; showing index 4 sends 5.
				id = i;
				if(id >0 ){
					i = id-1;
				}else {i = 0;}
		    	iforward = i;
		    	ibackward = i;
		    	if(iforward == imageId_num){
		        	iforward = 0;
		        }else {
		        iforward =i+1;
		        }
		    	if(ibackward == 0){
		    		ibackward = imageId_num;
		    	}else {
		    		ibackward = i-1;}
		    	// App8zoomer receives no diapo extra, and this screen finishes right after
		    	// starting it.
		    	Intent intent = new Intent("ellato.office.free.fr.App8zoomer");
				Bundle bundle = new Bundle();
				bundle.putInt("id", id+1);
				bundle.putInt("kata", kata);
				bundle.putInt("petit",petit);
				intent.putExtras(bundle);
				startActivity(intent);
				System.gc();
				finish();
		    }
		});
				// Mode 2 leaves the images empty until onButtonClicked starts the slideshow.
				if (auto==2 ) {}
				else{
				if(auto == 0){
			        //for SWIPE
				    //when auto==0
			        page = (ViewFlipper)findViewById(R.id.flipper);
			        if(id > 0 ){
			        	i = id-1;
			        }else {i = 0;}
			        iforward = i;
			        ibackward = i;
			        // Neighbours wrap: with 65 images, i = 0 gives iforward = 1 and ibackward =
			        // 64, and i = 64 gives iforward = 0 and ibackward = 63.
			        if(iforward == imageId_num){
			        	iforward = 0;
			        }else {
			        iforward =i+1;
			        }
			        if(ibackward == 0){
			        	ibackward = imageId_num;
			        }else {
			        	ibackward = i-1;}
				(((TextView) this.findViewById(R.id.zoom_text1))).setText(webMVC[i]);
				ImageView imageDetail1 = (ImageView) this.findViewById(R.id.zoom_img1);
				imageDetail1.setImageResource(imageIdMVC[i]);
				imageDetail1.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Bring Layout1 forward in the flipper so the swipe layout is the one on screen.
				page.setDisplayedChild(page.indexOfChild(findViewById(R.id.Layout1)));
				}else if (auto == 1) {
					// for Auto we get button Diapo
					Button oButton = (Button) this.findViewById(R.id.button_diapo);
					 imageDetail = (ImageView) findViewById(R.id.zoom_img1);
				     imageDetail.setScaleType(ImageView.ScaleType.FIT_CENTER);
					oButton.setText(R.string.btn_retour);
					 page = (ViewFlipper)findViewById(R.id.flipper);
					if(id > 0 ){
						i = id-1;
					}else {i = 0;}
					iforward = i;
					ibackward = i;
					if(iforward == imageId_num){
						iforward = 0;
					}else {
						iforward =i+1;
					}
					if(ibackward == 0){
						ibackward = imageId_num;
					}else {
						ibackward = i-1;}
					(((TextView) this.findViewById(R.id.zoom_text1))).setText(webMVC[i]);
							ImageView imageDetail1 = (ImageView) this.findViewById(R.id.zoom_img1);
							imageDetail1.setImageResource(imageIdMVC[i]);
							imageDetail1.setScaleType(ImageView.ScaleType.FIT_CENTER);
							//for Diapo automatic
							diapoTimer = new CountDownTimer(val1, val2) {
						         @Override
						         public void onFinish() {
						        	 // Step forward: the old index becomes ibackward, iforward
						        	 // becomes current, then iforward advances with wrap, so after
						        	 // showing index 64 the next round shows 0.
						        	 ibackward = i;
						        	 i=iforward;
						          if(iforward == imageId_num){
							      iforward = 0;
							      }else {
								  iforward = i+1;
							      }
						          (((TextView) findViewById(R.id.zoom_text1))).setText(webMVC[i]);
									// ind_img alternates which of the two image views gets the
									// picture while the switcher below alternates its shown child,
									// so each round fills one view and flips.
									if (ind_img == 0) {
										ImageView imageDetail3 = (ImageView) findViewById(R.id.zoom_img11);
										imageDetail3.setImageResource(imageIdMVC[i]);
										imageDetail3.setScaleType(ImageView.ScaleType.FIT_CENTER);
										ind_img = 1;
									} else {
										ImageView imageDetail3 = (ImageView) findViewById(R.id.zoom_img1);
										ind_img = 0;
										imageDetail3.setImageResource(imageIdMVC[i]);
										imageDetail3.setScaleType(ImageView.ScaleType.FIT_CENTER);
									}

									// Choosing showNext or showPrevious from the shown child
									// toggles between the switcher's two children.
									App8zoom.this.viewSwitcher = (ViewSwitcher) findViewById(R.id.switcher);
									if (App8zoom.this.viewSwitcher.getDisplayedChild() == 0)
										App8zoom.this.viewSwitcher.showNext();
									else
										App8zoom.this.viewSwitcher.showPrevious();
									//And here's the Timer loop ...
									start();
									// start() has already rescheduled the timer, so cancel() is
									// what stops the next round once auto is 0.
									if(auto==0){
										cancel();
									}
						         }
						         @Override
						         public void onTick(long millisUntilFinished) {
						         }
						      }.start();
				}
			}
	  }//fin onCreate
	  
		//for SWIPE
		     private void swipeRight() {
		    	// Moves one slide back in any mode but 0 nothing changes. With 65 images at i = 0
		    	// and ibackward = 64: i becomes 64, ibackward 63, iforward 0.
		    	if(auto == 1)
		    		return;
		    	if(auto == 0 ){
		    		iforward =i;
		    		i= ibackward;
		    		if(ibackward == 0){
			        	ibackward = imageId_num;
			        }else 
			        ibackward = ibackward-1;
		    		(((TextView) this.findViewById(R.id.zoom_text1))).setText(webMVC[i]);
		    		ImageView imageDetail1 = (ImageView) this.findViewById(R.id.zoom_img1);
		    		imageDetail1.setImageResource(imageIdMVC[i]);
		    		imageDetail1.setScaleType(ImageView.ScaleType.FIT_CENTER);
		    		page.setDisplayedChild(page.indexOfChild(findViewById(R.id.Layout1)));
		    	}
		  }
			 /**
			  * Moves one slide forward; at i = 64 with iforward = 0, i becomes 0, ibackward 64 and
			  * iforward 1.
			  */
			 private void swipeLeft() {
				 if(auto == 1)
				 return;
				 if(auto == 0 ){
					 ibackward=i;
					 i=iforward;
					 if(iforward == imageId_num){
				        	iforward = 0;
				        }else {
				        iforward =iforward+1;
				        }
					 (((TextView) this.findViewById(R.id.zoom_text1))).setText(webMVC[i]);
				    	ImageView imageDetail1 = (ImageView) this.findViewById(R.id.zoom_img1);
				    	imageDetail1.setImageResource(imageIdMVC[i]);
				    	imageDetail1.setScaleType(ImageView.ScaleType.FIT_CENTER);
				    	page.setDisplayedChild(page.indexOfChild(findViewById(R.id.Layout1)));
				 }
			 }

		  	    /**
		  	     * Toggles the slideshow: from 0, or from 2 through the reset below, it starts the
		  	     * timer; from 1 it restarts the screen in swipe mode on the current slide.
		  	     */
		  	    public void onButtonClicked(View v) {
		  	    	Button oButton = (Button) this.findViewById(R.id.button_diapo);
					 imageDetail = (ImageView) findViewById(R.id.zoom_img1);
					 imageDetail.setScaleType(ImageView.ScaleType.FIT_CENTER);
					// From state 2 this sets 0, so the branch below starts the slideshow.
					if (auto==2 ) {
						auto=0;
						oButton.setText(R.string.btn_retour);
						
					}
					if(auto == 0){	
						auto = 1;
						oButton.setText(R.string.btn_retour);
						//for Diapo automatic
						diapoTimer = new CountDownTimer(val1, val2) {
					         @Override
					         public void onFinish() {
					        	 ibackward = i;
					        	 i=iforward;
					          if(iforward == imageId_num){
						      iforward = 0;
						      }else {
							  iforward = i+1;
						      }
					          (((TextView) findViewById(R.id.zoom_text1))).setText(webMVC[i]);
								if (ind_img == 0) {
									ImageView imageDetail3 = (ImageView) findViewById(R.id.zoom_img11);
									imageDetail3.setImageResource(imageIdMVC[i]);
									imageDetail3.setScaleType(ImageView.ScaleType.FIT_CENTER);
									ind_img = 1;
								} else {
									ImageView imageDetail3 = (ImageView) findViewById(R.id.zoom_img1);
									ind_img = 0;
									imageDetail3.setImageResource(imageIdMVC[i]);
									imageDetail3.setScaleType(ImageView.ScaleType.FIT_CENTER);
								}

								App8zoom.this.viewSwitcher = (ViewSwitcher) findViewById(R.id.switcher);
								if (App8zoom.this.viewSwitcher.getDisplayedChild() == 0)
									App8zoom.this.viewSwitcher.showNext();
								else
									App8zoom.this.viewSwitcher.showPrevious();
								//And here's the Timer loop ...
								start();
								if(auto==0){
									cancel();
								}
					         }
					         @Override
					         public void onTick(long millisUntilFinished) {
					         }
					      }.start();
					}
					else if(auto == 1) {
						// Stopping sends diapo 0 and id = i+1, so the new screen opens in swipe
						// mode on the slide that was showing; this instance's onDestroy then
						// cancels the timer.
						auto = 0;
						oButton.setText(R.string.btn_diapo);
			        	id = i+1;
						Intent intent = new Intent("ellato.office.free.fr.App8zoom");
						Bundle bundle = new Bundle();
						bundle.putInt("id", id);
						bundle.putInt("kata", kata);
						bundle.putInt("diapo", auto);
						bundle.putInt("petit",petit);
						intent.putExtras(bundle);
						System.gc();
						startActivity(intent);
						finish();
					}
		  	    }
		  	  @Override
		  	  protected void onDestroy() {
		  		// Without this, onFinish would keep restarting the timer and writing to this
		  		// activity's views after it is finished.
		  		if (diapoTimer != null)
		  			diapoTimer.cancel();
		  		super.onDestroy();
		  	  }
		  	  @Override
		  	  public void onBackPressed() {
		  		// Back opens the App8shodan screen for this kata and finishes this one; super is
		  		// not called, so the default back handling does not run.
		  		Intent intent = new Intent("ellato.office.free.fr.App8shodan");
				Bundle bundle = new Bundle();
				bundle.putInt("kata", kata);
				bundle.putInt("petit",petit);
				intent.putExtras(bundle);
				startActivity(intent);
				System.gc();
		  	    finish();
		  	    return;
		  	  }
		//for auto-rotation
		  	  
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rotation restarts with the same mode and 1-based slide number, so the layout is rebuilt
		// for the new orientation at the same position.
		id = i+1;
		Intent intent = new Intent("ellato.office.free.fr.App8zoom");
		Bundle bundle = new Bundle();
		bundle.putInt("id", id);
		bundle.putInt("kata", kata);
		bundle.putInt("diapo", auto);
		bundle.putInt("petit",petit);
		intent.putExtras(bundle);
		System.gc();
		startActivity(intent);
		finish();
	}

	    //  Gesturing Detecting inner class; improvement for "onSwiperight" , onSwipeleft

	    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

	     @Override
	     public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,

	       float velocityY) {

	      // Minimum horizontal travel in pixels; shorter or vertical-only flings change nothing
	      // but are still reported as handled.
	      float sensitivity = 50;

	      // Finger moved left (start x larger than end x) shows the next slide; moved right shows
	      // the previous one.
	      if((e1.getX() - e2.getX()) > sensitivity){

	    	  swipeLeft();

	      }else if((e2.getX() - e1.getX()) > sensitivity){

	    	  swipeRight();

	      }

	      return true;

	     }

	    };

	    /**
	     * Field initialisers run in order, so simpleOnGestureListener above already exists when
	     * the detector is built.
	     */
	    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

	    @Override

	    public boolean onTouchEvent(MotionEvent event){

	     // Only touches no child view consumed reach this Activity method, and all of them go to
	     // the fling detector.
	     return gestureDetector.onTouchEvent(event);

	    } 

			}// fin zoom
