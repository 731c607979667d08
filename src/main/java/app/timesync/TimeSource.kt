package app.timesync

import app.integrity2.AigenerateSdk

/**
 * The clock signed requests are stamped with: the server's time as last synced (TimestampSyncObserver), else
 * this device's.
 */
object TimeSource {
    fun now(): Long = AigenerateSdk.serverTime
}
