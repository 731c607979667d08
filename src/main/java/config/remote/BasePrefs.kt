/*
 * Keeps remote config values in a private SharedPreferences file named by each subclass, so reads
 * use the last stored value instead of the remote config. cacheRemoteValue copies one key after a
 * fetch, and getValue reads a string key back. init must run first, because prefs reads the
 * lateinit application on every access.
 */
package config.remote

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.LruCache
import androidx.core.content.edit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.remote.RemoteKey.BooleanKey
import config.remote.RemoteKey.StringKey

abstract class BasePrefs {

	lateinit var application: Application
	val cache = LruCache<String, Any>(Integer.MAX_VALUE)

	val prefs: SharedPreferences
		get() = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

	fun getValue(key: StringKey): String {
		// A missing stored string and a blank one both give the key's default.
		return prefs.getString(key.remoteKey, key.defaultValue)?.takeIf { it.isNotBlank() } ?: key.defaultValue
	}

	abstract val prefsName: String

	fun init(application: Application) {
		this.application = application
	}

	fun cacheRemoteValue(
		remoteConfig: FirebaseRemoteConfig,
		keyType: RemoteKey,
	) {
		// Keys the remote config returns empty are not stored
		val canCache = runCatching {
			remoteConfig.getString(keyType.remoteKey).isNotEmpty()
		}.getOrDefault(true)

		if (!canCache) return

		prefs.edit {
			with(keyType.remoteKey) {
				if (keyType is BooleanKey) {
					putBoolean(this, runCatching { remoteConfig.getBoolean(this) }.getOrDefault(keyType.defaultFlag))
				} else if (keyType is StringKey) {
					putString(this, runCatching { remoteConfig.getString(this) }.getOrDefault(keyType.defaultValue))
				}
			}
		}
	}
}
