package dm;

/** kotlin.jvm.functions.Function7 under its R8 name (a_2 is Function0, e_2 Function4). */
public interface h_2 extends kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
}
