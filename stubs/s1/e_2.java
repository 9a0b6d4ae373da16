// Stand-in: Compose foundation's LazyListInterval (internal and final there, so not reachable as this name) under its
// R8 name; written from its caller app.ui4.ContentRecomposeLambda: c is the item content.
package s1;

public final class e_2 {
    public final b3.j_2 c;

    public e_2(b3.j_2 c) {
        this.c = c;
    }
}
