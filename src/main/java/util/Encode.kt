package util

import helper.LoginHelper

/** A value the login screens put into their arguments and requests, URL-encoded (UTF-8). */
fun encode(text: String): String = LoginHelper.encode(text)
