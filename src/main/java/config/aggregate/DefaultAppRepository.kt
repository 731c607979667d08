package config.aggregate

import app.config.AppRepository
import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import com.elrino.artimindchatbox.R

/**
 * App-wide facts of this app.
 */
class DefaultAppRepository : AppRepository {
    private val context get() = ArtimindChatBoxApplication.appContext

    /** The app follows the system language. */
    override fun getLanguageCode(): String? = null

    override fun getSupportEmail() = "support@artimind.app"

    override fun getAppName(): String = context.getString(R.string.app_name)

    override fun getShareHashtag() = "#Artimind"

    /** The FileProvider the manifest declares. */
    override fun getFileProviderAuthority() = context.packageName + ".provider"

    /** The AI service's key, as Remote Config ("service_api_key") last gave it; empty until then. */
    override fun getApiKey(): String = app.prefs5.SharedPrefs(context).serviceApiKey
}
