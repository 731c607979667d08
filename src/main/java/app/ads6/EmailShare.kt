/*
 * Builds an email intent with one recipient, a subject and, when the file exists, a FileProvider
 * attachment. The intent targets the Gmail package, and a chooser is shown only if that attempt
 * throws.
 */
package app.ads6

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

fun Context.sendEmail(
        recipient: String,
        filePath: String,
        subject: String,
        packageNameProvider: String
) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "message/rfc822"

    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)



    /***** ATTACHING THE FILE ********/
    val file = File(filePath)
    if (file.exists()) intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(this, packageNameProvider, file)
    )


    intent.setPackage("com.google.android.gm")

    try {
        val manager = packageManager
        // When no activity resolves, nothing is started and no chooser appears. The chooser path
        // runs only when an exception is thrown.
        if (intent.resolveActivity(manager) !== null) {
            this.startActivity(intent)
        }
    } catch (e: Exception) {
        this.startActivity(Intent.createChooser(intent, "Choose your email app"))
    }
}
