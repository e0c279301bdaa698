/*
 * Builds the home screen of a portrait-only Android app. onCreate reads total and available
 * memory, the screen diagonal and the locale, and from them sets the petit and petitb flags. Those
 * flags later travel as extras on every intent that starts another activity by a custom action
 * string. The logo image, the floating button, the two image buttons, any options-menu item and
 * the navigation drawer items each start an activity, either by such an action string or by
 * ACTION_VIEW on a web address. Drawer kata items also record their number, 1 to 6, in kata before
 * sending it.
 */
package ellato.office.free.fr.shitoryu8;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.text.DecimalFormat;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private CharSequence mTitle;

    /**
     * Last kata number picked in the drawer; it stays 0 until a kata item is chosen, and is sent
     * as the "kata" extra.
     */
    int kata;

    /**
     * Set to 1 in onCreate when the rounded diagonal is under 7 inches or available memory is
     * under 600 MB, otherwise 0; sent as the "petit" extra with each kata.
     */
    int petit;
    /**
     * Set to 1 only by the screen-size test, never by low memory; sent as the "petitb" extra to
     * the screens started by the logo and the options menu.
     */
    int petitb;

    String indic = "firstime";

    String InchScreen;
    String DpiScreen;

    /**
     * Total device memory as text with its unit, built in onCreate.
     */
    String lastValue;

    /**
     * Starts as "high" and becomes "low" under the same conditions that set petit.
     */
    String logo;

    String lang1,lang2,lang3,lang4,lang5,lang6,lang7,lang8,lang9;

    String langue;



    /**
     * The "#.##" pattern keeps at most two fraction digits and drops trailing zeros, so 3.456
     * prints as "3.46" and 3.50 as "3.5".
     */
    DecimalFormat twoDecimalForm = new DecimalFormat("#.##");


    /**
     * The field initialisers for indic and twoDecimalForm run before this body; onCreate may later
     * overwrite these defaults.
     */
    public MainActivity() {
        lastValue = "";
        logo = "high";
        petit = 0;
        petitb = 0;

        kata = 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the activity to portrait, so the display sizes read below are always taken in that
        // orientation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_main);


        ActivityManager.MemoryInfo memi = new ActivityManager.MemoryInfo();

        ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);

        am.getMemoryInfo(memi);

        //Byte
        double kilobytes = (memi.totalMem / 1024.0);
        // The divisions run in double arithmetic, so each quotient keeps its fraction.
        double megabytes = (memi.totalMem / (1024.0 * 1024));
        double gigabytes = (memi.totalMem / (1024.0 * 1024 * 1024));




        // Picks the largest unit whose value is strictly above 1. For example, 3221225472 bytes is
        // exactly 3 GB and prints "3 GB". Exactly 1073741824 bytes gives gigabytes equal to 1,
        // which fails the test, so it prints "1024 MB".
        if (gigabytes > 1) {
            lastValue = "" + twoDecimalForm.format(gigabytes) + " GB";
        } else if (megabytes > 1) {
            lastValue = "" + twoDecimalForm.format(megabytes) + " MB";
        } else if (kilobytes > 1) {
            lastValue = "" + twoDecimalForm.format(kilobytes) + " KB";
        } else {
            lastValue = "" + twoDecimalForm.format(memi.totalMem) + " Byte";

        }
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // Integer division truncates. For example, 629145600 bytes available gives exactly 600,
        // which does not pass the under-600 test below.
        long availableMegs = mi.availMem / 1048576L;



        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts pixels to inches through dp at the 160 dpi baseline; screenInches is not read
        // afterwards.
        double x = Math.pow(dm.widthPixels / (double) (dm.density * 160.0f), 2);
        double y = Math.pow(dm.heightPixels / (double) (dm.density * 160.0f), 2);
        double screenInches = Math.sqrt(x + y);// Screen size





        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Uses the physical dpi reported for each axis. For example, 1080 px at 540 xdpi gives 2.0
        // and 1920 px at 480 ydpi gives 4.0, and the diagonal is the square root of 20, about
        // 4.472.
        double x2 = metrics.widthPixels / metrics.xdpi;
        double y2 = metrics.heightPixels / metrics.ydpi;
        double myinchesdouble = Math.sqrt(x2 * x2 + y2 * y2);
        float mulval = 10.0f;
        // Multiplying by 10, rounding and dividing keeps one decimal, so 4.472 becomes 44.72, then
        // 45, then 4.5.
        myinchesdouble = Math.round(myinchesdouble * mulval);
        myinchesdouble = myinchesdouble / mulval;
        InchScreen =  "inches: {}" + myinchesdouble;





        DisplayMetrics metrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics2);
        int widthPixels = metrics2.widthPixels;
        int heightPixels = metrics2.heightPixels;
        DpiScreen =  "The Android Screen is: " + widthPixels + " x " + heightPixels;


        // The test runs on the rounded value, so a true 6.96 inches rounds to 7.0 and does not
        // count as a small screen.
        if (myinchesdouble < 7) {
            logo = "low";
            petitb = 1;
            petit = 1;
        }
        // Low memory alone changes logo and petit but leaves petitb at 0.
        if (availableMegs < 600) {
            logo = "low";
            petit = 1;
        }

        Locale locale = Locale.getDefault();
        lang1 = locale.getDisplayName();
        lang2 = locale.getLanguage();
        lang3 = locale.getISO3Language();
        lang4 = locale.getCountry();
        lang5 = locale.getISO3Country();
        lang6 = locale.getDisplayCountry();
        lang7 = locale.getDisplayName();
        lang8 = locale.toString();
        lang9 = locale.getDisplayLanguage();

        // Only the exact display name "français" selects french; every other language, including
        // "English", ends up english.
        if (lang9.equals("français")) {
            langue = "french";
        } else if (lang9.equals("English")) {
            langue = "english";
        } else {
            langue = "english";
        }



        // The drawer toggle below is built with this same toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://dojo-site.example/contact/"));
                startActivity(intent);
			}
		});

        ImageView imv = (ImageView) findViewById(R.id.imageView1);
        imv.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The system resolves this custom action to whichever activity declares it,
                // passing only petitb.
                Intent appS = new Intent("ellato.office.free.fr.App8history");
                Bundle bundle = new Bundle();
                bundle.putInt("petitb", petitb);
                appS.putExtras(bundle);
                startActivity(appS);
            }
        });


        ImageButton facebook = (ImageButton) findViewById(R.id.facebook);
        facebook.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                Intent inte = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.user"));
                startActivity(inte);
            }

        });

        ImageButton twitter = (ImageButton) findViewById(R.id.twitter);
        twitter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent inte = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleuser"));
                startActivity(inte);

            }
        });


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,R.string.navigation_drawer_close
        );
        drawer.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Sends drawer item clicks to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

    }

    /**
     * When the drawer is open, a first Back press only closes it, and a second press leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Returning true makes the inflated menu show.
     */
    @SuppressWarnings("static-access")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * Every options item starts the same activity with petitb, whichever item was chosen, because
     * the item is never inspected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        Intent appS = new Intent("ellato.office.free.fr.App8history1");
        Bundle bundle = new Bundle();
        bundle.putInt("petitb", petitb);
        appS.putExtras(bundle);
        startActivity(appS);
        return true;
    }

    @SuppressWarnings("static-access")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {


        // Each kata case sets a title and kata, then sends kata and petit to the same action; the
        // last four cases open web pages. An id with no case skips straight to closing the drawer.
        switch (item.getItemId()) {
            case R.id.kata1:
                Intent appS0 = new Intent("ellato.office.free.fr.App8shodan");
                mTitle = getString(R.string.title_selection);
                kata = 1;
                Bundle bundle0 = new Bundle();
                bundle0.putInt("kata", kata);
                bundle0.putInt("petit", petit);
                appS0.putExtras(bundle0);
                startActivity(appS0);
                break;
            case R.id.kata2:
                Intent appS = new Intent("ellato.office.free.fr.App8shodan");

                mTitle = getString(R.string.title_section1b);
                kata = 2;

                Bundle bundle = new Bundle();
                bundle.putInt("kata", kata);
                bundle.putInt("petit", petit);
                appS.putExtras(bundle);
                startActivity(appS);
                break;
            case R.id.kata3:
                Intent appS1 = new Intent("ellato.office.free.fr.App8shodan");

                mTitle = getString(R.string.title_section2b);
                kata = 3;

                Bundle bundle1 = new Bundle();
                bundle1.putInt("kata", kata);
                bundle1.putInt("petit", petit);
                appS1.putExtras(bundle1);
                startActivity(appS1);
                break;
            case R.id.kata4:
                Intent appS2 = new Intent("ellato.office.free.fr.App8shodan");

                mTitle = getString(R.string.title_section3b);
                kata = 4;

                Bundle bundle2 = new Bundle();
                bundle2.putInt("kata", kata);
                bundle2.putInt("petit", petit);
                appS2.putExtras(bundle2);
                startActivity(appS2);
                break;
            case R.id.kata5:
                Intent appS3 = new Intent("ellato.office.free.fr.App8shodan");

                mTitle = getString(R.string.title_section4b);
                kata = 5;

                Bundle bundle3 = new Bundle();
                bundle3.putInt("kata", kata);
                bundle3.putInt("petit", petit);
                appS3.putExtras(bundle3);
                startActivity(appS3);
                break;
            case R.id.kata6:
                Intent appS4 = new Intent("ellato.office.free.fr.App8shodan");

                mTitle = getString(R.string.title_section5b);
                kata = 6;

                Bundle bundle4 = new Bundle();
                bundle4.putInt("kata", kata);
                bundle4.putInt("petit", petit);
                appS4.putExtras(bundle4);
                startActivity(appS4);
                break;




            case R.id.nav_facebook:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.facebook.com/example.user"));
                startActivity(intent);
                break;
            case R.id.nav_twitter:
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("https://twitter.com/exampleuser"));
                startActivity(intent1);
                break;
            case R.id.nav_contact:
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("https://dojo-site.example/contact/"));
                startActivity(intent2);
                break;
            case R.id.nav_instagram:
                Intent intent3 = new Intent(Intent.ACTION_VIEW);
                intent3.setData(Uri.parse("https://www.instagram.com/exampleuser/"));
                startActivity(intent3);
                break;

        }

        // The drawer closes after every selection, even one that has just started another
        // activity, and returning true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


}
