/*
 * Hands an o0_2 body to the n_2 superclass and adds nothing else.
 */
package adapter;

import qp.n_2;
import qp.o0_2;

public final class ErrorBodyWrapper extends n_2 {

    public ErrorBodyWrapper(
            o0_2 body
    ) {
        super(body);
    }
}
