/*
 * SiteEntry implementation with no members, exposed as one shared INSTANCE.
 */
package app.singletons;

public final class SharedInstanceE implements SiteEntry {
    public static final SharedInstanceE INSTANCE = new SharedInstanceE();
}
