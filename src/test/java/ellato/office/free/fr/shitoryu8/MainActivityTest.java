/*
 * Checks the main screen started from the launcher intent. It covers the petit and petitb flags
 * the screen derives from screen size and available memory, its drawer items, link buttons and
 * back key, and the history pages reached from its image and options menu. Started screens are
 * followed through Device, links are checked from the recorded ACTION_VIEW intent, and layouts are
 * identified by the tag on the content root. Drawer closes animate, so tests run frames with
 * settle before reading the drawer state.
 */
package ellato.office.free.fr.shitoryu8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A 1280 by 800 dp screen; other tests reuse it to get the large layouts and images.
     */
    static final String LARGE = "w1280dp-h800dp";

    @Before
    public void memory() {
        // 600 MB is the boundary these tests probe: 599 on a large screen sets petit, and 600 does
        // not.
        Device.memory(600);
    }

    static Object layoutOf(Activity screen) {
        // The tests compare this with layout names, so each layout tags its root with its own
        // name.
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).getTag();
    }

    static void assertOpens(Activity screen, String url) {
        // Each call takes one intent off the queue, so consecutive calls check consecutive starts.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /** Draws a second of frames, as a device does, so that the drawer's animation ends. */
    static void settle(Activity screen) {
        // A 1 by 1 bitmap suffices, as drawing here only drives the drawer animation and the
        // pixels are thrown away.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            // 60 frames of 16 ms add up to 960 ms of main looper time.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void startsThroughTheLauncherIntent() {
        MainActivity main = Device.launch();
        assertTrue(main.getSupportActionBar() != null);
        assertFalse(main.isFinishing());
    }

    @Test
    public void smallScreenSetsPetitAndPetitb() {
        MainActivity main = Device.launch();
        // Taken together: a default screen at 600 MB sets both flags, a large screen at 600 MB
        // sets neither, and a large one at 599 MB sets only petit.
        assertEquals(1, main.petit);
        assertEquals(1, main.petitb);
    }

    @Test
    @Config(qualifiers = LARGE)
    public void largeScreenWith600MegabytesAvailableSetsNeither() {
        MainActivity main = Device.launch();
        assertEquals(0, main.petit);
        assertEquals(0, main.petitb);
    }

    @Test
    @Config(qualifiers = LARGE)
    public void lessThan600MegabytesAvailableSetsPetitAlone() {
        // Overrides the @Before value before the launch reads it.
        Device.memory(599);
        MainActivity main = Device.launch();
        assertEquals(1, main.petit);
        assertEquals(0, main.petitb);
    }

    @Test
    public void drawerKatasOpenTheKataAndCloseTheDrawer() {
        MainActivity main = Device.launch();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView nav = main.findViewById(R.id.nav_view);
        for (int k = 0; k < App8shodanTest.KATAS.length; k++) {
            // Opening without animation makes the drawer open at once, so the item has an open
            // drawer to close.
            drawer.openDrawer(GravityCompat.START, false);
            nav.getMenu().performIdentifierAction(App8shodanTest.KATAS[k], 0);
            settle(main);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Activity kata = Device.next(main);
            assertTrue(kata instanceof App8shodan);
            // Item k carries kata k+1 and petit 1 from the default screen.
            assertEquals(k + 1, kata.getIntent().getIntExtra("kata", 0));
            assertEquals(1, kata.getIntent().getIntExtra("petit", 0));
        }
    }

    @Test
    public void linksOpenTheirPages() {
        MainActivity main = Device.launch();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_facebook, 0);
        // Each link sends ACTION_VIEW with its page address as data.
        assertOpens(main, "https://www.facebook.com/example.user");
        nav.getMenu().performIdentifierAction(R.id.nav_twitter, 0);
        assertOpens(main, "https://twitter.com/exampleuser");
        nav.getMenu().performIdentifierAction(R.id.nav_contact, 0);
        assertOpens(main, "https://dojo-site.example/contact/");
        nav.getMenu().performIdentifierAction(R.id.nav_instagram, 0);
        assertOpens(main, "https://www.instagram.com/exampleuser/");
        // The floating button and the two inline icons reuse addresses of drawer items.
        main.findViewById(R.id.fab).performClick();
        assertOpens(main, "https://dojo-site.example/contact/");
        main.findViewById(R.id.facebook).performClick();
        assertOpens(main, "https://www.facebook.com/example.user");
        main.findViewById(R.id.twitter).performClick();
        assertOpens(main, "https://twitter.com/exampleuser");
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        MainActivity main = Device.launch();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back only closes the drawer and leaves the screen running; the second finishes
        // it.
        main.onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void imageOpensTheHistoryPageAndItsLinks() {
        MainActivity main = Device.launch();
        main.findViewById(R.id.imageView1).performClick();
        Activity history = Device.next(main);
        assertTrue(history instanceof App8history);
        // On a default screen the history page takes history4; the LARGE test below gets
        // history4b.
        assertEquals("history4", layoutOf(history));
        // Each of the four views opens its own page.
        history.findViewById(R.id.h3).performClick();
        assertOpens(history, "https://www.teacher-site.example/");
        history.findViewById(R.id.h5).performClick();
        assertOpens(history, "http://www.image-shop.example/");
        history.findViewById(R.id.hjcb1).performClick();
        assertOpens(history, "http://www.app-author.example/");
        history.findViewById(R.id.hjcb2).performClick();
        assertOpens(history, "http://www.dojo-club.example/");
    }

    @Test
    @Config(qualifiers = LARGE)
    public void historyPageOnALargeScreenShowsHistory4b() {
        MainActivity main = Device.launch();
        main.findViewById(R.id.imageView1).performClick();
        assertEquals("history4b", layoutOf(Device.next(main)));
    }

    @Test
    public void optionsMenuOpensHistory1ThenHistory2() {
        MainActivity main = Device.launch();
        shadowOf(main).clickMenuItem(R.id.action_history);
        Activity history1 = Device.next(main);
        assertTrue(history1 instanceof App8history1);
        assertEquals("history1", layoutOf(history1));
        history1.findViewById(R.id.next).performClick();
        // The next button finishes history1 and starts App8history2.
        assertTrue(history1.isFinishing());
        Activity history2 = Device.next(history1);
        assertTrue(history2 instanceof App8history2);
        assertEquals("history2", layoutOf(history2));
    }

    @Test
    @Config(qualifiers = LARGE)
    public void optionsMenuOnALargeScreenShowsTheLargeLayouts() {
        // main.petit is 1 here and petitb 0, yet App8history2 shows history2b, which it picks only
        // when its petit extra is not 1, so the extra it receives is not main.petit.
        Device.memory(599);
        MainActivity main = Device.launch();
        shadowOf(main).clickMenuItem(R.id.action_history);
        Activity history1 = Device.next(main);
        assertEquals("history1b", layoutOf(history1));
        history1.findViewById(R.id.next).performClick();
        assertEquals("history2b", layoutOf(Device.next(history1)));
    }
}
