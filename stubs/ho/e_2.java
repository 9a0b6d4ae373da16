package ho;

/** A library item type ItemComparer orders (no member is read). */
public class e_2 {
}
