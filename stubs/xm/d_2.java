package xm;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines DefaultIoScheduler: Y is Dispatchers.IO. */
public final class d_2 {
    public static final CoroutineDispatcher Y = Dispatchers.getIO();

    private d_2() {
    }
}
