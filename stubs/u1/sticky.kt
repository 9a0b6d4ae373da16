package u1

/** The lazy list's sticky-items behaviour. */
interface e0_2

/** The default sticky-items behaviour (LazyColumn's own). */
object c1_2 : e0_2 {
    @JvmField
    val a: e0_2 = this
}
