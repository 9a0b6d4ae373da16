/*
 * Extends Provider with a lookup that maps a preference key to its resolved value.
 */
package app.settings;

public interface Resolver extends Provider {

    ResolvedValue resolve(PrefKey key);
}
