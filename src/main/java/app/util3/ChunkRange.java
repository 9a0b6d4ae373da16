/*
 * An immutable pair of long start and end values with value equality. Nothing checks how start and
 * end relate to each other.
 */
package app.util3;

import app.hashing.HashUtil;

import app.strings.BuilderUtil;

public final class ChunkRange
{
    public final long end;
    public final long start;

    public ChunkRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChunkRange)) {
            return false;
        }
        ChunkRange other = (ChunkRange) o;
        if (this.start != other.start) {
            return false;
        }
        return this.end == other.end;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of start plus the hash of end; for example, start 0 and
        // end 5 give 0 * 31 + 5 = 5.
        int result = Long.hashCode(this.start) * 31;
        return Long.hashCode(this.end) + result;
    }

    @Override
    public final String toString() {
        // The text uses the name Chunk, for example Chunk(start=0, end=5).
        StringBuilder builder = BuilderUtil.startBuilder("Chunk(start=", ", end=", this.start);
        return HashUtil.closeWith(this.end, ")", builder);
    }
}
