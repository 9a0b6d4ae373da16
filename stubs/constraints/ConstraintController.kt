package constraints

import app.compat2.DeleteConversationInput
import app.core2.Constraints
import streams.Stream

/** WorkManager's ConstraintController, over the copied WorkSpec (DeleteConversationInput). */
interface ConstraintController {
    fun track(options: Constraints): Stream

    fun hasConstraint(workState: DeleteConversationInput): Boolean
}
