package io

/** java.io.OutputStream. */
typealias ByteWriter = java.io.OutputStream
