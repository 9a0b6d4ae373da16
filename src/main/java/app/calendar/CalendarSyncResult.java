/*
 * Holds five immutable counts from a calendar sync pass, with value equality over all five fields,
 * a hash built from the same fields and a readable string form.
 */
package app.calendar;

public final class CalendarSyncResult {
    public final int pushedToDevice;
    public final int pushedToServer;
    public final int updated;
    public final int deleted;
    public final int linked;

    public CalendarSyncResult(int pushedToDevice, int pushedToServer, int updated, int deleted, int linked) {
        this.pushedToDevice = pushedToDevice;
        this.pushedToServer = pushedToServer;
        this.updated = updated;
        this.deleted = deleted;
        this.linked = linked;
    }

    @Override
    public final boolean equals(Object other) {
        // Identical references skip the field checks; any object that is not a CalendarSyncResult
        // is unequal, and that includes null because instanceof is false for null.
        if (this != other) {
            if (!(other instanceof CalendarSyncResult)) {
                return false;
            }
            CalendarSyncResult result = (CalendarSyncResult) other;
            if (this.pushedToDevice != result.pushedToDevice || this.pushedToServer != result.pushedToServer || this.updated != result.updated || this.deleted != result.deleted || this.linked != result.linked) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order, starting from pushedToDevice, passing 31 to
        // BuilderUtil.combine at each step and adding linked last. It reads the same five fields
        // as equals, so a field added there must be added here too, or equal results could hash
        // differently.
        return Integer.hashCode(this.linked) + builders.BuilderUtil.combine(this.deleted, builders.BuilderUtil.combine(this.updated, builders.BuilderUtil.combine(this.pushedToServer, Integer.hashCode(this.pushedToDevice) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CalendarSyncResult(pushedToDevice=");
        sb.append(this.pushedToDevice);
        sb.append(", pushedToServer=");
        sb.append(this.pushedToServer);
        sb.append(", updated=");
        sb.append(this.updated);
        sb.append(", deleted=");
        sb.append(this.deleted);
        sb.append(", linked=");
        return camera.ToStringHelper.finish(sb, this.linked, ")");
    }
}
