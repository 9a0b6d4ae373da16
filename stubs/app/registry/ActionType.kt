package app.registry

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import app.contract.ResultContract
import launch.ActivityLauncher

/** activity-result's ActivityResultRegistry as the code sees it: register hands its launcher out as an ActivityLauncher. */
class ActionType(private val registry: ActivityResultRegistry) {
    fun register(key: String, contract: ResultContract, callback: ActivityResultCallback<Any?>): ActivityLauncher {
        val launcher = registry.register(key, contract, callback)
        return object : ActivityLauncher(0) {
            override fun setTargetState(input: Any?) = launcher.launch(input)

            override fun unregisterLauncher() = launcher.unregister()
        }
    }
}
