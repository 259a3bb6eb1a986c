package app.download.barcode.listener

import android.graphics.Bitmap

/** Told when the barcode of slot index is drawn, or could not be. */
interface BarcodeCallback {
    fun onGenerated(barcode: Bitmap, code: String, index: Int)
    fun onFailed(code: String, index: Int)
}
