/*
 * Shared formatter printing day, full Russian month name and year.
 */
package app.screens;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class DateFormats {
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.forLanguageTag("ru-RU"));
}
