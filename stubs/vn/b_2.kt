package vn

/** Okio's bounds check (internal there): e is checkOffsetAndCount. */
object b_2 {
    @JvmStatic
    fun e(size: Int, offset: Int, byteCount: Int) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
