/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
 * serves. A fetch reads the values set on this machine as system properties named
 * "firebase.remoteconfig.<key>"; activating makes them what the getters return. Keys never set read
 * as Firebase's own defaults: "", false, 0.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var active: Map<String, String> = emptyMap()

    /** The last fetch's status: none yet until fetchAndActivate runs, which always succeeds here. */
    @Volatile
    var info: FirebaseRemoteConfigInfo = FirebaseRemoteConfigInfo(LAST_FETCH_STATUS_NO_FETCH_YET)
        private set

    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(60L, 43200L)

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Fetches the values set on this machine and activates them; true when they changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = System.getProperties().stringPropertyNames()
            .filter { it.startsWith(PREFIX) }
            .associate { it.removePrefix(PREFIX) to System.getProperty(it).orEmpty() }
        val changed = fetched != active
        active = fetched
        info = FirebaseRemoteConfigInfo(LAST_FETCH_STATUS_SUCCESS)
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key].orEmpty()

    fun getBoolean(key: String): Boolean = active[key]?.trim()?.lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = active[key]?.trim()?.toLongOrNull() ?: 0L

    companion object {
        const val LAST_FETCH_STATUS_SUCCESS = -1
        const val LAST_FETCH_STATUS_NO_FETCH_YET = 0
        private const val PREFIX = "firebase.remoteconfig."
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        internal val instance = FirebaseRemoteConfig()
    }
}

/** The app's remote config. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

/** What is known of the last fetch. */
class FirebaseRemoteConfigInfo(val lastFetchStatus: Int)
