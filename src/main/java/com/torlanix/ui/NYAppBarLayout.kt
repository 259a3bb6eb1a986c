package com.torlanix.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/** The app bar that holds a screen's toolbar; the screen raises or lowers it (ElevationLevel.elevate). */
class NYAppBarLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs)
