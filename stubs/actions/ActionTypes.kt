package actions

import work.ActionType

/** Runs an [ActionType] (a work step's action, merged under a readable name). */
object ActionTypes {
    @JvmStatic
    fun apply(type: ActionType) = type.apply()
}
