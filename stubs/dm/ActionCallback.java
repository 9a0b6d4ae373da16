package dm;

/** kotlin.jvm.functions.Function4 under a readable name. */
public interface ActionCallback extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
