package app.util4

/**
 * Stand-in: a Play services request parcel that no library here holds and no source names the fields of;
 * parcel.ParcelCreator (kind 12) builds it from its five tagged fields (tag 2 [text], 3 [time], 1 [type],
 * 4 [extra], 5 [flag]), and nothing reads it.
 */
class ServiceStatusRequest(
    @JvmField val text: String?,
    @JvmField val time: Long,
    @JvmField val type: Int,
    @JvmField val extra: Int,
    @JvmField val flag: Boolean,
)
