/*
 * Drives UtilAPI the way the Unity side would, under Robolectric, and prints the captured log for
 * reading by hand; it asserts nothing.
 */
package com.util;

import android.app.Activity;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/** Does Unity's part: sets the activity and calls the entry points, then prints Android's log. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        UtilAPI.UnityActivity = Robolectric.buildActivity(Activity.class).setup().get();
        UtilAPI api = UtilAPI.Instance();
        // Place 2 answers Unity, and the last 4 is the third call on the shared 4/5 counter if
        // that counter starts at zero.
        for (int place : new int[] {2, 4, 5, 4}) {
            api.sendAD(place);
        }
        api.ExitGame();
        api.Vibrate(200);
        api.Finish();
        // Queued work, such as Finish's dialog, runs only now; no dialog button is clicked, so the
        // process never exits.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.getLogs().forEach(l -> System.out.println(l.tag + ": " + l.msg));
    }
}
