package pm;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers: a is Default. */
public final class l0_2 {
    /**
     * Only Default is offered here; the library's Dispatchers also has Main, IO and Unconfined.
     */
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private l0_2() {}
}
