/*
 * Dispatches a Composer callback to one of four targets chosen by kind, with content cast to the
 * type that kind expects: a TextFieldHost, a ChatItem, a list scope or a grid scope. For kinds 0
 * and 1, changedFlags are flags that get bit 0 set before t2.q_2.J. For kinds 2 and 3, the same
 * field is used as an absolute item index.
 */
package app.ui4;

import androidx.compose.runtime.Composer;

import app.call.ChatItem;

import kotlin.jvm.functions.Function2;

public final class ContentRecomposeLambda implements Function2 {

    public final int kind;
    public final Object content;
    public final int changedFlags;

    public ContentRecomposeLambda(Object content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ((TextFieldHost) this.content).o(t2.q_2.J(this.changedFlags | 1), composer);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                app.chat.ui2.ChatItemView.b((ChatItem) this.content, composer2, t2.q_2.J(this.changedFlags | 1));
                break;
            case 2:
                t2.p_2 composer3 = (t2.p_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // The index is resolved to the interval that holds it, and the local index is the
                // index minus interval.a. For example, index 7 in an interval starting at 5 gives
                // local index 2.
                if (composer3.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    s1.h_2 listScope = (s1.h_2) this.content;
                    u1.h_2 interval = listScope.b.b.j(this.changedFlags);
                    ((s1.e_2) interval.c).c.e(listScope.c, this.changedFlags - interval.a, composer3, 0);
                } else {
                    composer3.W();
                }
                break;
            // Any kind other than 0, 1 or 2 lands here, so content must then be a t1.h_2 grid
            // scope.
            default:
                t2.p_2 composer4 = (t2.p_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer4.T(intValue3 & 1, (intValue3 & 3) != 2)) {
                    t1.h_2 gridScope = (t1.h_2) this.content;
                    // These are the same steps as the list case. The grid item content also
                    // receives LazyGridItemScopeImpl.INSTANCE and the local index boxed as an
                    // Integer, and it gets 6 as its last argument instead of 0.
                    u1.h_2 gridInterval = gridScope.b.c.j(this.changedFlags);
                    ((t1.f_2) gridInterval.c).d.e(androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl.INSTANCE, Integer.valueOf(this.changedFlags - gridInterval.a), composer4, 6);
                } else {
                    composer4.W();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
