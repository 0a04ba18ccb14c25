/*
 * Drives the app under Robolectric the way a launch from the home screen would. The splash is
 * built from the package's launcher intent. The main looper then advances one second at a time
 * until the splash starts an activity, and that intent is used to build the main menu. The menu's
 * visible texts are printed depth-first, and its decor view is laid out at a fixed phone size and
 * drawn into a PNG. If the splash does not reach the main menu, the run ends with an
 * AssertionError.
 */
package com.talverel.rotationmanager.bc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.talverel.rotationmanager.bc.view.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

/**
 * The start command (README): boots the app as a phone does, from the Application through the
 * launcher's splash to the main menu, prints what the main menu shows and writes its picture to
 * target/start-screen.png. Not one of the tests: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What a user grants: notifications, and display over other apps for the overlay.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The overlay permission is a Settings switch, not a runtime grant, so it needs a call of
        // its own.
        ShadowSettings.setCanDrawOverlays(true);
        // The system creates the manifest's providers; this one reports when the app comes to the front.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The manifest's launcher intent is passed, so the splash sees the same action and
        // categories that a home-screen launch carries.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        System.out.println("Application: " + app.getClass().getName() + ", launcher: " + splash.getClass().getName());

        Intent next = null;
        // Runs for up to 30 simulated seconds. Each pass runs the tasks due in the next second and
        // then checks for a started activity, so a splash that waits 3 s is caught on the third
        // pass.
        for (int second = 0; second < 30 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(app).getNextStartedActivity();
        }
        // A null intent, or one for any other class, means the splash went somewhere else or
        // nowhere.
        if (next == null || !StartActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the splash did not open the main menu: " + next);
        }
        StartActivity menu = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // Runs the work the menu posted during setup, so the printout shows its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Main menu (" + menu.getClass().getSimpleName() + ") shows:");
        print(menu.getWindow().getDecorView(), "  ");

        View root = menu.getWindow().getDecorView();
        // EXACTLY specs give the view tree a fixed 1080 by 2220 pixel size, whatever the
        // configured screen is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2220);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2220, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the main menu: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // GONE and INVISIBLE views are skipped together with their whole subtrees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are printed too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The indent is passed on unchanged, so the output is a flat list in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
