/*
 * Encodes a string as a black-on-white bitmap with zxing and reports it, with the caller's index,
 * to the callback on the calling thread.
 */
package app.download.barcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import app.download.barcode.listener.BarcodeCallback
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws a code as a barcode picture with zxing. The format is a zxing format name (e.g. CODE_128,
 * QR_CODE); an unknown or empty one draws CODE_128.
 */
class BarcodeGenerator {

    fun generate(context: Context, code: String?, format: String?, index: Int, callback: BarcodeCallback) {
        // A null or empty code fails at once, and a null code is reported as an empty string.
        if (code.isNullOrEmpty()) {
            callback.onFailed(code ?: "", index)
            return
        }
        // Format names are matched ignoring case, and a null or unknown name falls back to
        // CODE_128.
        val barcodeFormat = BarcodeFormat.values().firstOrNull { it.name.equals(format, ignoreCase = true) }
            ?: BarcodeFormat.CODE_128
        val density = context.resources.displayMetrics.density
        val width = (300 * density).toInt()
        // Sizes are in dp: at density 2.0, a linear code asks for 600 x 160 px and a QR code for
        // 600 x 600 px.
        val height = if (barcodeFormat == BarcodeFormat.QR_CODE) width else (80 * density).toInt()
        try {
            val matrix = MultiFormatWriter().encode(code, barcodeFormat, width, height)
            // The matrix's own size is used because zxing may return a larger matrix than
            // requested. Pixels are stored by row, so (x, y) sits at y * width + x.
            val pixels = IntArray(matrix.width * matrix.height)
            for (y in 0 until matrix.height) {
                for (x in 0 until matrix.width) {
                    pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
            callback.onGenerated(bitmap, code, index)
        } catch (e: WriterException) {
            callback.onFailed(code, index)
        } catch (e: IllegalArgumentException) {
            callback.onFailed(code, index)
        }
    }
}
