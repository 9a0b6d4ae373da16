package app.singletons;

/** The type the stateless shared instances of this package stand for; it has no members. */
public interface SiteEntry {
}
