package np;

/** SLF4J's NOPLogger under its R8 name: s is the one instance; it logs nothing. */
public final class a_2 implements lp.a_2 {
    public static final a_2 s = new a_2();

    private a_2() {
    }

    @Override
    public String getName() {
        return "NOP";
    }

    @Override
    public void i(String message, Object... args) {
    }
}
