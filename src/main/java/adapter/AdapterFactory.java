/*
 * Builds the object returned for a call by stacking wrappers chosen by flags that are fixed in the
 * constructor. d wraps the y_2 call in an f_2 with argument 3, then in a SubscriberWrapper when
 * isBody or isResult is set. It then applies scheduler through l when one is given, and finally
 * picks one outer wrapper by the first true flag among isCompletable, isSingle, isMaybe and
 * isFlowable.
 */
package adapter;

import dl.a_2;
import el.b_2;
import app.cloud.api.f_2;
import app.cloud.api.j0_2;
import app.cloud.api.v_2;
import java.lang.reflect.Type;
import qp.e_2;
import qp.y_2;
import uk.d_2;
import uk.j_2;

public final class AdapterFactory implements e_2 {

    public final Type returnType;
    public final j_2 scheduler;
    public final boolean isBody;
    public final boolean isResult;
    public final boolean isCompletable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isFlowable;

    public AdapterFactory(
            Type returnType,
            j_2 scheduler,
            boolean isBody,
            boolean isResult,
            boolean isCompletable,
            boolean isSingle,
            boolean isMaybe,
            boolean isFlowable
    ) {
        this.returnType = returnType;
        this.scheduler = scheduler;
        this.isBody = isBody;
        this.isResult = isResult;
        this.isCompletable = isCompletable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isFlowable = isFlowable;
    }

    @Override
    public final Object d(y_2 call) {
        d_2
                base = new f_2(3, call);
        // isBody takes priority: when both isBody and isResult are true, only the kind 1 wrapper
        // is applied.
        if (isBody) {
            base = new SubscriberWrapper(
                    (f_2) base, 1
            );
        } else if (isResult) {
            base = new SubscriberWrapper(
                    (f_2) base, 0
            );
        }
        // A null scheduler leaves base as it is.
        if (scheduler != null) {
            base = base.l(scheduler);
        }
        // Only the first true flag in this order applies; with none set, the layered base itself
        // is returned.
        if (isCompletable) {
            return new a_2(base);
        } else if (isSingle) {
            return new j0_2(0, base);
        } else if (isMaybe) {
            return new b_2(2, base);
        } else if (isFlowable) {
            return new v_2(0, base);
        }
        return base;
    }

    @Override
    public final Type g() {
        return this.returnType;
    }
}
