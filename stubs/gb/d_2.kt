package gb

import kotlinx.coroutines.flow.Flow

/** WorkManager's ConstraintController under its R8 name, over the copied WorkSpec jb.p_2: b hasConstraint, a track. */
interface d_2 {
    fun a(constraints: bb.e_2): Flow<fb.c_2>

    fun b(spec: jb.p_2): Boolean
}
