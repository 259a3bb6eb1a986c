/*
 * Handles the storage permission result for ApkDownloader. On a grant, it fills in the
 * downloader's destination and uri, removes any older file with the same name, and starts the
 * download task. On a rejection, it shows a dialog whose button opens the app settings screen. On
 * "never ask again", it runs the supplied settings action.
 */
package app.download

import android.net.Uri
import android.os.Environment

import app.cache.PermissionRequester
import app.resource.drawable.R
import app.ui.navigation.NavigationHelper
import com.tbruyelle.rxpermissions2.Permission as PermissionRequest

import java.io.File

class PermissionCallback(val apkDownloader: ApkDownloader) : PermissionRequester.PermissionListener {
    override fun onAllGranted() {
        // Set here, before execute, because DownloadTask and its install step read these lateinit
        // fields.
        apkDownloader.destination =
                "${apkDownloader.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/${apkDownloader.fileName}"
        apkDownloader.uri = Uri.parse("${apkDownloader.fileBasePath}${apkDownloader.destination}")
        val file = File(apkDownloader.destination)
        if (file.exists()) {
            file.delete()
        }
        // downloadUrl becomes params[0] in doInBackground.
        apkDownloader.DownloadTask().execute(apkDownloader.downloadUrl)
    }

    override fun onRejected() {
        NavigationHelper.showPositiveDialog(apkDownloader.activity,
                apkDownloader.activity.resources.getString(R.string.download_permission_request_dialog_message),
                true,
                apkDownloader.activity.resources.getString(R.string.download_permission_request_dialog_btn),
                OpenSettingsClickListener(apkDownloader))
                .show()
    }

    /**
     * The per-permission result and the rationale need no action here.
     */
    override fun onPermissionResult(result: PermissionRequest) {}

    override fun onRationale(requestAgain: () -> Unit) {}

    override fun onNeverAskAgain(moveToSettings: () -> Unit) {
        moveToSettings()
    }

}
