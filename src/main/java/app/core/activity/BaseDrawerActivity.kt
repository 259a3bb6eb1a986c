package app.core.activity

/** A screen opened from the drawer: it shows one fragment, and back returns to where the drawer was. */
abstract class BaseDrawerActivity : BaseFragmentActivity()
