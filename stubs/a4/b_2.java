package a4;

/** A no-argument callback under its R8 name (kotlin's Function0 shape): a runs it. */
public interface b_2 {
    void a();
}
