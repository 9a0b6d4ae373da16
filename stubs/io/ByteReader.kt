package io

/** java.io.InputStream. */
typealias ByteReader = java.io.InputStream
