package app.ui.state;

/** A state of the external sites list; NoneState is the one with no sites. */
public abstract class SiteEntry {
}
