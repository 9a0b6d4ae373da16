package app.compose.content;

/** Material 3's date input format (internal to the library) under a readable name. */
public interface CalendarRepository {
}
