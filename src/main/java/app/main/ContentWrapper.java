/*
 * Adapts a stored callback to a two-argument function: kind 0 renders AppScreensKt.LoginScreen
 * with it, and kind 1 forwards only the first argument to it.
 */
package app.main;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final int kind;
    public final dm.c_2 content;

    // The int argument is ignored; this constructor always selects kind 0.
    public ContentWrapper(int i, dm.c_2 content) {
        this.kind = 0;
        this.content = content;
    }

    public ContentWrapper(dm.c_2 content) {
        this.kind = 1;
        this.content = content;
    }

    /**
     * For kind 0, the first argument must be a Composer and content must also be a Function1, or
     * the casts throw. Neither kind uses the second argument.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        dm.c_2 content = this.content;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                AppScreensKt.LoginScreen((kotlin.jvm.functions.Function1) content, composer, t2.q_2.J(1));
                return kotlin.Unit.INSTANCE;
            default:
                content.invoke(obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
