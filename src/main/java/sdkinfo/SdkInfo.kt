/*
 * Exposes an SDK's version as a string through one getter.
 */
package sdkinfo

interface SdkInfo {
    fun getSdkVersion(): String
}
