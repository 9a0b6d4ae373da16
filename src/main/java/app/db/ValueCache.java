package app.db;

/**
 * A DAO's per-table helper, made once by each DAO owner (kind 0 SyncRepository, 1 DaoDependencies,
 * 9 the chat PreferenceStore). No caller reads its members yet, so it holds only its kind.
 */
public final class ValueCache {
    public final int kind;

    public ValueCache(int kind) {
        this.kind = kind;
    }
}
