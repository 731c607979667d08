package signature

/**
 * Hands out the [SignatureProvider] in use: RSA over the public key the caller holds.
 */
class SignatureProviderFactory private constructor() {
    private val provider: SignatureProvider by lazy { RsaSignatureProvider() }

    fun provider(): SignatureProvider = provider

    companion object {
        val instance = SignatureProviderFactory()
    }
}
