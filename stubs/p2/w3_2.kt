package p2

import androidx.compose.material3.IconButtonColors

/** Material3's IconButtonColors under its R8 name (a final class there, so Java-typed code holds it in this box); IconButton stubs unwrap it. */
class w3_2(@JvmField val colors: IconButtonColors)
