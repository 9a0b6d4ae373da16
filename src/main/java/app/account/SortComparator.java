/*
 * One comparator class whose kind picks the ordering: 0 by BusyPeriod start, 1 by DavEntry
 * directory flag, any other value by Marker getAt.
 */
package app.account;

import app.view.CompareUtil;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return CompareUtil.compareValues(((BusyPeriod) obj).startEpochMilli, ((BusyPeriod) obj2).startEpochMilli);
            case 1:
                // The arguments are swapped, which reverses CompareUtil's order so entries are
                // ranked descending by isDirectory.
                return CompareUtil.compareValues(((DavEntry) obj2).isDirectory(), ((DavEntry) obj).isDirectory());
            default:
                Marker o1 = (Marker) obj;
                Marker o2 = (Marker) obj2;
                return CompareUtil.compareValues(o1.getAt(), o2.getAt());
        }
    }
}
