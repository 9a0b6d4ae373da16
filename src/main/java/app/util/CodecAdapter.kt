package app.util

/** A decoder instance made for one track by a [CodecAdapterFactory]. */
interface CodecAdapter
