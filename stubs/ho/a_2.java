package ho;

/** commonmark's BlockContinue under its R8 name. */
public class a_2 {
}
