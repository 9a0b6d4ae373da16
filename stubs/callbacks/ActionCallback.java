package callbacks;

/** kotlin.jvm.functions.Function4 under a readable name; submit(...) is invoke(...). */
public interface ActionCallback extends dm.ActionCallback {
    default Object submit(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }
}
