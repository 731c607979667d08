package app.sdk

/**
 * The feature modules' version, as their analytics report it.
 */
interface SdkVersion {
    val sdkVersion: String
}
