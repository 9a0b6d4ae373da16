/*
 * Holds the database schema migration steps as shared static CursorColumns values. Each value is
 * built from a start version, an end version and a third integer.
 */
package app.db2;

import app.db.CursorColumns;

public abstract class MigrationConstants {
    public static final CursorColumns MIGRATION_6_8 = new CursorColumns(6, 8, 11);
    public static final CursorColumns MIGRATION_7_8 = new CursorColumns(7, 8, 12);
    public static final CursorColumns MIGRATION_8_9 = new CursorColumns(8, 9, 13);
    public static final CursorColumns MIGRATION_10_11 = new CursorColumns(10, 11, 4);
    public static final CursorColumns MIGRATION_11_12 = new CursorColumns(11, 12, 5);
    public static final CursorColumns MIGRATION_12_13 = new CursorColumns(12, 13, 6);
    public static final CursorColumns MIGRATION_13_14 = new CursorColumns(13, 14, 7);
    public static final CursorColumns MIGRATION_14_15 = new CursorColumns(14, 15, 8);
    public static final CursorColumns MIGRATION_15_16 = new CursorColumns(15, 16, 9);
    /**
     * Both 6 and 7 lead to 8, and 17 goes straight to 19; this list has no step from 9 to 10 or
     * from 16 to 17.
     */
    public static final CursorColumns MIGRATION_17_19 = new CursorColumns(17, 19, 10);
}
