/*
 * Carries one SiteEntry as a single coroutine context element, so code running in that context can
 * find the database by its key. fold calls the function once with this element, and minusKey, plus
 * and get are delegated to shared MiscUtils helpers.
 */
package app.database;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import app.helpers.MiscUtils;
import se.AppHelpers;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextElement implements Element {
    /**
     * All instances share one static key, so a lookup by it matches whichever database element is
     * present.
     */
    public static final AppHelpers key = new AppHelpers(7);
    public final SiteEntry database;

    public CoroutineContextElement(SiteEntry database) {
        this.database = database;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return MiscUtils.minusElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return MiscUtils.plusContext(this, coroutineContext);
    }

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public final Element get(Key key) {
        return MiscUtils.elementOrNull(this, key);
    }
}
