package tj

/** The smart-card layer's CTAP HID channel mismatch under its R8 name. */
class b_2(expected: Int, actual: Int) : qj.d_2("Channel mismatch: expected $expected, got $actual")
