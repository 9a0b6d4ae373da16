/*
 * Factory over one F7Database_Impl: index 0 yields a new DaoDependencies and any other index a new
 * SyncRepository, each invoke building a new object on the same database.
 */
package app.db;

import dm.Action;

import ru.torvanex.pelrotra.core.database.F7Database_Impl;

public final class DatabaseProvider implements Action {
    public final int index;
    public final F7Database_Impl database;

    public DatabaseProvider(F7Database_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new DaoDependencies(this.database);
            default:
                return new SyncRepository(this.database);
        }
    }
}
