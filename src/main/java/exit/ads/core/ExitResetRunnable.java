/*
 * Only clears ExitState.backPressedOnce, so the moment it runs decides how long the double-BACK
 * window lasts.
 */
package exit.ads.core;

/**
 * Ends the double-BACK window, so a later BACK starts over.
 */
public final class ExitResetRunnable implements Runnable {
    @Override
    public void run() {
        ExitState.backPressedOnce = false;
    }
}
