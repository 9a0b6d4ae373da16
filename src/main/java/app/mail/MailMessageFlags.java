/*
 * Immutable set of five per-message booleans with value-based equality, hashing and text form.
 * copy derives a new instance in which only seen, flagged and important can change, while
 * hasAttachments and answered always come from the source.
 */
package app.mail;

public final class MailMessageFlags {
    public final boolean answered;
    public final boolean flagged;
    public final boolean hasAttachments;
    public final boolean important;
    public final boolean seen;

    /**
     * Parameter order is seen, flagged, hasAttachments, answered, important, which differs from
     * the field declaration order; callers must follow the parameter order.
     */
    public MailMessageFlags(boolean seen, boolean flagged, boolean hasAttachments, boolean answered,
            boolean important) {
        this.seen = seen;
        this.flagged = flagged;
        this.hasAttachments = hasAttachments;
        this.answered = answered;
        this.important = important;
    }

    // Set bits in mask keep the source's value instead of the given one.
    public static MailMessageFlags copy(MailMessageFlags source, boolean seen, boolean flagged, boolean important,
            int mask) {
        // Bit 1 guards seen, bit 2 guards flagged and bit 16 guards important; other bits have no
        // effect. E.g. mask 17 with important false keeps source.seen and source.important but
        // takes the given flagged.
        if ((mask & 1) != 0) {
            seen = source.seen;
        }

        if ((mask & 2) != 0) {
            flagged = source.flagged;
        }

        if ((mask & 16) != 0) {
            important = source.important;
        }

        return new MailMessageFlags(seen, flagged, source.hasAttachments, source.answered, important);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MailMessageFlags)) {
            return false;
        }
        MailMessageFlags flags = (MailMessageFlags) other;
        if (this.seen != flags.seen) {
            return false;
        }
        if (this.flagged != flags.flagged) {
            return false;
        }
        if (this.hasAttachments != flags.hasAttachments) {
            return false;
        }
        if (this.answered != flags.answered) {
            return false;
        }
        return this.important == flags.important;
    }

    @Override
    public final int hashCode() {
        // Folds seen, flagged, hasAttachments and answered through a3.c_2.f, passing 31 each time,
        // then adds the hash of important.
        int hash = a3.c_2.f(a3.c_2.f(a3.c_2.f(Boolean.hashCode(this.seen) * 31, 31, this.flagged), 31, this.hasAttachments), 31, this.answered);
        return Boolean.hashCode(this.important) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MailMessageFlags(seen=");
        builder.append(this.seen);
        builder.append(", flagged=");
        builder.append(this.flagged);
        builder.append(", hasAttachments=");
        m7.d_2.x(builder, this.hasAttachments, ", answered=", this.answered, ", important=");
        return i2.e_2.l(builder, this.important, ")");
    }
}
