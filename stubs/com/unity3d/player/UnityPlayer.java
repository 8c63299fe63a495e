// Stand-in for the Unity engine, which is not to be had here: logs the message it would deliver.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String text) {
        Log.d("Unity", object + "." + method + "(" + text + ")");
    }
}
