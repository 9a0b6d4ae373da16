package solver

/** ConstraintLayout's SolverVariable under an invented name: its strength vector. */
class SolverVar {
    @JvmField val strengthVector = FloatArray(9)
}
