/*
 * Static holder; the private constructor prevents instances.
 */
package migrations;

import androidx.datastore.migrations.SharedPreferencesMigration_androidKt;

import java.util.Set;

/** DataStore's SharedPreferencesMigration MIGRATE_ALL_KEYS ("migrate every key") set. */
public final class MigrationKeys {
    public static final Set<String> ALL_KEYS = SharedPreferencesMigration_androidKt.getMIGRATE_ALL_KEYS();

    private MigrationKeys() {
    }
}
