/*
 * Chooses the task an observer is wrapped in when k is called, then hands it to the downstream f_2
 * through j. Kind 0 builds a CallTask with argument 7, and any other kind builds a FlowTask with
 * argument 1.
 */
package adapter;

import app.flow.FlowTask;
import app.support.CallTask;
import app.cloud.api.f_2;
import uk.d_2;
import uk.e_2;

public final class SubscriberWrapper extends d_2 {

    public final f_2 downstream;
    public final int kind;

    public SubscriberWrapper(
            f_2 downstream, int kind
    ) {
        super();
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public final void k(e_2 observer) {
        switch (kind) {
            case 0 -> {
                CallTask
                        resultTask = new CallTask(7,
                        observer);
                downstream.j(resultTask);
            }
            default -> {
                FlowTask
                        bodyTask = new FlowTask(1,
                        observer);
                downstream.j(bodyTask);
            }
        }
    }
}
