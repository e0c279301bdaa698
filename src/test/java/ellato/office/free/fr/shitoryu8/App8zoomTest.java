/*
 * Drives the zoom screen of kata 1 the way a user reaches it, by tapping a cell in the grid, and
 * checks what its swipes, slideshow button, loop button, back key and rotation show or start.
 * Helpers read the label and an image view's drawable resource, send a synthetic swipe, and
 * advance the main looper clock by one slideshow interval. Screens a button restarts are followed
 * with Device.next. Tests that need lifecycle steps keep the ActivityController from zoomAt.
 */
package ellato.office.free.fr.shitoryu8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class App8zoomTest {

    @Before
    public void memory() {
        Device.memory(2048);
    }

    /** Opens step id of kata 1 from its grid, as a user does from the start. */
    static ActivityController<? extends Activity> zoomAt(int id) {
        Activity shodan = App8shodanTest.kata(1);
        GridView grid = shodan.findViewById(R.id.grid);
        // Step ids count from 1 and grid positions from 0, so id 5 taps position 4.
        grid.performItemClick(grid.getAdapter().getView(id - 1, null, grid), id - 1, id - 1);
        // Returns the controller rather than the activity, so tests can pause, destroy or
        // reconfigure the zoom.
        return Device.follow(shodan);
    }

    static String label(Activity zoom) {
        return ((TextView) zoom.findViewById(R.id.zoom_text1)).getText().toString();
    }

    static int image(Activity zoom, int view) {
        return shadowOf(((ImageView) zoom.findViewById(view)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Sends down, move and up 10 ms apart at y 200; in these tests a right-to-left swipe (fromX
     * above toX) shows the next step and a left-to-right one the previous step.
     */
    static void fling(Activity zoom, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    static void slide() {
        // Moves the main looper clock 1900 ms, running what the slideshow posted in that span; in
        // these tests each call shows one more step.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
    }

    @Test
    public void flingsShowTheNextAndPreviousStepsAndWrapRound() {
        Activity zoom = zoomAt(1).get();
        assertEquals("Kata 1", ((TextView) zoom.findViewById(R.id.zoom_titre)).getText().toString());
        assertEquals("Musubi dachi", label(zoom));
        // The zoom image suffix is the step id minus one, so step 1 shows _5_0. On a default
        // screen it takes the original set, where the grid showed the mini one.
        assertEquals(R.drawable.iphone_original_5_0, image(zoom, R.id.zoom_img1));
        fling(zoom, 300, 100);
        assertEquals("Musubi dachi Lei", label(zoom));
        assertEquals(R.drawable.iphone_original_5_1, image(zoom, R.id.zoom_img1));
        // Two backward swipes from step 2 reach step 1 and then wrap to the last step, 65, which
        // shows image _5_64.
        fling(zoom, 100, 300);
        fling(zoom, 100, 300);
        assertEquals("Bunkai 05-03", label(zoom));
        assertEquals(R.drawable.iphone_original_5_64, image(zoom, R.id.zoom_img1));
        // A forward swipe from the last step wraps to step 1.
        fling(zoom, 300, 100);
        assertEquals("Musubi dachi", label(zoom));
        // A 20-pixel swipe leaves the step unchanged.
        fling(zoom, 300, 280);
        assertEquals("Musubi dachi", label(zoom));
    }

    @Test
    @Config(qualifiers = MainActivityTest.LARGE)
    public void largeScreenShowsTheZoomImages() {
        // Large screens use the zoom image set, so step 5 shows its _5_4.
        assertEquals(R.drawable.iphone_zoom_5_4, image(zoomAt(5).get(), R.id.zoom_img1));
    }

    @Test
    public void slideshowShowsTheNextStepsAndASecondPressGoesBackToSwiping() {
        Activity zoom = zoomAt(5).get();
        Button diapo = zoom.findViewById(R.id.button_diapo);
        ViewSwitcher switcher = zoom.findViewById(R.id.switcher);
        diapo.performClick();
        assertEquals("Stop", diapo.getText().toString());
        // While the slideshow runs, a swipe is ignored and the label stays at step 5.
        fling(zoom, 300, 100);
        assertEquals("Kosa dachi Jodan kote uke", label(zoom));
        slide();
        assertEquals("Shiko dachi Kote uke", label(zoom));
        // Slides alternate between the switcher's two children: step 6 lands in child 1 with
        // zoom_img11, and step 7 returns to child 0 with zoom_img1.
        assertEquals(1, switcher.getDisplayedChild());
        assertEquals(R.drawable.iphone_original_5_5, image(zoom, R.id.zoom_img11));
        slide();
        assertEquals("Sokumen", label(zoom));
        assertEquals(0, switcher.getDisplayedChild());
        assertEquals(R.drawable.iphone_original_5_6, image(zoom, R.id.zoom_img1));

        // The second press finishes the zoom and restarts it at the current step, 7, with diapo 0,
        // the swiping mode.
        diapo.performClick();
        assertTrue(zoom.isFinishing());
        Activity manual = Device.next(zoom);
        assertEquals(7, manual.getIntent().getIntExtra("id", 0));
        assertEquals(0, manual.getIntent().getIntExtra("diapo", -1));
        assertEquals("Sokumen", label(manual));
    }

    @Test
    public void slideshowButtonStartsTheSlideshowFromTheWaitingState() {
        // diapo 2 is the waiting state, where the button starts the slideshow on the same screen
        // instead of finishing it.
        Intent waiting = new Intent("ellato.office.free.fr.App8zoom").putExtra("id", 1).putExtra("kata", 1)
                .putExtra("diapo", 2);
        Activity zoom = Device.open(waiting).get();
        zoom.findViewById(R.id.button_diapo).performClick();
        assertFalse(zoom.isFinishing());
        assertEquals("Stop", ((Button) zoom.findViewById(R.id.button_diapo)).getText().toString());
        slide();
        // One interval moves from step 1 to step 2.
        assertEquals("Musubi dachi Lei", label(zoom));
    }

    @Test
    public void leavingDuringTheSlideshowStopsIt() {
        ActivityController<? extends Activity> controller = zoomAt(5);
        Activity zoom = controller.get();
        zoom.findViewById(R.id.button_diapo).performClick();
        zoom.onBackPressed();
        // Back starts the kata screen; the controller then pauses, stops and destroys the zoom, as
        // Android would once it finished.
        controller.pause().stop().destroy();
        // A further interval after destroy leaves the label at step 5, and a ZERO next task time
        // means nothing is left scheduled on the main looper.
        slide();
        assertEquals("Kosa dachi Jodan kote uke", label(zoom));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void loopReopensTheCurrentStepThroughApp8zoomer() {
        Activity zoom = zoomAt(5).get();
        fling(zoom, 300, 100);
        zoom.findViewById(R.id.loop).performClick();
        assertTrue(zoom.isFinishing());
        // peek leaves the intent queued, so Device.next below can still take it.
        Intent loop = shadowOf(zoom).peekNextStartedActivity();
        // The loop button uses the App8zoomer action, which resolves to another App8zoom at the
        // step the swipe reached, 6.
        assertEquals("ellato.office.free.fr.App8zoomer", loop.getAction());
        assertEquals(6, loop.getIntExtra("id", 0));
        assertEquals(1, loop.getIntExtra("kata", 0));
        assertEquals(1, loop.getIntExtra("petit", 0));
        Activity again = Device.next(zoom);
        assertTrue(again instanceof App8zoom);
        assertEquals("Shiko dachi Kote uke", label(again));
    }

    @Test
    public void backOpensTheKata() {
        Activity zoom = zoomAt(5).get();
        // Back from the zoom starts a fresh kata screen with its full 65-step grid.
        zoom.onBackPressed();
        assertTrue(zoom.isFinishing());
        Activity shodan = Device.next(zoom);
        assertTrue(shodan instanceof App8shodan);
        assertEquals(65, ((GridView) shodan.findViewById(R.id.grid)).getCount());
    }

    @Test
    public void rotationRelaunchesAtTheCurrentStepInTheCurrentMode() {
        ActivityController<? extends Activity> controller = zoomAt(5);
        Activity zoom = controller.get();
        zoom.findViewById(R.id.button_diapo).performClick();
        slide();
        // Adding land to the qualifiers before the change lets the new configuration carry
        // landscape.
        RuntimeEnvironment.setQualifiers("+land");
        // The zoom finishes on the change and restarts at the step reached, 6 after one interval,
        // with diapo 1 so the slideshow goes on.
        controller.configurationChange(new Configuration(zoom.getResources().getConfiguration()));
        assertTrue(zoom.isFinishing());
        Activity rotated = Device.next(zoom);
        assertEquals(6, rotated.getIntent().getIntExtra("id", 0));
        assertEquals(1, rotated.getIntent().getIntExtra("diapo", 0));
        assertEquals("Shiko dachi Kote uke", label(rotated));
        assertEquals("Stop", ((Button) rotated.findViewById(R.id.button_diapo)).getText().toString());
        slide();
        assertEquals("Sokumen", label(rotated));
    }

    @Test
    public void unknownKataShowsAToastAndClosesButAKataAbove6ShowsTheScreen() {
        // With no kata extra, the zoom shows a toast and finishes.
        Intent zoom = new Intent("ellato.office.free.fr.App8zoom").putExtra("id", 1);
        // The copy keeps this first intent without kata when putExtra below changes zoom.
        Activity none = Device.open(new Intent(zoom)).get();
        assertEquals("Unknow kata", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // Clears the recorded toast, so the null check sees only what the kata 7 screen shows.
        ShadowToast.reset();
        // kata 7 opens the screen with an empty label and starts nothing.
        Activity seven = Device.open(zoom.putExtra("kata", 7)).get();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(seven.isFinishing());
        assertEquals("", label(seven));
        assertNull(shadowOf(seven).getNextStartedActivity());
    }
}
