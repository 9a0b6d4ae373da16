/*
 * Immutable value holding a busy time span as start and end epoch milliseconds, equal only when
 * both fields match and usable as a hash key; SortComparator kind 0 orders these by start.
 */
package app.account;

import app.hashing.HashUtil;
import app.strings.BuilderUtil;

public final class BusyPeriod {
    public final long endEpochMilli;
    public final long startEpochMilli;

    public BusyPeriod(long j, long j2) {
        this.startEpochMilli = j;
        this.endEpochMilli = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BusyPeriod)) {
            return false;
        }
        BusyPeriod busyPeriod = (BusyPeriod) obj;
        return this.startEpochMilli == busyPeriod.startEpochMilli && this.endEpochMilli == busyPeriod.endEpochMilli;
    }

    @Override
    public final int hashCode() {
        // Equal to 31 times the start hash plus the end hash; for start 1 and end 2 that is 31 + 2
        // = 33.
        return Long.hashCode(this.endEpochMilli) + (Long.hashCode(this.startEpochMilli) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder v = BuilderUtil.startBuilder("BusyPeriod(startEpochMilli=", ", endEpochMilli=", this.startEpochMilli);
        return HashUtil.appendAndFinish(this.endEpochMilli, ")", v);
    }
}
