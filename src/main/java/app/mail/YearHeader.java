/*
 * Marks a year in the message list as a value object whose equality and hash depend only on year.
 */
package app.mail;

import util.BuilderUtil;

public final class YearHeader implements MessageListItem {
    public final int year;

    public YearHeader(int year) {
        this.year = year;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof YearHeader)) {
            return false;
        }
        YearHeader other = (YearHeader) o;
        return year == other.year;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so YearHeader(7) hashes to 7, in line with
        // equals.
        return Integer.hashCode(year);
    }

    @Override
    public final String toString() {
        return BuilderUtil.concat(year, "YearHeader(year=", ")");
    }
}
