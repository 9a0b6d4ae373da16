package tj

/** A CTAP HID packet's header under its R8 name: a the channel, b the command, c the payload length. */
class c_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Byte = 0
    @JvmField var c: Short = 0
}
