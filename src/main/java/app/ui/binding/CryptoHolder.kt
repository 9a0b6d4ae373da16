package app.ui.binding

import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.Mac

/** The crypto object an authentication is bound to: a cipher, a signature or a mac. */
class CryptoHolder(
    @JvmField val cipher: Cipher?,
    @JvmField val signature: Signature?,
    @JvmField val mac: Mac?,
)
