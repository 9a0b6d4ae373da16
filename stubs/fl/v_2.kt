package fl

/** Stand-in for a library value the mail compose view model builds by kind (16) and keeps; nothing reads it. */
class v_2(val kind: Int)
