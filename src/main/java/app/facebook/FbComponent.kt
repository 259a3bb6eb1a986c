package app.facebook

/** The app's Facebook part: the Facebook login helper the member's Facebook sign-in runs on (logout resets the SDK's state). */
class FbComponent(val facebookLoginHelper: FacebookLoginHelper? = FacebookLoginHelper())
