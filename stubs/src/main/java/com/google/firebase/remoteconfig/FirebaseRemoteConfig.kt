/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
 * serves. A fetch reads the values set on this machine: the key=value lines of the properties file that
 * the system property "firebase.remoteconfig.file" names, then system properties named
 * "firebase.remoteconfig.<key>" (these win). Activating makes them what the getters return. A key never
 * fetched reads as the app's default (setDefaultsAsync), else as Firebase's own defaults: "", false, 0.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var active: Map<String, String> = emptyMap()

    /** The last fetch's status: none yet until fetchAndActivate runs, which always succeeds here. */
    @Volatile
    var info: FirebaseRemoteConfigInfo = FirebaseRemoteConfigInfo(LAST_FETCH_STATUS_NO_FETCH_YET)
        private set

    private val defaults = java.util.concurrent.ConcurrentHashMap<String, String>()

    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(60L, 43200L)

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** A fetch without activation: nothing here activates later, so the getters keep reading the active values. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Tasks.forResult(null)

    /** Fetches the values set on this machine and activates them; true when they changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = read()
        val changed = fetched != active
        active = fetched
        info = FirebaseRemoteConfigInfo(LAST_FETCH_STATUS_SUCCESS)
        return Tasks.forResult(changed)
    }

    private fun read(): Map<String, String> {
        val fetched = HashMap<String, String>()
        System.getProperty(FILE)?.let { path ->
            val file = File(path)
            if (file.isFile) Properties().apply { file.reader().use { load(it) } }
                .forEach { (key, value) -> fetched[key.toString()] = value.toString() }
        }
        System.getProperties().stringPropertyNames()
            .filter { it.startsWith(PREFIX) && it != FILE }
            .forEach { fetched[it.removePrefix(PREFIX)] = System.getProperty(it).orEmpty() }
        return fetched
    }

    fun getString(key: String): String = active[key] ?: defaults[key].orEmpty()

    fun getBoolean(key: String): Boolean = getString(key).trim().lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    companion object {
        const val LAST_FETCH_STATUS_SUCCESS = -1
        const val LAST_FETCH_STATUS_NO_FETCH_YET = 0
        private const val PREFIX = "firebase.remoteconfig."
        private const val FILE = PREFIX + "file"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        internal val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/** The app's remote config. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

/** What is known of the last fetch. */
class FirebaseRemoteConfigInfo(val lastFetchStatus: Int)
