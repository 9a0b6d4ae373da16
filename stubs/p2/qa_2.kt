package p2

import androidx.compose.material3.Typography

/** Material3 LocalTypography (holding pa_2; p2.j4.b provides it together with the library's own). */
object qa_2 {
    @JvmField val a: t2.o2_2<pa_2> = t2.o2_2 { pa_2(Typography()) }
}
