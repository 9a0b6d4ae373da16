// Stand-in for geogson's model types (not served here); written from their only caller,
// app.geometry.GeometryAdapterFactory, which uses their class literals to pick a Gson type adapter.
package td

/** The model type GeometryAdapterFactory checks first (adapter mode 2). */
interface e_2

/** The model type for adapter mode 0. */
open class c_2

/** The model type for adapter mode 1. */
open class d_2
