/*
 * Bridges calls from the Unity game to Android and the vivo SDK through one shared instance
 * returned by Instance(). Each method that touches the UI posts its work to the activity stored in
 * UnityActivity, so that field must be assigned before sendAD, Finish or Vibrate run, or they
 * throw NullPointerException. sendAD dispatches on an ad-place number, and places 4 and 5 share
 * the counter in isShowAd. Finish shows the vivo exit dialog and ends the process on confirmation,
 * and Vibrate drives the device vibrator.
 */
package com.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UtilAPI {

    public static Activity UnityActivity;
    static boolean falg = true;
    private static UtilAPI sInstance = null;
    public int j = 0;
    private Handler handler = new Handler();
    Handler handlers = new Handler();

    public UtilAPI() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards, so j keeps
     * counting across every call.
     */
    public static UtilAPI Instance() {
        if (sInstance == null) {
            sInstance = new UtilAPI();
        }
        return sInstance;
    }

    /**
     * Returns 0 at once, and the switch runs later on the UI thread. Place 2 replies "1" to the
     * AndroidCallBack method of the Unity object named Loading.
     */
    public int sendAD(final int place) {
        GameLog.d("================>come in sendAD:" + place);
        UnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (place) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        UnityPlayer.UnitySendMessage("Loading", "AndroidCallBack", "1");
                        break;
                    case 4:
                        if (isShowAd()) {
                            GameLog.d("---->33333333333333333");
                        }
                        break;
                    case 5:
                        if (isShowAd()) {
                            GameLog.d("---->33333333333333333");
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        return 0;
    }

    // Every third call returns true
    public boolean isShowAd() {

        // j starts at 0, so the first and second calls return false, and the third gives 3 % 3 ==
        // 0 and returns true. Places 4 and 5 advance the same count.
        j++;
        GameLog.d("---->i:" + j + ",%:" + j % 3);
        if (j % 3 == 0) {
            return true;
        }


        return false;
    }

    public int ExitGame() {
        GameLog.d("====================come in this exitGame!!");
        return 1;
    }

    public int Finish() {
        GameLog.d("====================come in this DoExitGame!!");
        UnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.exit(UnityActivity, new VivoExitCallback() {
                    @Override
                    public void onExitConfirm() {
                        // Waits 500 ms, then finishes the activity and ends the process with
                        // System.exit(0).
                        handlers.postDelayed(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     GameLog.d("====================come in this   handler!!");
                                                     UnityActivity.finish();
                                                     System.exit(0);
                                                 }
                                             }
                                , 500);
                    }

                    @Override
                    public void onExitCancel() {

                    }
                });
            }
        });


        return 0;
    }

    public void Vibrate(final int time) {
        GameLog.d("===========================come in Vibrate,time:" + time);
        UnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Vibrator vibrator = (Vibrator) UnityActivity.getSystemService(Context.VIBRATOR_SERVICE);
                // The int time is passed to the vibrator as a duration in milliseconds.
                vibrator.vibrate(time);
            }
        });
    }

}
