package com.torlanix.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import app.startup.IdResources;
import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app under Robolectric: the back-end stand-in first (StubBackendRunner), then NyApp from the
 * manifest, then the manifest's LAUNCHER activity and the screen its start-up opens; prints the visible texts
 * and writes a PNG.
 * Not matched by surefire's default includes, so `mvn test` skips it.
 */
@RunWith(StubBackendRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null || intent.getComponent() == null) {
            throw new IllegalStateException("the manifest names no LAUNCHER activity yet");
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("launcher activity: " + cls.getName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // the launcher runs the start-up against the stand-in, then opens the next screen (or shows a notice)
        long end = System.currentTimeMillis() + 30000;
        while (Shadows.shadowOf(activity).peekNextStartedActivity() == null && ShadowDialog.getLatestDialog() == null
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("next activity: " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
            // the home page's rows arrive from the stand-in a moment later: print and draw once they show
            end = System.currentTimeMillis() + 30000;
            while (!homeShown(activity) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        } else if (ShadowDialog.getLatestDialog() != null) {
            printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }

        View root = activity.getWindow().getDecorView();
        printTexts(root);

        File png = new File(System.getProperty("launch.screenshot", "target/launch.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath() + " " + bmp.getWidth() + "x" + bmp.getHeight());
    }

    /** No home page, or its rows are laid out. */
    private static boolean homeShown(Activity activity) {
        View rows = activity.findViewById(IdResources.cms_view_recycler_view);
        return !(activity instanceof MainActivity) || rows instanceof ViewGroup && ((ViewGroup) rows).getChildCount() > 0;
    }

    private static void printTexts(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i));
            }
        }
    }
}
