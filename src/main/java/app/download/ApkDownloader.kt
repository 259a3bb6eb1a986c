/*
 * Downloads an APK for the current locale and item count into app storage, then hands it to the
 * system installer. downloadWithPermission asks for storage permission through a
 * PermissionCallback. When permission is granted, that callback sets destination and uri and runs
 * DownloadTask with downloadUrl. The task streams the response into destination in the background
 * and reports percentages to a progress dialog that cannot be cancelled. When it succeeds, it
 * launches an install intent. destination and uri are shared state and must be set before the task
 * starts.
 */
package app.download

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.FileProvider

import app.cache.PermissionRequester
import app.config.AppSettings
import app.resource.drawable.R
import com.tbruyelle.rxpermissions2.RxPermissions as ActivityHost
import helper.LoginHelper

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

open class ApkDownloader(val activity: Activity) {

    /**
     * PermissionCallback puts this in front of destination to build uri, which only the pre-N
     * install branch uses.
     */
    val fileBasePath = "file://"

    /**
     * Added to the shop name to form the FileProvider authority, which must match a declared
     * provider or getUriForFile throws.
     */
    val providerSuffix = ".provider"

    val mimeType = "application/vnd.android.package-archive"

    val permissionHelper: PermissionRequester =
        PermissionRequester(ActivityHost(activity))

    /**
     * Inflated once at construction; the progress bar and percentage text below are found inside
     * this view, and the dialog shows it.
     */
    val dialogView: View =
        LayoutInflater.from(activity).inflate(R.layout.download_dialog_layout, null)

    val downloadProgressBar: ProgressBar =
        dialogView.findViewById(R.id.download_dialog_progress_bar)

    val progressDialog: AlertDialog =
        AlertDialog.Builder(activity)
            .setView(dialogView)
            .setCancelable(false)
            .create()

    val percentageText: TextView =
        dialogView.findViewById(R.id.download_percentage)

    /**
     * Built from the same locale segment and item count as downloadUrl, so the URL path ends in
     * this exact file name.
     */
    val fileName: String =
        StringBuilder("android_app_")
            .append(LoginHelper.toPathSegment(AppSettings.instance.getLocaleName()))
            .append(AppSettings.instance.getMaxItemCount())
            .append(".apk")
            .toString()

    val downloadUrl: String =
        StringBuilder("https://")
            .append(AppSettings.instance.getImageBaseUrl())
            .append("/appgen/")
            .append(LoginHelper.toPathSegment(AppSettings.instance.getLocaleName()))
            .append("/public/")
            .append(AppSettings.instance.getMaxItemCount())
            .append("/apk/")
            .append(fileName)
            .toString()

    /**
     * Left unset until PermissionCallback.onAllGranted; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var destination: String

    lateinit var uri: Uri

    /**
     * Entry point: no download starts until the permission callback reports a grant.
     */
    fun downloadWithPermission() {
        permissionHelper.checkAndRequest(activity,
            PermissionCallback(this),
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Inner class, so it reads destination, uri and the dialog views of the downloader that
     * created it.
     */
    inner class DownloadTask : AsyncTask<String, String, String?>() {

        protected override fun doInBackground(vararg params: String): String? {
            // A network, server or disk failure answers its message and installs nothing; null is a
            // finished download.
            try {
                var count: Int
                var total = 0
                // params[0] is the downloadUrl passed by PermissionCallback.
                val url = URL(params[0])
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connect()
                // contentLength is -1 when the server sends no length, and then no progress is
                // published.
                val lengthOfFile = connection.contentLength
                val `is` = FirebasePerfUrlConnection.openStream(url)
                val input: BufferedInputStream = BufferedInputStream(`is`)
                val output = FileOutputStream(destination)
                val data = ByteArray(1024)
                // read returns -1 at end of stream; the let stores the byte count and tests it in
                // one step.
                while (input.read(data).let { count = it; it != -1 }) {
                    total += count
                    if (lengthOfFile > 0) {
                        // Widened to Long so total*100 cannot overflow Int on large files; e.g.
                        // 512000 of 1024000 bytes gives 51200000/1024000 = 50.
                        publishProgress((total.toLong().times(100) / lengthOfFile).toString())
                    }
                    output.write(data, 0, count)
                }
                output.flush()
                output.close()
                input.close()
            } catch (e: IOException) {
                return e.toString()
            }
            return null
        }

        protected override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            progressDialog.dismiss()
            // A non-null result is an error message: the dialog is still dismissed, but no
            // installer is launched.
            if (result != null) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val contentUri = FileProvider.getUriForFile(activity,
                    AppSettings.instance.getShopName() + providerSuffix,
                    File(destination))
                val install = Intent(Intent.ACTION_VIEW)
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                install.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                install.setDataAndType(contentUri, mimeType)
                activity.startActivity(install)
            } else {
                val install = Intent(Intent.ACTION_VIEW)
                install.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                install.setDataAndType(uri, mimeType)
                activity.startActivity(install)
            }
        }

        protected override fun onPreExecute() {
            super.onPreExecute()
            // Set to determinate with max 100 so it matches the 0–100 percentages from
            // doInBackground.
            downloadProgressBar.isIndeterminate = false
            downloadProgressBar.max = 100
            progressDialog.show()
        }

        protected override fun onProgressUpdate(vararg values: String) {
            super.onProgressUpdate(*values)
            // Progress arrives as a string and is parsed back to an int for both the label and the
            // bar.
            val progress = values[0].toInt()
            percentageText.text = StringBuilder(progress.toString()).append("%").toString()
            downloadProgressBar.progress = progress
        }

    }

}
