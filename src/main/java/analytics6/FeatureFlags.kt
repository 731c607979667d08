/*
 * Holds process-wide flag strings and a timestamp; of the private fields, only lastTimestamp can
 * be changed from outside, through setLastTimestamp.
 */
package analytics6

object FeatureFlags {

    private var lastTimestamp = 0L
    private var cachedValue = ""
    var cachedKey = ""
    var openAllKey = "KEY_FEATURE_OPEN_ALL"
    private var pendingKey = ""

    fun setLastTimestamp(timestamp: Long) {
        lastTimestamp = timestamp
    }
}
