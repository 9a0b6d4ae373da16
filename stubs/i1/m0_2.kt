package i1

import java.util.concurrent.CancellationException

/** Compose foundation MutationInterruptedException (internal there): cancels the mutation another one interrupted. */
class m0_2(message: String) : CancellationException(message)
