package pl;

/** kotlin.Result boxed: s is the value (or a kotlin.Result.Failure); a(result) is exceptionOrNull. */
public final class m_2 {
    public final Object s;

    public m_2(Object s) {
        this.s = s;
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    @Override public boolean equals(Object other) { return other instanceof m_2 && java.util.Objects.equals(((m_2) other).s, s); }
    @Override public int hashCode() { return s == null ? 0 : s.hashCode(); }
    @Override public String toString() { return s instanceof kotlin.Result.Failure ? s.toString() : "Success(" + s + ")"; }
}
