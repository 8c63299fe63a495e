/*
 * Writes one debug message to Android's log under the tag "GameLog".
 */
package com.util;

import android.util.Log;

/**
 * The game's debug log, onto Android's log.
 */
public class GameLog {
    public static void d(String msg) {
        Log.d("GameLog", msg);
    }
}
