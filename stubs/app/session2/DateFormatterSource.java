package app.session2;

/** Material 3's date input validator (internal to the library) under a readable name. */
public interface DateFormatterSource {
}
