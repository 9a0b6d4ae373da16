package p2;

/** Material3 ButtonColors as compiled code casts it (the bridge step makes ButtonColors one). */
public interface z_2 {
}
