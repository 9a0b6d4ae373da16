package ho;

/** commonmark's DocumentBlockParser under its R8 name (abstract: nothing here parses markdown). */
public abstract class b_2 extends mo.a_2 {
}
