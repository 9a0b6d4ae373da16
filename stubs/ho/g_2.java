package ho;

/** commonmark's ParserState under its R8 name. */
public interface g_2 {
}
