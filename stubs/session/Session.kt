package session

/** media3's CryptoConfig (a DRM session's decryption setup) under an invented name. */
typealias Session = androidx.media3.decoder.CryptoConfig
