/*
 * Clears the static activity references held by NotificationPermission and ActivityHolder, so
 * neither keeps a finished activity. Call it before the process is ended.
 */
package com.talverel.rotationmanager.bc;

import app.ui.ActivityHolder;
import app.ui.NotificationPermission;

/**
 * Clean-up before the splash ends the process: the static activity references are dropped.
 */
public final class AppExitHelper {

    public static void onExit() {
        NotificationPermission.activity = null;
        ActivityHolder.clear();
    }
}
