package analytics;

import android.util.SparseArray;

/** media3's DefaultAnalyticsCollector under an invented name (written before media3 was served): the last EventTime of each event flag. */
public final class AnalyticsCollector {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
}
