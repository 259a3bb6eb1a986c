/*
 * Shows a coupon's serial numbers as up to three barcode or QR images. bind reads the coupon's
 * serial limit and barcode type, sets the title, animation and button visibility, then asks
 * BarcodeGenerator for one image per index from 1 to the limit, passing the shared callback. The
 * callback puts each result in the slot matching its index and counts successes. The root view
 * starts hidden and is shown only when that count reaches the limit.
 */
package app.coupon.detail.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.coupon.filter.CouponStrings
import app.coupon.R
import app.download.barcode.BarcodeGenerator
import app.download.barcode.listener.BarcodeCallback
import app.helper.serial.SerialTypeHelper
import app.startup.AppContextHolder
import com.airbnb.lottie.LottieAnimationView
import com.google.zxing.BarcodeFormat
import com.torlanix.data.model.php.PhpCouponUseStatus

class CouponBarcodeView(private val root: View) {

    private val showBarcodeButton = root.findViewById<TextView>(R.id.coupon_using_show_barcode)
    private val barcodeImage1 = root.findViewById<ImageView>(R.id.coupon_using_coupon_barcode_barcode1)
    private val barcodeImage2 = root.findViewById<ImageView>(R.id.coupon_using_coupon_barcode_barcode2)
    private val barcodeImage3 = root.findViewById<ImageView>(R.id.coupon_using_coupon_barcode_barcode3)
    private val animationView = root.findViewById<LottieAnimationView>(R.id.coupon_using_animate)
    private val codeText1 = root.findViewById<TextView>(R.id.coupon_using_coupon_barcode_code1)
    private val codeText2 = root.findViewById<TextView>(R.id.coupon_using_coupon_barcode_code2)
    private val codeText3 = root.findViewById<TextView>(R.id.coupon_using_coupon_barcode_code3)
    private val progressBar = root.findViewById<ProgressBar>(R.id.coupon_using_progressbar)
    private val titleView = root.findViewById<TextView>(R.id.coupon_using_barcode_title)
    private val barcodeGenerator = BarcodeGenerator()

    /**
     * Number of barcodes bind requested; the callback compares loadedCount against it to decide
     * when to show the root.
     */
    private var serialNumberLimit = 0
    /**
     * Counts onGenerated calls only; failures are not counted, so one failed index keeps the root
     * hidden.
     */
    private var loadedCount = 0

    /**
     * Set in bind before any generate call; showBarcode reads it, and reading a lateinit before it
     * is set throws, so results must not arrive before bind.
     */
    private lateinit var codeType: String
    private val callback = object : BarcodeCallback {
        // Index is the 1-based value bind passed to generate; an index outside 1..3 fills no slot
        // but still counts toward loadedCount.
        override fun onGenerated(barcode: Bitmap, code: String, index: Int) {
            when (index) {
                1 -> {
                    showBarcode(barcode, code, codeText1, barcodeImage1)
                }
                2 -> {
                    showBarcode(barcode, code, codeText2, barcodeImage2)
                }
                3 -> {
                    showBarcode(barcode, code, codeText3, barcodeImage3)
                }
            }
            loadedCount++
            if (serialNumberLimit == loadedCount) {
                // With a limit of 2, the second success makes loadedCount 2 and reveals the
                // barcodes.
                root.visibility = View.VISIBLE
            }
            // Hidden after every success, not only the last one.
            progressBar.visibility = View.GONE
        }

        override fun onFailed(code: String, index: Int) {
            // Only the spinner is hidden here; the failed index's slot keeps whatever it showed
            // before.
            progressBar.post {
                progressBar.visibility = View.GONE
            }
        }

        private fun showBarcode(barcodeBitmap: Bitmap, code: String, codeText: TextView, imageView: ImageView) {
            // QR codes show only the image; other formats also print the code text under it.
            if (codeType == BarcodeFormat.QR_CODE.name) {
                codeText.visibility = View.GONE
            } else {
                codeText.visibility = View.VISIBLE
                codeText.text = code
            }
            imageView.visibility = View.VISIBLE
            imageView.setImageBitmap(barcodeBitmap)
        }
    }

    init {
        // Hidden until every requested barcode has been generated.
        root.visibility = View.GONE
    }

    fun bind(use: PhpCouponUseStatus, helper: SerialTypeHelper, defaultUsed: Boolean) {
        // serialNumberOriginType
        val type = use.coupon.serial_number_origin_type
        // serialNumberLimit
        serialNumberLimit = use.coupon.serial_number_limit
        // serialNumberBarcodeType
        codeType = use.coupon.serial_number_barcode_type

        // The family coupon title shows only for the family coupon origin type, never for general or
        // shop.
        if (helper.isGeneral(type) || helper.isShop(type) || !helper.isFamilyCoupon(type)) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            titleView.text = AppContextHolder.getContext().getString(CouponStrings.coupon_using_code_title_family_coupon)
        }

        // A coupon already used by default hides the animation and the show-barcode button.
        if (defaultUsed) {
            animationView.visibility = View.GONE
            showBarcodeButton.visibility = View.GONE
        } else {
            animationView.visibility = View.VISIBLE
            showBarcodeButton.visibility = View.VISIBLE
        }

        // generate barcode
        for (i in 1..use.coupon.serial_number_limit) {
            // Indices above 3 match no branch, so they start no generation; a limit of 0 starts
            // none and leaves the root hidden.
            when (i) {
                1 -> {
                    progressBar.visibility = View.VISIBLE
                    barcodeGenerator.generate(root.context, use.coupon.serial_number1, use.coupon.serial_number_barcode_type, i, callback)
                }
                2 -> {
                    progressBar.visibility = View.VISIBLE
                    barcodeGenerator.generate(root.context, use.coupon.serial_number2, use.coupon.serial_number_barcode_type, i, callback)
                }
                3 -> {
                    progressBar.visibility = View.VISIBLE
                    barcodeGenerator.generate(root.context, use.coupon.serial_number3, use.coupon.serial_number_barcode_type, i, callback)
                }
            }
        }
    }
}
