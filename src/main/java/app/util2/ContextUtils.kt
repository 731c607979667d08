/*
 * Two Context extensions. One builds a context whose configuration uses a given locale, and the
 * other reports whether the active network uses Wi-Fi, cellular or Ethernet.
 */
package app.util2

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.Locale

/**
 * A null name falls back to "en". "pt-BR" becomes Locale("pt", "BR"), and any part after the
 * second is ignored. This also changes the JVM default locale, and it returns a new Context
 * instead of altering the receiver, so callers must use the return value.
 */
fun Context.setLocale(localeName: String?): Context {
    val name = localeName ?: "en"
    // "lang-COUNTRY" gives a locale with a country part
    val locale: Locale = if (name.contains("-")) {
        val parts = name.split("-")
        Locale(parts[0], parts[1])
    } else {
        Locale(name)
    }

    return locale
        .also(Locale::setDefault)
        .let {
            // Copies the current configuration so that only the locale changes and the other
            // settings carry over.
            Configuration(resources?.configuration ?: null).also { c ->
                c.setLocale(locale)
            }
        }
        .let { createConfigurationContext(it) }
}

/**
 * Returns false when there is no active network or its capabilities are unavailable, and true only
 * for Wi-Fi, cellular or Ethernet transports; reading activeNetwork needs the ACCESS_NETWORK_STATE
 * permission.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = this.getSystemService(ConnectivityManager::class.java)
    val network = connectivityManager.activeNetwork ?: return false
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(network) ?: return false
    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
    return if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) true
    else false

}
