package app.fetch;

import kotlin.coroutines.Continuation;

/**
 * The two suspend calls whose frames are FetchPage (loadPage) and FetchStep (fetch, which keeps its
 * name and flag across a suspension). The sources hold no implementation of it.
 */
public interface Fetcher {
    Object loadPage(Object first, Object second, Continuation continuation);

    Object fetch(String name, boolean flag, Continuation continuation);
}
