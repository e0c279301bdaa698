/*
 * Shows the step list for one kata, chosen by the "kata" intent extra, and opens a zoom screen
 * when the user picks an entry. onCreate first measures the device: total and free RAM, and the
 * screen size in inches and pixels. A diagonal under 7 inches sets the small-screen flags. It then
 * reads "kata" and "petit" from the launching intent. For kata 1 it fills a GridView through
 * CustomGrid with 65 labels and matching drawables, using the iphone_original set on larger
 * screens. Every other value shows a layout with one image button and a title picked by the
 * number. Both paths start the same zoom action with the same extras and then finish this
 * activity.
 */
package ellato.office.free.fr.shitoryu8;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * All state lives in fields set during onCreate. The anonymous click listeners read kata, petit
 * and auto through the outer instance when the user clicks, so they see whatever values onCreate
 * left there.
 */
public class App8shodan extends Activity {

    /**
     * Before the kata 1 grid is built, this array is replaced by a copy of web5. The other branch
     * never reads it, so these 29 labels never reach the adapter in onCreate.
     */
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
            "29-Musubi",
    };

    /**
     * Drawable ids paired by index with webMVC. Like webMVC, this array is overwritten, here from
     * imageId5, before the adapter receives it.
     */
    int[] imageIdMVC = {
            R.drawable.iphone_mini_5_0,
            R.drawable.iphone_mini_5_1,
            R.drawable.iphone_mini_5_2,
            R.drawable.iphone_mini_5_3,
            R.drawable.iphone_mini_5_4,
            R.drawable.iphone_mini_5_5,
            R.drawable.iphone_mini_5_6,
            R.drawable.iphone_mini_5_7,
            R.drawable.iphone_mini_5_8,
            R.drawable.iphone_mini_5_9,
            R.drawable.iphone_mini_5_10,
            R.drawable.iphone_mini_5_11,
            R.drawable.iphone_mini_5_12,
            R.drawable.iphone_mini_5_13,
            R.drawable.iphone_mini_5_14,
            R.drawable.iphone_mini_5_15,
            R.drawable.iphone_mini_5_16,
            R.drawable.iphone_mini_5_17,
            R.drawable.iphone_mini_5_18,
            R.drawable.iphone_mini_5_19,
            R.drawable.iphone_mini_5_20,
            R.drawable.iphone_mini_5_21,
            R.drawable.iphone_mini_5_22,
            R.drawable.iphone_mini_5_23,
            R.drawable.iphone_mini_5_24,
            R.drawable.iphone_mini_5_25,
            R.drawable.iphone_mini_5_26,
            R.drawable.iphone_mini_5_27,
            R.drawable.iphone_mini_5_28,
    };

    GridView gridMVC;

    /**
     * Holds 65 labels: 45 numbered steps, then 20 Bunkai entries. Label i goes with imageId5[i],
     * and the grid click sends i+1 as the "id" extra, so "Bunkai 05-03" at index 64 is sent as id
     * 65.
     */
    String[] web5 = {
            "01-Musubi dachi",
            "02-Musubi dachi Lei",
            "03-Heisoku dachi Migi haito gedan Hidari shuto gedan Kamae",
            "04-Kosa dachi Gedan nagashi uke",
            "05-Kosa dachi Jodan kote uke",
            "06-Shiko dachi Kote uke",
            "07-Sokumen",
            "08-Shiko dachi Ryote bo uke",
            "09-Sokumen",
            "10-Heisoku dachi Migi mawashi uke Migi gedan harai uke",
            "11-Shiko dachi Ryote bo uke",
            "12-Moto dachi Koshi Kamae",
            "13-Migi chudan haito Migi chudan maegeri",
            "14-Zenkutsu dachi Hidari yoko barai",
            "15-Soto hachiji dachi Migi chudan zuki",
            "16-Soto hachiji dachi Hidari chudan zuki",
            "17-Kokutsu dachi Hidari Gedan Barai",
            "18-Kokutsu dachi Migi Gedan Barai",
            "19-Neko ashi dachi Migi shuto uke",
            "20-Neko ashi dachi Hidari shuto uke",
            "21-Hidari neko ashi dachi Chudan Kakete",
            "22-Migi maegeri",
            "23-Yori hashi Ryo koshi kamae",
            "24-Hidari neko ashi dachi Ryote chudan yoko uke",
            "25-Sokumen",
            "26-Yori hashi neko hashi Ryote uraken uchi",
            "27-Sokumen",
            "28-Shiko dachi Chudan morote zuki",
            "29-Sokumen",
            "30-Hidari moto dachi Yoko barai",
            "31-Migi moto dachi Chudan zuki",
            "32-Hiza uke",
            "33-Migi neko ashi dachi Chudan morote zuki",
            "34-Sokumen",
            "35-Hidari neko ashi dachi Chudan morote zuki",
            "36-Sokumen",
            "37-Migi neko ashi dachi Chudan morote zuki",
            "38-Sokumen",
            "39-Hidari neko ashi dachi Chudan shuto uke",
            "40-Yori hashi Neko ashi",
            "41-Neko ashi Shuto uke",
            "42-Heisoku dachi kamae",
            "43-Musubi dachi",
            "44-Muusubi dachi Lei",
            "45-Musubi",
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
            "Bunkai 05-03",
    };

    /**
     * Holds 65 ids, indices 0 to 64, one per web5 label. On screens of 7 inches or more it is
     * replaced by a copy of imageId5b before the grid uses it.
     */
    int[] imageId5 = {
            R.drawable.iphone_mini_5_0,
            R.drawable.iphone_mini_5_1,
            R.drawable.iphone_mini_5_2,
            R.drawable.iphone_mini_5_3,
            R.drawable.iphone_mini_5_4,
            R.drawable.iphone_mini_5_5,
            R.drawable.iphone_mini_5_6,
            R.drawable.iphone_mini_5_7,
            R.drawable.iphone_mini_5_8,
            R.drawable.iphone_mini_5_9,
            R.drawable.iphone_mini_5_10,
            R.drawable.iphone_mini_5_11,
            R.drawable.iphone_mini_5_12,
            R.drawable.iphone_mini_5_13,
            R.drawable.iphone_mini_5_14,
            R.drawable.iphone_mini_5_15,
            R.drawable.iphone_mini_5_16,
            R.drawable.iphone_mini_5_17,
            R.drawable.iphone_mini_5_18,
            R.drawable.iphone_mini_5_19,
            R.drawable.iphone_mini_5_20,
            R.drawable.iphone_mini_5_21,
            R.drawable.iphone_mini_5_22,
            R.drawable.iphone_mini_5_23,
            R.drawable.iphone_mini_5_24,
            R.drawable.iphone_mini_5_25,
            R.drawable.iphone_mini_5_26,
            R.drawable.iphone_mini_5_27,
            R.drawable.iphone_mini_5_28,
            R.drawable.iphone_mini_5_29,
            R.drawable.iphone_mini_5_30,
            R.drawable.iphone_mini_5_31,
            R.drawable.iphone_mini_5_32,
            R.drawable.iphone_mini_5_33,
            R.drawable.iphone_mini_5_34,
            R.drawable.iphone_mini_5_35,
            R.drawable.iphone_mini_5_36,
            R.drawable.iphone_mini_5_37,
            R.drawable.iphone_mini_5_38,
            R.drawable.iphone_mini_5_39,
            R.drawable.iphone_mini_5_40,
            R.drawable.iphone_mini_5_41,
            R.drawable.iphone_mini_5_42,
            R.drawable.iphone_mini_5_43,
            R.drawable.iphone_mini_5_44,
            R.drawable.iphone_mini_5_45,
            R.drawable.iphone_mini_5_46,
            R.drawable.iphone_mini_5_47,
            R.drawable.iphone_mini_5_48,
            R.drawable.iphone_mini_5_49,
            R.drawable.iphone_mini_5_50,
            R.drawable.iphone_mini_5_51,
            R.drawable.iphone_mini_5_52,
            R.drawable.iphone_mini_5_53,
            R.drawable.iphone_mini_5_54,
            R.drawable.iphone_mini_5_55,
            R.drawable.iphone_mini_5_56,
            R.drawable.iphone_mini_5_57,
            R.drawable.iphone_mini_5_58,
            R.drawable.iphone_mini_5_59,
            R.drawable.iphone_mini_5_60,
            R.drawable.iphone_mini_5_61,
            R.drawable.iphone_mini_5_62,
            R.drawable.iphone_mini_5_63,
            R.drawable.iphone_mini_5_64,
    };

    /**
     * Has the same 65 entries as imageId5, so copying it over imageId5 keeps every label matched
     * to an image at the same index.
     */
    int[] imageId5b = {
            R.drawable.iphone_original_5_0,
            R.drawable.iphone_original_5_1,
            R.drawable.iphone_original_5_2,
            R.drawable.iphone_original_5_3,
            R.drawable.iphone_original_5_4,
            R.drawable.iphone_original_5_5,
            R.drawable.iphone_original_5_6,
            R.drawable.iphone_original_5_7,
            R.drawable.iphone_original_5_8,
            R.drawable.iphone_original_5_9,
            R.drawable.iphone_original_5_10,
            R.drawable.iphone_original_5_11,
            R.drawable.iphone_original_5_12,
            R.drawable.iphone_original_5_13,
            R.drawable.iphone_original_5_14,
            R.drawable.iphone_original_5_15,
            R.drawable.iphone_original_5_16,
            R.drawable.iphone_original_5_17,
            R.drawable.iphone_original_5_18,
            R.drawable.iphone_original_5_19,
            R.drawable.iphone_original_5_20,
            R.drawable.iphone_original_5_21,
            R.drawable.iphone_original_5_22,
            R.drawable.iphone_original_5_23,
            R.drawable.iphone_original_5_24,
            R.drawable.iphone_original_5_25,
            R.drawable.iphone_original_5_26,
            R.drawable.iphone_original_5_27,
            R.drawable.iphone_original_5_28,
            R.drawable.iphone_original_5_29,
            R.drawable.iphone_original_5_30,
            R.drawable.iphone_original_5_31,
            R.drawable.iphone_original_5_32,
            R.drawable.iphone_original_5_33,
            R.drawable.iphone_original_5_34,
            R.drawable.iphone_original_5_35,
            R.drawable.iphone_original_5_36,
            R.drawable.iphone_original_5_37,
            R.drawable.iphone_original_5_38,
            R.drawable.iphone_original_5_39,
            R.drawable.iphone_original_5_40,
            R.drawable.iphone_original_5_41,
            R.drawable.iphone_original_5_42,
            R.drawable.iphone_original_5_43,
            R.drawable.iphone_original_5_44,
            R.drawable.iphone_original_5_45,
            R.drawable.iphone_original_5_46,
            R.drawable.iphone_original_5_47,
            R.drawable.iphone_original_5_48,
            R.drawable.iphone_original_5_49,
            R.drawable.iphone_original_5_50,
            R.drawable.iphone_original_5_51,
            R.drawable.iphone_original_5_52,
            R.drawable.iphone_original_5_53,
            R.drawable.iphone_original_5_54,
            R.drawable.iphone_original_5_55,
            R.drawable.iphone_original_5_56,
            R.drawable.iphone_original_5_57,
            R.drawable.iphone_original_5_58,
            R.drawable.iphone_original_5_59,
            R.drawable.iphone_original_5_60,
            R.drawable.iphone_original_5_61,
            R.drawable.iphone_original_5_62,
            R.drawable.iphone_original_5_63,
            R.drawable.iphone_original_5_64,
    };

    String[] web9 = {
            "01-Musubi dachi",
    };

    int[] imageId9 = {
            R.drawable.allkatasbur,
    };

    GridView grid5;
    GridView grid9;
    /**
     * kata holds the intent extra. auto is never assigned anywhere else in this class, so every
     * zoom intent carries "diapo" as 0.
     */
    int kata,auto = 0;

    /**
     * "#.##" drops trailing zeros, so 2.50 formats as "2.5" and 3.0 as "3".
     */
    DecimalFormat twoDecimalForm = new DecimalFormat("#.##");

    /**
     * Only lastValue starts as "". InchScreen and DpiScreen stay null until onCreate fills them.
     */
    String InchScreen,DpiScreen,lastValue = "";
    String logo = "high";
    /**
     * petit ends up holding the intent extra, while petitb keeps the screen check result: 1 under
     * 7 inches, otherwise 0.
     */
    int petit,petitb = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)

    {

        super.onCreate(savedInstanceState);

        // totalMem is the device's total RAM in bytes. Its formatted size goes into lastValue, and
        // it also serves as the divisor for the free-memory ratio below.
        ActivityManager activityManager = (ActivityManager)  getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long actualMem = memoryInfo.totalMem;

        // The total in KB, MB and GB. For example, 3,000,000,000 bytes gives about 2929687.5 KB,
        // 2861.02 MB and 2.79 GB.
        double kilobytes = actualMem / 1024.0;
        double megabytes = actualMem / 1048576.0;
        double gigabytes = actualMem / 1073741824.0;

        // The checks go from the largest divisor down, so the first quotient above 1 picks the
        // suffix, and "#.##" keeps up to two decimals.
        if (gigabytes > 1) {
            lastValue = twoDecimalForm.format(gigabytes).concat(" GB");
        } else if (megabytes > 1) {
            // Reached when total RAM is at most 1 GB, for example 536,870,912 bytes, which gives
            // 512 MB and "512 MB".
            lastValue = twoDecimalForm.format(megabytes).concat(" MB");
        } else if (kilobytes > 1) {
            lastValue = twoDecimalForm.format(kilobytes).concat(" KB");
        } else {
            lastValue = twoDecimalForm.format(actualMem).concat(" Byte");
        }


        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager2 = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager2.getMemoryInfo(mi);
        // Whole megabytes, with the fraction dropped by long division: 1,500,000,000 free bytes
        // give 1430.
        long availableMegs2 = mi.availMem / 1048576L;
        long availableMegs2p = mi.availMem / actualMem;

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int widthScreen = size.x;
        int heightScreen = size.y;

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Assumes 160 dpi per unit of logical density. Density 2.0 gives 320, so a 1080 x 1920
        // screen is 3.375 by 6.0 inches, with a diagonal of about 6.88.
        double dpi = dm.density * 160;
        double resX = Math.pow(dm.widthPixels / dpi, 2);
        double resY = Math.pow(dm.heightPixels / dpi, 2);
        double finalInch = Math.sqrt(resX + resY);

        DisplayMetrics dm0 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm0);
        // Uses the physical xdpi and ydpi instead of the density bucket, so the result can differ
        // from finalInch. At 420 dpi, 1080 x 1920 gives 2.571 and 4.571 inches, and the diagonal
        // is about 5.245.
        double x0 = Math.pow(dm0.widthPixels / dm0.xdpi, 2);
        double y0 = Math.pow(dm0.heightPixels / dm0.ydpi, 2);
        // Scaling by 10 before rounding and dividing by 10 after keeps one decimal: 5.245 becomes
        // 52.45, rounds to 52, and yields 5.2.
        double screenInches0 = Math.round(Math.sqrt(x0 + y0) * 10);
        double screenInches = screenInches0/10;
        // Produces text such as "inches: {}5.2".
        InchScreen = "inches: {}" + screenInches;

        DisplayMetrics dm1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm1);
        int widthPixel = dm1.widthPixels;
        int heightPixel = dm1.heightPixels;
        // Produces text such as "The Android Screen is: 1080 x 1920".
        DpiScreen = "The Android Screen is: "  + dm1.widthPixels +  " x "+ dm1.heightPixels;

        // The petit set here is overwritten two lines later by the intent extra. Only petitb and
        // logo keep the result of this size check.
        if(screenInches < 7) { logo = "low"; petit = 1; petitb = 1; }

        // The launching intent must carry extras, or getExtras returns null and the getInt calls
        // throw. A missing "kata" key reads as 0 and falls to the last title branch.
        Bundle extras = getIntent().getExtras();
        kata = extras.getInt("kata");
        petit = extras.getInt("petit");
        // The blot layout is set before the kata check, so the kata 1 branch can find text10 and
        // the grid. The other branch replaces it with jcb.
        setContentView(R.layout.blot);

        if(kata == 1) {
            // petit here comes from the intent extra, not from this device's screen check, so the
            // caller decides the smaller title text.
            if(petit == 1) {
                TextView titre0 = (TextView)findViewById(R.id.text10);
                titre0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            // petitb is 0 only when the measured diagonal is 7 inches or more.
            if(petitb == 0) {
                imageId5 = Arrays.copyOf(imageId5b, imageId5b.length);
            }
            setTitle("Kata "+getString(R.string.title_section0b)+" by Alex MARTIN");

            // Both copies have 65 entries, so grid position n shows web5[n] with the image at the
            // same index. When the screen branch above ran, that image comes from imageId5b.
            webMVC = Arrays.copyOf(web5, web5.length);
            imageIdMVC = Arrays.copyOf(imageId5, imageId5.length);
            TextView titre = (TextView)findViewById(R.id.text10);
            titre.setText(getString(R.string.title_section0b));

            {

                // The adapter gets this activity as context, followed by the label array and the
                // id array in that order.
                CustomGrid adapter = new CustomGrid(App8shodan.this, webMVC, imageIdMVC);
                gridMVC = (GridView) findViewById(R.id.grid);
                gridMVC.setAdapter(adapter);

                gridMVC.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The target is resolved by the action string
                        // "ellato.office.free.fr.App8zoom", not by a class, so it must match an
                        // intent filter declared for the zoom activity.
                        Intent intentZoom = new Intent("ellato.office.free.fr.App8zoom");
                        Bundle extras = new Bundle();
                        extras.putInt("id", position+1);
                        extras.putInt("kata", kata);
                        extras.putInt("petit", petit);
                        extras.putInt("diapo", auto);
                        intentZoom.putExtras(extras);
                        startActivity(intentZoom);
                        // System.gc only asks the runtime to collect. finish() then removes this
                        // screen, so Back from the zoom screen does not return here.
                        System.gc();
                        finish();
                    }
                });
            }
        } else {
            // Replaces the blot layout set earlier. The titles and the button below are looked up
            // in jcb.
            setContentView(R.layout.jcb);
            // Maps kata 2, 3, 4 and 5 to title_section1b through title_section4b. Any other value,
            // including 0 from a missing extra or 6 and above, shows title_section5b.
            if(kata == 2) {
                setTitle("Kata "+getString(R.string.title_section1b)+" by Alex MARTIN");
                TextView titre = (TextView)findViewById(R.id.text10);
                titre.setText(getString(R.string.title_section1b));
            } else if(kata == 3) {
                setTitle("Kata "+getString(R.string.title_section2b)+" by Alex MARTIN");
                TextView titre = (TextView)findViewById(R.id.text10);
                titre.setText(getString(R.string.title_section2b));
            } else if(kata == 4) {
                setTitle("Kata "+getString(R.string.title_section3b)+" by Alex MARTIN");
                TextView titre = (TextView)findViewById(R.id.text10);
                titre.setText(getString(R.string.title_section3b));
            } else if(kata == 5) {
                setTitle("Kata "+getString(R.string.title_section4b)+" by Alex MARTIN");
                TextView titre = (TextView)findViewById(R.id.text10);
                titre.setText(getString(R.string.title_section4b));
            } else {
                setTitle("Kata "+getString(R.string.title_section5b)+" by Alex MARTIN");
                TextView titre = (TextView)findViewById(R.id.text10);
                titre.setText(getString(R.string.title_section5b));
            }

            // This button is the only click target in this branch, and its handler sends the same
            // extras as the grid path.
            ImageButton allkatabur = (ImageButton) findViewById(R.id.allkatabur);

            allkatabur.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentZoom = new Intent("ellato.office.free.fr.App8zoom");
                    Bundle extras = new Bundle();
                    // The id sent is always 3, whatever kata value this screen was opened with.
                    extras.putInt("id", 3);
                    extras.putInt("kata", kata);
                    extras.putInt("petit", petit);
                    extras.putInt("diapo", auto);
                    intentZoom.putExtras(extras);
                    startActivity(intentZoom);
                    System.gc();
                    finish();
                }
            });
        }

    }

}
