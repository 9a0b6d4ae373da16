package j3

/** Compose UI's content-capture manager (R8 name); members are added as their callers need them. */
open class d_2
