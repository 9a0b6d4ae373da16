package session

/** media3's CryptoConfig (a DRM session's decryption setup) under an invented name (media3 is not on the class path). */
interface Session
