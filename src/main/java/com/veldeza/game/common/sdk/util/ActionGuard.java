/*
 * One process-wide guard shared by every caller, synchronized so two threads cannot both pass
 * inside one interval.
 */
package com.veldeza.game.common.sdk.util;

import android.os.SystemClock;

/**
 * Drops repeated taps: a call within the interval of the last accepted one is blocked.
 */
public class ActionGuard {

    private static final long INTERVAL_MS = 1000;

    /**
     * Starts one interval in the past, so the first call is accepted: elapsedRealtime is never
     * below 0, which makes the gap at least 1000.
     */
    private static long lastAcceptedTime = -INTERVAL_MS;

    /**
     * Only an accepted call moves the window, and blocked calls do not extend it. Example: with a
     * call accepted at 5000 ms, one at 5600 is blocked and one at 6000 passes.
     */
    public static synchronized boolean isBlocked() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastAcceptedTime < INTERVAL_MS) {
            return true;
        }
        lastAcceptedTime = now;
        return false;
    }
}
