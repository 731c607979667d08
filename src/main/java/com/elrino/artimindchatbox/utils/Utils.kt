/*
 * Offers a SHA1 key hash of the app's signing certificate and boolean ad flags, each read from
 * Remote Config under one key from Constants.
 */
package com.elrino.artimindchatbox.utils

import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.security.MessageDigest

import kotlin.text.Charsets

fun FragmentActivity.getHashKey(): String? {
    var keyHash: String? = null
    try {
        val signatures = packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        ).signatures
        // keyHash is overwritten on each pass, so with several signatures only the last one's hash
        // is returned, and with none the result is null.
        for (signature in signatures) {
            val md: MessageDigest = MessageDigest.getInstance("SHA1")
            md.update(signature.toByteArray())
            // Flag 0 is Base64 DEFAULT, which ends the output with a newline that is removed
            // before returning.
            keyHash = String(Base64.encode(md.digest(), 0), Charsets.UTF_8)
        }
    } catch (e: Exception) {
        // On any failure the error is logged, and the hash from the last finished pass, or null,
        // is returned.
        Log.e("KeyHash:", e.toString())
    }
    return keyHash?.replace("\n", "")
}
fun isShowInterSplash(): Boolean {
    val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    // fetch(0) starts a fetch that ignores the cache but is not awaited, so getBoolean returns the
    // already activated value, or false for an unset key.
    mFirebaseRemoteConfig.fetch(0)
    return mFirebaseRemoteConfig.getBoolean(Constants.inter_splash)
}

fun isShowAdOpen(): Boolean {
    val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    mFirebaseRemoteConfig.fetch(0)
    return mFirebaseRemoteConfig.getBoolean(Constants.ad_open)
}

fun isShowNativeLanguage(): Boolean {
    val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    mFirebaseRemoteConfig.fetch(0)
    return mFirebaseRemoteConfig.getBoolean(Constants.native_language)
}

fun isShowRewardCreate(): Boolean {
    val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    mFirebaseRemoteConfig.fetch(0)
    return mFirebaseRemoteConfig.getBoolean(Constants.reward_create)
}

fun isShowRewardResult(): Boolean {
    val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    mFirebaseRemoteConfig.fetch(0)
    return mFirebaseRemoteConfig.getBoolean(Constants.reward_result)
}

fun isShowNativeSaveDone(): Boolean {
    val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    mFirebaseRemoteConfig.fetch(0)
    return mFirebaseRemoteConfig.getBoolean(Constants.native_save_done)
}
