/*
 * Checks UtilAPI's entry points under Robolectric by reading what reaches Android's log, the alert
 * dialogs and the vibrator shadow. Each test first sets the static UnityActivity and clears the
 * place 4/5 counter, calls the API, then idles the main looper so queued work has run before
 * asserting. Finish is followed through the exit dialog, with System.exit intercepted.
 */
package com.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Vibrator;
import com.eltevo.KnifeHit.MyApplication;
import java.security.Permission;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilAPITest {
    Activity activity;
    UtilAPI api;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UtilAPI.UnityActivity = activity;
        api = UtilAPI.Instance();
        // Clears the counter that places 4 and 5 share, so each test counts from zero.
        api.j = 0;
    }

    static long logs(String tag, String msg) {
        // Counts entries whose tag and message both match exactly; Robolectric clears ShadowLog
        // between tests.
        return ShadowLog.getLogsForTag(tag).stream().filter(i -> i.msg.equals(msg)).count();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartsVivoSdkWithItsAppId() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The manifest's application class runs initSdk once when Robolectric creates it, before
        // any test method.
        assertEquals(1, logs("VivoUnionSDK", "initSdk YOUR_VIVO_APP_ID"));
    }

    @Test
    public void placeTwoCallsBackLoading() {
        assertEquals(0, api.sendAD(2));
        idle();
        assertEquals(1, logs("Unity", "Loading.AndroidCallBack(1)"));
    }

    @Test
    public void placesFourAndFiveShareOneCounterShowingEveryThirdCall() {
        int[] places = {4, 5, 0, 1, 7, 4, 5, 4};
        long[] shown = {0, 0, 0, 0, 0, 1, 1, 1};
        for (int i = 0; i < places.length; i++) {
            api.sendAD(places[i]);
            idle();
            // The count is cumulative: the third 4/5 call (index 5) logs once, and calls four and
            // five log nothing more.
            assertEquals(shown[i], logs("GameLog", "---->33333333333333333"));
        }
        assertEquals(5, api.j);
        // None of these places sends anything to Unity, unlike place 2.
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void exitGameReturnsOne() {
        assertEquals(1, api.ExitGame());
    }

    @Test
    public void finishCancelKeepsRunningAndExitEndsTheProcessAfter500ms() {
        api.Finish();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A full second shows nothing left queued after Cancel will finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());

        api.Finish();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One millisecond short of the 500 ms delay, the activity must still be running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(activity.isFinishing());
        int[] status = {-1};
        // checkExit records the status and throws, so System.exit cannot stop the JVM. The empty
        // checkPermission allows everything else, including the reset to null in the finally
        // block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int s) {
                status[0] = s;
                throw new SecurityException("exit");
            }
        });
        try {
            // The last millisecond runs the delayed task, which finishes the activity and calls
            // System.exit(0).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
        assertEquals(0, status[0]);
    }

    @Test
    public void vibrateVibratesForTheGivenMilliseconds() {
        api.Vibrate(150);
        idle();
        assertEquals(150, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }
}
