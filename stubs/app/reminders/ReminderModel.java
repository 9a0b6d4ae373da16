package app.reminders;

/** Material 3's calendar model (internal to the library) under a readable name. */
public interface ReminderModel {
}
