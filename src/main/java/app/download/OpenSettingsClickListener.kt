/*
 * Dialog button listener that opens the system's app details settings screen for the package named
 * by the shop name. From there, the user can grant a refused permission.
 */
package app.download

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import app.config.AppSettings

class OpenSettingsClickListener(val apkDownloader: ApkDownloader) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", AppSettings.instance.getShopName(), null))
        // NEW_TASK is set so the settings screen launches as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        apkDownloader.activity.startActivity(intent)
    }
}
