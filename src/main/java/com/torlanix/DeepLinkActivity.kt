/*
 * Forwards an incoming deep link to WelcomePageActivity and then closes itself. It reads the
 * intent's data URI once and packs three extras into a Bundle. The first records whether the
 * scheme equals the ref_scheme string. The second records whether the host matches any of the
 * PayHostOne, PayHostTwo or PayHostThree predicates. The third holds the full URI as a string.
 */
package com.torlanix

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.core.PayHostOne
import app.core.PayHostThree
import app.core.PayHostTwo
import app.core.R

/**
 * Dummy Activity as a bridge for handling deep link.
 */
class DeepLinkActivity : Activity() {

    private val intentData: Uri?
        get() = intent.data

    fun matchesHost(predicate: (String) -> Boolean): Boolean {
        // Yields false when there is no data URI or no host, so the predicate never receives null.
        return intentData?.host?.let { predicate.invoke(it) } ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = Bundle().apply {
            putBoolean(
                "com.torlanix.welcomepageactivity.from.ref",
                intent.scheme == getString(R.string.ref_scheme)
            )
            putBoolean(
                "com.torlanix.welcomepageactivity.from.thirdpartypay",
                matchesHost(PayHostOne::host) || matchesHost(PayHostTwo::host) || matchesHost(
                    PayHostThree::host
                )
            )
            // Stored as null when the intent carries no data.
            putString("com.torlanix.welcomepageactivity.url", intentData?.toString())
        }

        startActivity(Intent(this, WelcomePageActivity::class.java).apply { putExtras(bundle) })
        // Called right after the launch, so this activity does not stay on the back stack.
        finish()
    }
}
