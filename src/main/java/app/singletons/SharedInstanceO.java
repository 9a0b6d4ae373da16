/*
 * SiteEntry implementation with no members, exposed as one shared INSTANCE.
 */
package app.singletons;

public final class SharedInstanceO implements SiteEntry {
    public static final SharedInstanceO INSTANCE = new SharedInstanceO();
}
