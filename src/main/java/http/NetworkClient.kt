package http

import app.sync2.e0_2

/** The login flow's HTTP client over the Talk injector's OkHttp client (app.di.TalkComponent.injectBrowserLogin). */
class NetworkClient(val okHttpClient: e0_2)
