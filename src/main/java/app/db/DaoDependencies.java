/*
 * Pairs a ConfigSource with a fresh ValueCache created with argument 1.
 */
package app.db;

import app.background.ConfigSource;

public final class DaoDependencies {
    public final ConfigSource connection;
    public final ValueCache helper;

    public DaoDependencies(ConfigSource connection) {
        this.connection = connection;
        this.helper = new ValueCache(1);
    }
}
