/*
 * SiteEntry implementation with no members, exposed as one shared INSTANCE.
 */
package app.singletons;

public final class SharedInstanceD implements SiteEntry {
    public static final SharedInstanceD INSTANCE = new SharedInstanceD();
}
