package rj

import android.hardware.usb.UsbEndpoint

/**
 * A smart-card connection under its R8 name: a opens it for the protocol attached to it; d its
 * reader's features, f the next sequence id, c the bulk-out endpoint and c(offset, length, data)
 * writes to it, b(id) reads the reply to a request.
 */
interface d_2 {
    fun a()

    val d: Features

    var f: Byte

    val c: UsbEndpoint

    fun c(offset: Int, length: Int, data: ByteArray)

    fun b(id: Byte): b_2

    /** The reader's feature flags: b tells whether a flag is set. */
    interface Features {
        fun b(flag: Int): Boolean
    }
}
