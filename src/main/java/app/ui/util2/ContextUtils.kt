/*
 * Context helpers that build a context for a chosen language, report whether a Wi-Fi, cellular or
 * Ethernet network is active, send an email with a file attached through Gmail, and show a short
 * toast. The functions do not call one another and share no state.
 */
package app.ui.util2

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.core.content.FileProvider
import app.ads5.Logger
import org.koin.core.context.GlobalContext
import java.io.File
import java.util.Locale

fun Context?.createLocalizedContext(language: String): Context? {
    // A tag with a hyphen is split into language and country, so "pt-BR" gives Locale("pt", "BR");
    // any parts after the second are ignored.
    val locale = if (language.contains("-")) {
        val parts = language.split("-")
        Locale(parts[0], parts[1])
    } else {
        Locale(language)
    }
    // This changes the process-wide default locale, and it happens even when the receiver is null.
    Locale.setDefault(locale)

    // Copying the current configuration keeps its other settings. A null receiver builds an empty
    // Configuration and then returns null.
    val config = this?.resources?.configuration?.let { Configuration(it) } ?: Configuration()
    config.setLocale(locale)
    return this?.createConfigurationContext(config)
}


 fun isNetworkConnected(): Boolean {
    // Koin must be started with a Context bound before this is called, otherwise the lookup fails.
    val context = GlobalContext.get().get<Context>()
    val cm = context.getSystemService(ConnectivityManager::class.java)
    val network = cm.activeNetwork ?: return false
    val caps = cm.getNetworkCapabilities(network) ?: return false
    // A network counts as connected only if it has one of these three transports.
    return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

fun Context.sendEmail(
    recipient: String,
    filePath: String,
    subject: String,
    packageNameProvider : String
) {
    val emailIntent = Intent(Intent.ACTION_SEND).apply {
        type = "message/rfc822"
        putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        putExtra(Intent.EXTRA_SUBJECT, subject)

        // Attach the file
        val file = File(filePath)
        // A missing file is only logged, and the email is still opened without an attachment.
        // packageNameProvider must be a FileProvider authority that covers this file for
        // getUriForFile to succeed.
        if (file.exists()) {
            val uri = FileProvider.getUriForFile(this@sendEmail, packageNameProvider, file)
            putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            Logger.log("File does not exist at the provided path: $filePath")
        }

        val gmail = "com.google.android.gm"
        setPackage(gmail) // This makes sure only Gmail will be used
    }

    try {
        // Check if Gmail app is installed
        if (emailIntent.resolveActivity(packageManager) != null) {
            startActivity(emailIntent)
        } else {
            Logger.log("No email client is installed on this device.")
        }
    } catch (e: Exception) {
        // If starting fails, the chooser is shown with the same intent, which still names the
        // Gmail package.
        startActivity(Intent.createChooser(emailIntent, "Choose your email app"))
        Logger.log(e)
    }
}

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
