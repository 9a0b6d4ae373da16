/*
 * Adapts a Kotlin Function2 to java.util.function.BiFunction: for any kind, apply hands both
 * arguments to the delegate and casts the result to MailMessagesPage, throwing ClassCastException
 * for any other non-null type.
 */
package app.mail;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class BiFunctionAdapter implements BiFunction {
    public final int kind;
    public final Function2 delegate;

    public BiFunctionAdapter(int i, Function2 function2) {
        this.kind = i;
        this.delegate = function2;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return (MailMessagesPage) this.delegate.invoke(obj, obj2);
            default:
                return (MailMessagesPage) this.delegate.invoke(obj, obj2);
        }
    }
}
