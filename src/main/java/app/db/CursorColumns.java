package app.db;

import androidx.room.migration.Migration;

/**
 * A schema step of the Talk database (app.db2.MigrationConstants) from startVersion to endVersion;
 * kind names the step. The steps' SQL is in no source, so Room's own Migration.migrate reports the
 * step as not implemented if it is ever run.
 */
public final class CursorColumns extends Migration {
    public final int kind;

    public CursorColumns(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }
}
