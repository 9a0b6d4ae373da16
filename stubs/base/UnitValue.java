package base;

/** kotlin.Unit under a readable name: VALUE is Unit.INSTANCE. */
public final class UnitValue {
    public static final kotlin.Unit VALUE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
