package cb

import androidx.work.impl.WorkManagerImpl

/** WorkManagerImpl's instance under its R8 name: M is the WorkManager, or null before it is initialized. */
object s_2 {
    @JvmStatic
    fun M(): bb.k0_2? = WorkManagerImpl.getInstance()?.let { bb.k0_2(it) }
}
