package b4

/** Compose ui's pointer-input handler: the suspend block run in the pointer-input scope. */
class n0_2(val block: suspend b0_2.() -> Unit)
