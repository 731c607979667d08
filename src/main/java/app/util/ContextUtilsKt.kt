/*
 * Context helpers. One builds a context whose configuration uses a given language tag, and also
 * sets that locale as the process default. The other reports whether the active network has Wi-Fi,
 * cellular or Ethernet transport.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.Locale

fun Context?.wrapLocale(language: String): Context? {
    // A tag such as "pt-BR" splits into language "pt" and country "BR"; any parts after the second
    // are ignored.
    val locale = if (language.contains("-")) {
        val parts = language.split("-")
        Locale(parts[0], parts[1])
    } else {
        Locale(language)
    }
    Locale.setDefault(locale)

    val config = this?.resources?.configuration?.let { Configuration(it) } ?: Configuration()
    config.setLocale(locale)
    // A null receiver returns null, but the default locale has still been changed.
    return this?.createConfigurationContext(config)
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(ConnectivityManager::class.java)
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}
