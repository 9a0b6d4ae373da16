package pl;

/** kotlin.jvm.internal.FunctionBase under a readable name. */
public interface FunctionBase<R> extends kotlin.jvm.internal.FunctionBase<R> {
}
