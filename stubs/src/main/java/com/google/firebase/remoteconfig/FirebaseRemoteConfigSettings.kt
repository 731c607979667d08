/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config, not served
 * here): the fetch timeout and the minimum time between fetches, in seconds.
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings(
    val fetchTimeoutInSeconds: Long,
    val minimumFetchIntervalInSeconds: Long,
) {
    class Builder {
        var fetchTimeoutInSeconds: Long = 60L
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build() = FirebaseRemoteConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds)
    }
}
