package app.main

import kotlin.coroutines.CoroutineContext

/** CoroutineContext.plus's fold step ([kind] 6): the element replaces any element of its key. */
class ComposeLambda(private val kind: Int) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
        context.minusKey(element.key) + element
}
