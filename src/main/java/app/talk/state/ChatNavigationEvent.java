/*
 * Empty marker interface implemented by ChatCloseEvent, grouping navigation events.
 */
package app.talk.state;

public interface ChatNavigationEvent {
}
