package qrdecode

/** The QR scanner library's decode result (com.blikoon.qrcodescanner, not served by the registry): the decoded text. */
class DecodeResult(@JvmField val text: String?)
