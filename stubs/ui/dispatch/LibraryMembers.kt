@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.dispatch

import com.afollestad.date.DatePicker
import com.afollestad.date.managers.DatePickerLayoutManager
import fn.e0_2
import okhttp3.HttpUrl
import webdav.WebDavResource

// Library members under the names DispatchLambda uses; DatePicker's layoutManager is private there, so it is
// read by reflection (its DatePickerLayoutManager type is internal to the library).

private val layoutManagerField by lazy {
    DatePicker::class.java.getDeclaredField("layoutManager").apply { isAccessible = true }
}

/** DatePicker's layoutManager. */
internal val DatePicker.f0: DatePickerLayoutManager get() = layoutManagerField.get(this) as DatePickerLayoutManager

/** DatePickerLayoutManager.setMode(mode); R8 passes the enum as its ordinal + 1. */
internal fun DatePickerLayoutManager.a(mode: Int) = setMode(DatePickerLayoutManager.Mode.values()[mode - 1])

/** dav4jvm DavResource's location. */
val WebDavResource.url: HttpUrl get() = location

/** dav4jvm DavResource's httpClient. */
val WebDavResource.client: e0_2 get() = httpClient
