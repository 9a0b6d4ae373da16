package g9

/** media3 subtitle decoder under its R8 name (no media engine here: see the decoders in j8, k9, l9, n9, i9, m9, b4). */
interface j_2
