package t2;

/** A no-argument callback under its R8 name: a runs it (ActionRunner kind 7 calls it when the holder's count is zero). */
public interface n1_2 {
    void a();
}
