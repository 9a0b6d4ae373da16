package p2;

/** Material3 CheckboxColors as compiled code casts it (the bridge step makes CheckboxColors one). */
public interface l0_2 {
}
