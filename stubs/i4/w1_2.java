package i4;

/** Compose UI's InputMethodSession (private there); the bridge step makes the real class implement it. Only a type here. */
public interface w1_2 {
}
