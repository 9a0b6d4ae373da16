package buttons

import androidx.compose.runtime.Composer

/**
 * Stand-in: a library icon button's content under an invented name (SwitchLambda kind 12 passes it to
 * FilledIconButton); nothing tells which icon, so it draws none.
 */
object ButtonContents {
    @JvmField
    val label = b3.j_2({ _: Composer, _: Int -> }, false, 0)
}
