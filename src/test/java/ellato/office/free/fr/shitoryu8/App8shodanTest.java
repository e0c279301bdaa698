/*
 * Checks the kata grid screen as a user reaches it: the app is launched from its launcher intent,
 * a drawer item opens the kata, and each next screen is started from the intent the previous one
 * recorded. Kata 1's test reads cells straight from the adapter and taps one to reach the zoom.
 * The loop over katas 2 to 6 presses the history button and follows the zoom on to App8history2.
 * Memory is set before each test because the launch reads it.
 */
package ellato.office.free.fr.shitoryu8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class App8shodanTest {
    /**
     * Drawer item ids in kata order; kata(n) reads entry n-1, so n runs from 1 to 6.
     */
    static final int[] KATAS = {R.id.kata1, R.id.kata2, R.id.kata3, R.id.kata4, R.id.kata5, R.id.kata6};

    @Before
    public void memory() {
        // 2048 MB sits above the 600 MB mark probed in MainActivityTest, so only the screen size
        // picks the small or large images.
        Device.memory(2048);
    }

    /** Opens kata from the drawer of the app, started through its launcher intent. */
    static Activity kata(int kata) {
        MainActivity main = Device.launch();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(KATAS[kata - 1], 0);
        return Device.next(main);
    }

    static int imageOf(View step) {
        // Returns the resource id the shadow drawable recorded when the image was set, so it can
        // be compared with R.drawable ids.
        return shadowOf(((ImageView) step.findViewById(R.id.grid_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void kata1ShowsItsStepsAndATapOpensTheStep() {
        Activity shodan = kata(1);
        assertEquals("Kata 1 by Alex MARTIN", shodan.getTitle().toString());
        GridView grid = shodan.findViewById(R.id.grid);
        assertEquals(65, grid.getCount());
        // A null convertView makes the adapter inflate a fresh cell, whatever the grid has laid
        // out.
        View step = grid.getAdapter().getView(4, null, grid);
        assertEquals("05-Kosa dachi Jodan kote uke", ((TextView) step.findViewById(R.id.grid_text)).getText().toString());
        // Labels count from 1 and image suffixes from 0: position 4 gives label 05 and image _5_4,
        // and position 64 gives the last image, _5_64.
        assertEquals(R.drawable.iphone_mini_5_4, imageOf(step));
        assertEquals(R.drawable.iphone_mini_5_64, imageOf(grid.getAdapter().getView(64, null, grid)));

        // The tap finishes the grid and starts the zoom at id = position + 1, here 5.
        grid.performItemClick(step, 4, 4);
        assertTrue(shodan.isFinishing());
        Activity zoom = Device.next(shodan);
        assertTrue(zoom instanceof App8zoom);
        assertEquals(5, zoom.getIntent().getIntExtra("id", 0));
        assertEquals(1, zoom.getIntent().getIntExtra("kata", 0));
        assertEquals(1, zoom.getIntent().getIntExtra("petit", 0));
        // The default -1 tells a diapo sent as 0 apart from a missing one.
        assertEquals(0, zoom.getIntent().getIntExtra("diapo", -1));
    }

    @Test
    @Config(qualifiers = MainActivityTest.LARGE)
    public void kata1OnALargeScreenShowsTheOriginalImages() {
        // Under LARGE the same cell shows the original image set instead of the mini one.
        GridView grid = kata(1).findViewById(R.id.grid);
        assertEquals(R.drawable.iphone_original_5_4, imageOf(grid.getAdapter().getView(4, null, grid)));
    }

    @Test
    public void katas2To6ShowTheirTitleAndOpenTheHistoryThroughTheZoom() {
        // Each pass relaunches the app, so no screen carries over from the previous kata.
        for (int kata = 2; kata <= 6; kata++) {
            Activity shodan = kata(kata);
            assertEquals("Kata " + kata + " by Alex MARTIN", shodan.getTitle().toString());
            assertEquals("" + kata, ((TextView) shodan.findViewById(R.id.text10)).getText().toString());
            shodan.findViewById(R.id.allkatabur).performClick();
            assertTrue(shodan.isFinishing());
            Activity zoom = Device.next(shodan);
            // The history button opens the zoom at step 3 for the same kata, and that zoom
            // finishes at once, handing on to App8history2 in its small layout.
            assertEquals(3, zoom.getIntent().getIntExtra("id", 0));
            assertEquals(kata, zoom.getIntent().getIntExtra("kata", 0));
            assertTrue(zoom.isFinishing());
            Activity history2 = Device.next(zoom);
            assertTrue(history2 instanceof App8history2);
            assertEquals("history2", MainActivityTest.layoutOf(history2));
        }
    }
}
