package com.main.coreai.utils

import android.content.Context
import app.ui.util2.isNetworkConnected

/** Whether the device has a network (wifi, cellular or ethernet); the app's check (app.ui.util2). */
object NetworkUtil {
    fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected()
}
