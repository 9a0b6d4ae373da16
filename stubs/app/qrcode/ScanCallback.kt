package app.qrcode

/** The QR scanner library's camera callback (stopScanning stops its camera); the library is not served. */
interface ScanCallback {
    fun stopScanning()
}
