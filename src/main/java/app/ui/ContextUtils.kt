/*
 * Context extensions for building a locale-specific context, checking the active network's
 * transport, sending a file through an email intent and showing a short toast. The email helper
 * reads its file provider authority from DiContainer.commonConfig.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.core.content.FileProvider
import app.di.DiContainer
import java.io.File
import java.util.Locale

/**
 * Null becomes "en", and "pt-BR" becomes language pt with country BR. Only the first two dash
 * parts are used, so "zh-Hans-CN" yields country "Hans". The JVM default locale is changed
 * globally, while the receiver's own configuration is left as it is.
 */
fun Context.withLocale(language: String?): Context {
    val languageMapped = language ?: "en"
    val javaLocale = if(languageMapped.contains("-")) {
        val parts = languageMapped.split("-")
        Locale(parts[0], parts[1])
    } else {
        Locale(languageMapped)
    }
    Locale.setDefault(javaLocale)
    val config = Configuration(resources?.configuration)
    config.setLocale(javaLocale)
    return createConfigurationContext(config)
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        this.getSystemService(ConnectivityManager::class.java)
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    // Only the transport type is checked, not whether the network can actually reach the internet.
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

fun Context.sendEmail(recipient: String, filePath: String, subject: String) {
    val emailIntent = Intent(Intent.ACTION_SEND).apply {
        type = "message/rfc822"
        putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        putExtra(Intent.EXTRA_SUBJECT, subject)

        val logFilePath = filePath
        val logFile = File(logFilePath)

        // Check if file exists before attaching
        if (logFile.exists()) {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for that authority.
            val uri = FileProvider.getUriForFile(
                this@sendEmail,
                DiContainer.commonConfig.fileProviderAuthority,
                logFile
            )
            // Attach the file
            putExtra(Intent.EXTRA_STREAM, uri)
        }
    }
    emailIntent.setPackage("com.google.android.gm")
    // When no Gmail activity resolves, nothing is started; the chooser is used only when
    // startActivity throws.
    try {
        // Try opening Gmail first
        if (emailIntent.resolveActivity(packageManager) != null) {
            startActivity(emailIntent)
        }
    } catch (e: Exception) {
        // If starting Gmail fails, open chooser
        val chooser = Intent.createChooser(emailIntent, "Choose your email app")
        startActivity(chooser)
    }
}

fun Context.showToast(message: String) {
    Toast.makeText(
        this, message,
        Toast.LENGTH_SHORT
    ).show()
}
