package mm;

/** A part of kotlin.text's StringsKt facade chain under its R8 name; empty: its functions are reached through mm.l and mm.s_2. */
public abstract class m_2 {
}
