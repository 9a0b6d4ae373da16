package app.sync2

import okhttp3.ConnectionSpec
import okhttp3.TlsVersion

/** OkHttp's CipherSuite under a readable name. */
typealias CipherSuite = okhttp3.CipherSuite

/** OkHttp's TlsVersion under an invented name: versionName is its Java name. */
class Tab(@JvmField val real: TlsVersion) {
    val versionName: String get() = real.javaName
}

/**
 * OkHttp's ConnectionSpec under an invented name (the final class is held in [real]): null suites or versions mean
 * all the platform enables.
 */
class EmojiPageView(isTls: Boolean, supportsTlsExtensions: Boolean, cipherSuites: Array<String>?, tlsVersions: Array<String>?) {
    @JvmField
    val real: ConnectionSpec = if (!isTls) {
        ConnectionSpec.CLEARTEXT
    } else {
        ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).apply {
            if (cipherSuites == null) allEnabledCipherSuites() else cipherSuites(*cipherSuites)
            if (tlsVersions == null) allEnabledTlsVersions() else tlsVersions(*tlsVersions)
            @Suppress("DEPRECATION")
            supportsTlsExtensions(supportsTlsExtensions)
        }.build()
    }
}
