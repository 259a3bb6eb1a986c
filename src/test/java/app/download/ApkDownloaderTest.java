package app.download;

import com.torlanix.Wait;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.torlanix.StubBackendRunner;
import com.torlanix.WelcomePageActivity;
import com.torlanix.stub.StubBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

/**
 * J63: the welcome page offers an install below the version the censor settings give the update; with the
 * storage permission granted it fetches the shop's APK from the app CDN (the stand-in), shows its progress
 * and hands the file to the package installer.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ApkDownloaderTest {

    @SuppressWarnings("unchecked")
    private static Map<String, Object> censor() {
        return (Map<String, Object>) StubBackend.get().data.object("shop").get("censor");
    }

    @After
    public void restoreTheVersion() {
        censor().put("versionCode", 1);
    }

    /** A newer version in the censor settings and storage granted: the welcome page, once it shows its update offer. */
    private static WelcomePageActivity offered() {
        censor().put("versionCode", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return welcome;
    }

    @Test
    public void j63_anOlderInstallIsOfferedTheUpdateWhichHandsTheShopsApkToTheInstaller() throws Exception {
        WelcomePageActivity welcome = offered();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // the settings let it be closed
        assertEquals(View.VISIBLE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent install = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.torlanix.provider/downloads/android_app_zh-tw1.apk", install.getData().toString());
        View progress = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("100%", ((android.widget.TextView) progress.findViewById(app.resource.drawable.R.id.download_percentage)).getText().toString());
        assertEquals(100, ((android.widget.ProgressBar) progress.findViewById(app.resource.drawable.R.id.download_dialog_progress_bar)).getProgress());

        File apk = new File(welcome.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "android_app_zh-tw1.apk");
        try (InputStream served = new URL(new ApkDownloader(welcome).getDownloadUrl()).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void aDownloadThatCannotBeWrittenClosesItsProgressAndInstallsNothing() {
        // a folder, not empty, stands where the package is to be written
        File taken = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "android_app_zh-tw1.apk");
        new File(taken, "kept").mkdirs();
        WelcomePageActivity welcome = offered();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(welcome).peekNextStartedActivity());
    }
}
