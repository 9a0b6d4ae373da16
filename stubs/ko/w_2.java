package ko;

/** A library buffer type ItemComparer copies between (no member is read). */
public class w_2 {
}
