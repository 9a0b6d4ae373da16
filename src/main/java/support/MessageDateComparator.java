/*
 * Orders SupportTicket objects by activityAt through CompareUtil.compareValues with the arguments
 * swapped; any other element type throws ClassCastException.
 */
package support;

import java.util.Comparator;

import app.view.CompareUtil;

public final class MessageDateComparator implements Comparator {
    // Most recent activity first
    @Override
    public final int compare(Object lhs, Object rhs) {
        return CompareUtil.compareValues(((SupportTicket) rhs).activityAt,
                ((SupportTicket) lhs).activityAt);
    }
}
