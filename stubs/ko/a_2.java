package ko;

/** commonmark's Block node under its R8 name (commonmark is not in the build; nothing here parses markdown with it). */
public abstract class a_2 {
}
