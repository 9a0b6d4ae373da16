/*
 * Maps one input value to another by a selector fixed at construction, so one class serves many
 * call sites. Branches cast the input to the type they expect, so a wrong input type throws a
 * ClassCastException. Selector 7 and every value above it pick an accessor on the shared registry
 * and call b on the input; selectors 11 and 12 use the same accessor.
 */
package app.call

import app.background.ConfigSource
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Arrays

class ValueMapper(val selector: Int) : dm.c_2 {

    /**
     * The ConfigSource argument is ignored, and this constructor always gives selector 2, whose
     * invoke throws.
     */
    constructor(source: ConfigSource) : this(2)

    override fun invoke(input: Any?): Any? {
        val registry = xj.t_2.a
        return when (selector) {
            0  -> return input as uk.d_2<*>
            // Formats a byte as two lowercase hex digits; for example, 10 gives 0a and -1 gives
            // ff.
            1  -> return String.format("%02x", (input as Byte).toByte())
            2  -> throw pl.i_2()
            3  -> return (input as ka.c_2).O()
            4  -> {
                val statement = input as ka.c_2
                val values = rl.h_2<Int>()
                // Reads column 0 while statement.O() returns true, narrowing each long to Int, and
                // passes the collected list to np.d_2.d.
                while (statement.O()) values.add(statement.getLong(0).toInt())
                return np.d_2.d(values)
            }
            5  -> {
                val entry = input as Map.Entry<*, *>
                val key = entry.key as String
                var value = entry.value
                // Object arrays are expanded with Arrays.toString so that their elements appear;
                // for example, key tags with an array of 1 and 2 gives tags : [1, 2].
                if (value is Array<*>) value = Arrays.toString(value)
                return StringBuilder().append(key).append(" : ").append(value).toString()
            }
            // The result is true only when the night bits of uiMode equal night-yes; an undefined
            // or not-night mode gives false.
            6  -> return ((input as Resources).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            7  -> return registry.J().b(input as xj.s_2)
            8  -> return registry.I().b(input as xj.s_2)
            9  -> return registry.t().b(input as xj.s_2)
            10 -> return registry.X().b(input as xj.s_2)
            11 -> return registry.W().b(input as xj.s_2)
            12 -> return registry.W().b(input as xj.s_2)
            13 -> return registry.U().b(input as xj.s_2)
            14 -> return registry.V().b(input as xj.s_2)
            15 -> return registry.K().b(input as xj.s_2)
            16 -> return registry.u().b(input as xj.s_2)
            17 -> return registry.N().b(input as xj.s_2)
            18 -> return registry.c().b(input as xj.s_2)
            19 -> return registry.x().b(input as xj.s_2)
            20 -> return registry.O().b(input as xj.s_2)
            21 -> return registry.y().b(input as xj.s_2)
            22 -> return registry.b().b(input as xj.s_2)
            23 -> return registry.r().b(input as xj.s_2)
            24 -> return registry.s().b(input as xj.s_2)
            25 -> return registry.a().b(input as xj.s_2)
            26 -> return registry.q().b(input as xj.s_2)
            27 -> return registry.R().b(input as xj.s_2)
            28 -> return registry.B().b(input as xj.s_2)
            else -> return registry.Z().b(input as xj.s_2)
        }
    }
}
