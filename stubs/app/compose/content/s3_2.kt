package app.compose.content

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

/** Material 3 DrawerState under its R8 name, over the library's state ([t3_2] stands for DrawerValue). */
class s3_2(initialValue: t3_2, confirmStateChange: (Any?) -> Any?) {
    @JvmField
    val a = DrawerState(DrawerValue.valueOf(initialValue.name)) { confirmStateChange(t3_2.valueOf(it.name)) as Boolean }
}
