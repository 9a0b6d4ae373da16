package app.chat.pinned

/** Compose foundation's draggable node (m1.q_2), as its drag block (PinnedMessageLoader kind 0) keeps it. */
typealias HandlerTarget = m1.q_2

/** The drag scope (m1.t_2) the drag block runs in. */
typealias HandlerScope = m1.t_2

/** The drag's forEachDelta, a suspend function of the delta handler, in compiled form: invoke(handler, continuation). */
typealias SuspendHandler = Function2<Any?, Any?, Any?>

/** The drag block's second argument, which it does not read. */
typealias HandlerArgument = Any
