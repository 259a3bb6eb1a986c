package app.download;

import com.torlanix.Wait;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.analytics.EventTracker;

/**
 * J63: with the storage permission granted, the self-update download fetches the shop's APK from the app
 * CDN (the stand-in), shows its progress and hands the file to the package installer.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ApkDownloaderTest {

    @Test
    public void j63_theShopsApkIsDownloadedAndHandedToTheInstaller() throws Exception {
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ApkDownloader downloader = new ApkDownloader(main);
        assertTrue(downloader.getDownloadUrl(), downloader.getDownloadUrl().endsWith("/appgen/zh-tw/public/1/apk/android_app_zh-tw1.apk"));

        downloader.downloadWithPermission();
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.torlanix.provider/downloads/android_app_zh-tw1.apk", install.getData().toString());
        assertEquals("100%", downloader.getPercentageText().getText().toString());

        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "android_app_zh-tw1.apk");
        try (InputStream served = new URL(downloader.getDownloadUrl()).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }
}
