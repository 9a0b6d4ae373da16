package rp

/** Stand-in for a library value the mail compose view model builds by kind (17) and keeps; nothing reads it. */
class d_2(val kind: Int)
