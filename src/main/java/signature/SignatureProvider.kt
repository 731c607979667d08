package signature

import android.content.Context

/**
 * Utility for generating RSA-encrypted signatures.
 */
interface SignatureProvider {
    /**
     * Creates [SignatureData] with the given [keyId], [publicKeyStr], and [timeStamp].
     * 
     * @param keyId The key identifier.
     * @param publicKeyStr The public key as a string to encrypt the signature data.
     * @param timeStamp The timestamp to be included in the signature.
     */
    fun createSignature(
        keyId: String,
        publicKeyStr: String,
        timeStamp: Long,
    ): SignatureData

    /**
     * Delegates to the provider returned by SignatureProviderFactory.instance.provider(), so
     * callers need no concrete implementation.
     */
    companion object {
        /**
         * Creates [SignatureData] using the active [SignatureProvider].
         */
        fun createSignature(
            keyId: String,
            publicKeyStr: String,
            timeStamp: Long,
        ): SignatureData =
            SignatureProviderFactory.instance.provider().createSignature(keyId, publicKeyStr, timeStamp)

        /**
         * The header interceptor's form: the key is named by the app that holds it (its package name).
         */
        fun createSignature(
            context: Context,
            publicKey: String,
            timeStamp: Long,
        ): SignatureData = createSignature(context.packageName, publicKey, timeStamp)
    }
}
