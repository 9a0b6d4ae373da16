package talk.callbacks

import app.network.MultiAdapter
import java.lang.reflect.Type

// Guava TypeResolver members under the R8 names (on xf.e_2) that CallAndPreviewHandler calls.

/** resolveTypes. */
fun MultiAdapter.w(types: Array<Type>): Array<Type> = resolveTypes(types)

/** resolveType. */
fun MultiAdapter.v(type: Type): Type = resolveType(type)
