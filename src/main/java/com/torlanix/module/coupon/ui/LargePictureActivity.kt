/*
 * Full-screen picture viewer that reads an image address from the intent extras. It closes at once
 * if the address is absent or empty, and otherwise hands it to CrashReporter's load for
 * pictureImage. A tap anywhere on pictureLayout leaves the screen the way the back key does.
 */
package com.torlanix.module.coupon.ui

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.download.CrashReporter
import app.core.modules.coupon.CouponIds
import app.core.modules.coupon.CouponLayouts
import helper.LoginHelper

class LargePictureActivity : Activity() {

    /**
     * Both views come through LoginHelper.bindView delegates, so they are read only after
     * setContentView in onCreate.
     */
    private val pictureImage: ImageView by LoginHelper.bindView(this, CouponIds.large_picture_image)

    private val pictureLayout: ConstraintLayout by LoginHelper.bindView(this, CouponIds.large_picture_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(CouponLayouts.large_picture_layout)

        val url = intent.extras?.getString(ARG_IMAGE_URL) ?: ""
        if (url.isEmpty()) {
            finish()
        } else {
            // The extra is prefixed with "https:", so callers pass the address without its scheme.
            CrashReporter.getInstance(this).load("https:" + url, pictureImage)
        }

        pictureLayout.setOnClickListener {
            goBack()
        }
    }

    private fun goBack() {
        super.onBackPressed()
    }

    companion object {

        const val ARG_IMAGE_URL = "com.torlanix.base.utils.navigator.argument.provider.LargePictureArgumentProvider.ImageUrl"
    }
}
