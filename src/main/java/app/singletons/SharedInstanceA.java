/*
 * SiteEntry implementation with no members, exposed as one shared INSTANCE.
 */
package app.singletons;

public final class SharedInstanceA implements SiteEntry {
    public static final SharedInstanceA INSTANCE = new SharedInstanceA();
}
