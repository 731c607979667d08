/*
 * Typed remote config keys, each pairing a key name with a boolean or string default.
 */
package config.remote

abstract class RemoteKey(open val remoteKey: String) {

    abstract class BooleanKey(remoteKey: String, val defaultFlag: Boolean) : RemoteKey(remoteKey)

    abstract class StringKey(remoteKey: String, val defaultValue: String) : RemoteKey(remoteKey)
}
