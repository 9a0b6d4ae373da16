package lp;

/** SLF4J's Logger, with the members its implementations here keep: getName and i (a formatted log call). */
public interface a_2 {
    String getName();

    void i(String message, Object... args);
}
