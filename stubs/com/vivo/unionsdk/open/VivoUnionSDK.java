// Stand-in for the vivo SDK, which is not to be had here: logs the app id and asks the exit question.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    /**
     * Only logs, ignoring context and debug, unlike the vivo SDK's real initialisation.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
        Log.d("VivoUnionSDK", "initSdk " + appId);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, w) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (d, w) -> callback.onExitCancel()).show();
    }
}
