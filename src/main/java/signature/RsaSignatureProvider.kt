/*
 * Builds SignatureData whose signature is an RSA encryption of "timestamp@@@keyId@@@salt" under a
 * public key the caller supplies, Base64-encoded without line breaks. The key text loses its PEM
 * armor and line breaks, is looked up in PublicKeyCache, and is otherwise decoded as X.509 and
 * cached. Any parse error becomes an InvalidKeyException. The integrity token is read from
 * IntegrityConfig each time a signature is made.
 */
package signature

import android.util.Base64
import com.elrino.integrity.IntegrityConfig
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RsaSignatureProvider : SignatureProvider {
    private val secureRandom = SecureRandom()

    private fun encryptPayload(
        timeStamp: Long,
        keyId: String,
        publicKeyStr: String,
    ): String {
        val key = parsePublicKey(publicKeyStr)

        // The salt falls in 0 to 999999, so two signatures with the same timestamp and key differ.
        // For example, timeStamp 1000, keyId "k" and salt 42 give "1000@@@k@@@42".
        val salt = secureRandom.nextInt(1_000_000)
        val value = "$timeStamp@@@$keyId@@@$salt"

        // The "BC" provider must be registered, or getInstance throws.
        val cipher = Cipher.getInstance("RSA/None/PKCS1Padding", "BC")
        cipher.init(Cipher.ENCRYPT_MODE, key)

        // Kotlin's toByteArray encodes the string as UTF-8.
        val encrypted = cipher.doFinal(value.toByteArray())
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    private fun stripPemHeaders(s: String): String =
        s
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\r", "")
            .replace("\n", "")

    private fun parsePublicKey(s: String): PublicKey? =
        try {
            val publicKeyStr = stripPemHeaders(s)
            val publicKey = PublicKeyCache.getPublicKey(publicKeyStr)

            if (publicKey != null) {
                publicKey
            } else {
                val publicKeyBytes = Base64.decode(publicKeyStr, Base64.NO_WRAP)
                val keySpec = X509EncodedKeySpec(publicKeyBytes)
                val keyFactory = KeyFactory.getInstance("RSA")
                val newKey = keyFactory.generatePublic(keySpec)

                PublicKeyCache.cachePublicKey(publicKeyStr, newKey)
                newKey
            }
        } catch (e: Exception) {
            throw InvalidKeyException("Unable to parse public key", e)
        }

    override fun createSignature(
        keyId: String,
        publicKeyStr: String,
        timeStamp: Long,
    ): SignatureData =
        SignatureData(
            signature = encryptPayload(timeStamp, keyId, publicKeyStr),
            keyId = keyId,
            timeStamp = timeStamp,
            tokenIntegrity = IntegrityConfig.getInstance().lastToken,
        )
}
