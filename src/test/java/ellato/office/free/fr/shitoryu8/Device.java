/*
 * Starts screens for the tests as the system would: an intent is resolved through the package
 * manager, and Robolectric builds and sets up the matched activity with an explicit copy of that
 * intent. launch, next, follow and open all end in start, and only launch passes flags 0. memory
 * sets what ActivityManager reports, and the tests call it before a launch.
 */
package ellato.office.free.fr.shitoryu8;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part: the device's memory, the launcher's start, and each next screen started from
 * the intent the previous one sent, resolved through the manifest as Android does.
 */
final class Device {
    private Device() {}

    /** A 4 GB device with availMegs megabytes available. */
    static void memory(long availMegs) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Long arithmetic avoids int overflow: 2048 MB is 2^31 bytes, one past Integer.MAX_VALUE.
        info.totalMem = 4096L * 1048576L;
        info.availMem = availMegs * 1048576L;
        Context context = RuntimeEnvironment.getApplication();
        // The shadow ActivityManager then hands this info to the app's getMemoryInfo calls.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    static MainActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Flags 0 also accept filters that lack the DEFAULT category, which MATCH_DEFAULT_ONLY
        // would reject.
        return (MainActivity) start(main, 0).get();
    }

    /** The next screen that activity started, started as Android would start it. */
    static Activity next(Activity activity) {
        return follow(activity).get();
    }

    static ActivityController<? extends Activity> follow(Activity activity) {
        // This call removes the intent from the shadow's queue, so repeated calls follow
        // successive started screens.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return open(intent);
    }

    static ActivityController<? extends Activity> open(Intent intent) {
        // MATCH_DEFAULT_ONLY matches how startActivity resolves an implicit intent, requiring the
        // DEFAULT category.
        return start(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    private static ActivityController<? extends Activity> start(Intent intent, int flags) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, flags);
        assertNotNull("no screen answers " + intent, info);
        try {
            Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // The explicit copy keeps the action and extras and names the resolved class; setup
            // takes it through create, start, postCreate, resume and visible.
            return Robolectric.buildActivity(screen, new Intent(intent).setClassName(info.activityInfo.packageName,
                    info.activityInfo.name)).setup();
        } catch (ClassNotFoundException e) {
            // A resolved name with no class on the classpath fails the test like an assertion.
            throw new AssertionError(e);
        }
    }
}
