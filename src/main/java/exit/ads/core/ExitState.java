/*
 * One static flag for the whole process; ExitResetRunnable is what clears it again.
 */
package exit.ads.core;

/**
 * Set by the first BACK on the main menu; a second BACK while it is set leaves the app.
 */
public final class ExitState {
    public static boolean backPressedOnce;
}
