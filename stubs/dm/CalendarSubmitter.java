package dm;

/** kotlin.jvm.functions.Function7 under a readable name. */
public interface CalendarSubmitter extends kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
}
