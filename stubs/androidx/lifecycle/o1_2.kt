package androidx.lifecycle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.HeaderList
import camera.p1_2
import okhttp3.Request
import okhttp3.RequestBody

/** OkHttp's Request.Builder: U is header(name, value), V headers(headers), l0 and k0 url(url), Z method(method, body), M get(), v is build(), E (static) delete(). */
class o1_2(@JvmField val real: Request.Builder) {
    // A fresh builder keeps its headers in Z (app.account.HeaderList, Request.Builder's headers field), which v() hands on.
    constructor(defaults: Int) : this(Request.Builder()) {
        Z = HeaderList(20)
    }

    /** An empty builder that a request's newBuilder fills field by field: X url, Y method, e0 body, f0 tags. */
    constructor(empty: Boolean) : this(Request.Builder())

    // WorkManager's Trackers, merged under the same R8 name: X the context, Y battery charging,
    // Z battery not low, e0 network state, f0 storage not low.
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var e0: Any? = null
    @JvmField var f0: Any? = null

    /**
     * The composable that app.dispatch.ComposableLambdaWithDates (kind 3) calls on an o1_2, a class of the app
     * sharing this R8 name: its title and subtitle; a tap calls onClick.
     */
    @Composable
    fun n(title: String, subtitle: String, onClick: () -> Any?) {
        Column(Modifier.fillMaxWidth().clickable { onClick() }) {
            Text(title)
            Text(subtitle)
        }
    }

    /**
     * The composable that app.dispatch.ComposableLambda2 (kind 1) calls on an o1_2 with a state; nothing says more of
     * it, so it shows the state's value.
     */
    @Composable
    fun l(state: androidx.compose.runtime.MutableState<*>) {
        Text(state.value.toString())
    }

    /** The time app.ui7.SetTimeAction sets on an o1_2 (an app view model sharing this R8 name); nothing reads more of it. */
    @JvmField var time: java.time.LocalDateTime? = null

    fun c0(time: java.time.LocalDateTime) {
        this.time = time
    }

    /** The composable that app.dispatch.ComposableLambda (kind 5) calls on an o1_2: the icon as a button calling onClick. */
    fun i(icon: androidx.compose.ui.graphics.vector.ImageVector, onClick: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.composeWith(composer) {
            androidx.compose.material3.IconButton(onClick = { onClick() }) { androidx.compose.material3.Icon(icon, null) }
        }

    /** SavedStateHandle.set(key, value) (its fields: X the regular values, Z the live datas, e0 the state flows). */
    @Suppress("UNCHECKED_CAST")
    fun a0(value: Any?, key: String) {
        val liveData = (Z as? Map<String, Any?>)?.get(key) as MutableLiveData<Any?>?
        if (liveData != null) liveData.value = value else (X as MutableMap<String, Any?>)[key] = value
        ((e0 as? Map<String, Any?>)?.get(key) as kotlinx.coroutines.flow.MutableStateFlow<Any?>?)?.value = value
    }

    fun l0(url: String): o1_2 = apply { real.url(url) }

    fun k0(url: okhttp3.HttpUrl): o1_2 = apply { real.url(url) }

    fun Z(method: String, body: RequestBody?): o1_2 = apply {
        real.method(method, body)
        if (Y is String) {
            Y = method
            e0 = body
        }
    }

    fun M(): o1_2 = apply { real.get() }

    fun U(name: String, value: String): o1_2 = apply {
        val headers = Z as? HeaderList
        if (headers == null) {
            real.header(name, value)
        } else {
            headers.removeAll(name)
            headers.setHeader(name, value)
        }
    }

    fun V(headers: okhttp3.Headers): o1_2 = apply {
        val list = Z as? HeaderList
        if (list == null) {
            real.headers(headers)
        } else {
            list.entries.clear()
            headers.forEach { (name, value) -> list.addUnchecked(name, value) }
        }
    }

    fun v(): p1_2 {
        (X as? fn.y_2)?.let { real.url(it.real) }
        (Y as? String)?.let { real.method(it, e0 as RequestBody?) }
        (Z as? HeaderList)?.let { headers -> real.headers(okhttp3.Headers.headersOf(*Array(headers.entries.size) { headers.entries[it] as String })) }
        return p1_2(real.build())
    }

    companion object {
        @JvmStatic fun E(builder: o1_2): o1_2 = builder.apply { real.delete() }
    }
}
