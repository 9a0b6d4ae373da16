package analytics;

import android.util.SparseArray;

/** media3's DefaultAnalyticsCollector under an invented name: the last EventTime of each event flag. */
public final class AnalyticsCollector {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
}
