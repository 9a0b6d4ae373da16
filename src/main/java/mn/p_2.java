/*
 * Subtracts padding from length, first taking one byte off when bit 8 of flags is set. For
 * example, length 10, flags 8 and padding 3 returns 6, while padding 10 with the same values
 * throws IOException because 10 > 9.
 */
package mn;

import java.io.IOException;

public abstract class p_2 {
    public static int a(int length, int flags, int padding) throws IOException {
        if ((flags & 8) != 0) {
            length--;
        }
        if (padding > length) {
            throw new IOException(a3.c_2.n("PROTOCOL_ERROR padding ", padding, " > remaining length ", length));
        }
        return length - padding;
    }
}
