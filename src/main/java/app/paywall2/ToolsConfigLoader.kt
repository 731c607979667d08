/*
 * Loads the tools configuration. It prefers the remote JSON string in ConfigHolder and falls back
 * to a bundled raw resource. An empty remote string or a parse exception both lead to the default.
 * If the default also fails, the result is null.
 */
package app.paywall2

import android.content.Context
import android.util.Log
import com.elrino.billing.model.ToolsConfig
import com.google.gson.Gson
import config.remote.ConfigHolder
import resources.RawResources

object ToolsConfigLoader  {

    fun loadConfig(context: Context): ToolsConfig? {
            return if (ConfigHolder.remoteConfig.isNotEmpty()) {
                try {
                    Gson().fromJson(ConfigHolder.remoteConfig, ToolsConfig::class.java)
                } catch (e: Exception) {
                    Log.e("Tool config", "Get from remote error: $e", e)
                    loadDefaultConfig(context)
                }
            } else {
                loadDefaultConfig(context)
            }
    }

    private fun loadDefaultConfig(context: Context): ToolsConfig? {
        try {
            // This local name shadows the context parameter and holds its Resources.
            val context = context.resources
            // use closes the reader, and with it the resource stream, even when reading throws.
            val json = context.openRawResource(RawResources.defaultToolsConfig).bufferedReader().use { it.readText() }
            val gson = Gson()
            return gson.fromJson(json, ToolsConfig::class.java)
        } catch (e: Exception) {
            Log.e("Tool config", "Get default config error: $e", e)
            return null
        }
    }

}
