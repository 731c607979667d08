/*
 * Creates a fresh RSA key pair, passes the Base64 public key and a fixed timestamp to
 * SignatureProvider, then decrypts the returned signature with the private key. The plaintext is
 * split on @@@ into timestamp, package name and a salt. The salt must fall within 0 to 999999, and
 * keyId must equal the package name.
 */
package signature

import android.util.Base64
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The signature the request headers carry: the holder of the private key reads timestamp@@@keyId@@@salt from it. */
@RunWith(RobolectricTestRunner::class)
class SignatureProviderTest {
    @Test
    fun theSignatureDecryptsToTheTimestampAndKeyIdWithASalt() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // The X.509-encoded public key is Base64-encoded without line breaks, the same form the
        // decode below uses.
        val publicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        val context = RuntimeEnvironment.getApplication()

        val first = SignatureProvider.createSignature(context = context, publicKey = publicKey, 1_700_000_000_000L)

        // The PKCS#1 padding named here must match what the provider encrypts with, or doFinal
        // throws BadPaddingException.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        val parts = String(cipher.doFinal(Base64.decode(first.signature, Base64.NO_WRAP))).split("@@@")
        assertEquals(listOf("1700000000000", context.packageName), parts.take(2))
        // The salt changes between calls, so only its range is checked; toInt throws if the third
        // part is not a number.
        assertTrue(parts[2].toInt() in 0 until 1_000_000)
        assertEquals(context.packageName, first.keyId)
    }
}
