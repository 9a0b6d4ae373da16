package app.collections

import okhttp3.internal.toImmutableList

/** An unmodifiable copy of a list (OkHttp's internal toImmutableList). */
object Lists {
    @JvmStatic
    fun <T> toImmutableList(list: List<T>): List<T> = list.toImmutableList()
}
