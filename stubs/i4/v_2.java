package i4;

/** AndroidComposeView (Compose UI, internal there); the bridge step makes the real class implement it. Only a type here. */
public interface v_2 {
}
