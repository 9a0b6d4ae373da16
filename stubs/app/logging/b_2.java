package app.logging;

/** SLF4J's Level under its R8 name. */
public enum b_2 {
    ERROR, WARN, INFO, DEBUG, TRACE
}
