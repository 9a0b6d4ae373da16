/*
 * Drives the call WebView. Each page start clears activity.inCallState, reports the URL, and,
 * while activity.pendingUrl is set, sends landing pages back to that URL. Each page finish injects
 * a connection-prewarm script and a storage setup script, the setup waiting for a branding script;
 * in direct mode it also runs extraScript, then calls onReady. HTTP auth for hosts listed in
 * trustedHosts is answered with the launch credentials. GET requests under apiPrefix are sent
 * again through httpClient with an OCS-APIRequest header.
 */
package app.talk

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity

class TalkCallWebClient(
    private val activity: TalkCallActivity,
    private val urlCallback: (String?) -> Unit,
    private val launch: TalkCallLaunch,
    private val directJoin: Boolean,
    private val extraScript: String?,
    private val onReady: () -> Unit,
    private val serverOrigin: String,
    private val userId: String?,
    private val trustedHosts: LinkedHashSet<String>,
    private val apiPrefix: String,
    private val httpClient: fn.e0_2
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        activity.inCallState.value = false
        urlCallback(url)
        // Пока ждём перехода на /call/<token>, сервер может увести на стартовую страницу
        // (корень, dashboard, login или index.php) — в этом случае сразу возвращаемся на pendingUrl.
        val pending = activity.pendingUrl
        // The check applies only with a pending URL and a non-blank current URL that lacks
        // "/call/".
        if (pending != null
            && !url.isNullOrBlank()
            && !url.contains("/call/")
            && !url.isNullOrBlank()
            && !url.contains("/call/")
        ) {
            val parsed = Uri.parse(url)
            val isWeb = parsed.scheme == "http" || parsed.scheme == "https"
            val path = parsed.path
            val isDefault = path != null && (
                path.isEmpty()
                    || path == "/"
                    || path.contains("/apps/dashboard")
                    || path.contains("/login")
                    || path.endsWith("/index.php")
            )
            if (isWeb && isDefault) {
                // Loading stops first so the landing page does not keep loading over the pending
                // URL.
                view?.stopLoading()
                view?.loadUrl(pending)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        urlCallback(url)

        // Подсказываем Chromium заранее разрешить DNS и открыть соединение с сервером.
        val prewarmScript = """
            (function(){
              var o='${serverOrigin.replace("'", "\\'")}';
              function link(rel,href){
                try{
                  if(document.querySelector('link[rel="'+rel+'"][href="'+href+'"]'))return;
                  var l=document.createElement('link');l.rel=rel;l.href=href;
                  if(rel==='preconnect')l.crossOrigin='anonymous';
                  (document.head||document.documentElement).appendChild(l);
                }catch(e){}
              }
              link('dns-prefetch',o);
              link('preconnect',o);
            })();
        """.trimIndent()
        // The prewarm script always comes first, followed by exactly one of the two storage
        // setups.
        val scriptToInject = buildString {
            append(prewarmScript)
            append('\n')
            // The normal branch runs only when directJoin is false and no URL is pending. Either
            // condition alone selects the direct setup.
            if (!directJoin && activity.pendingUrl == null) {
                // Обычный вход: снимаем флаги прямого входа в звонок.
                var userKey = ""
                // With userId "bob", the script removes videoDisabled_bob and audioDisabled_bob. A
                // null or blank userId adds no per-user keys.
                if (!userId.isNullOrBlank()) {
                    // Single quotes are escaped so the id cannot end the JS string literal it is
                    // placed in.
                    val q = userId.replace("'", "\\'")
                    userKey = "localStorage.removeItem('videoDisabled_" + q + "');localStorage.removeItem('audioDisabled_" + q + "');"
                }
                append(
                    """
                    (function(){try{
                      sessionStorage.removeItem('f7_apk_direct_join');
                      document.documentElement.removeAttribute('data-f7-direct-join');
                      localStorage.removeItem('showMediaSettings');
                      $userKey
                      if(location.hash==='#direct-call'){
                        history.replaceState(history.state,'',location.pathname+location.search);
                      }
                    }catch(e){}})();
                    """.trimIndent()
                )
            } else {
                // Прямой вход в звонок: пропускаем настройки медиа, видео по умолчанию выключено.
                val q = userId?.replace("'", "\\'") ?: ""
                // A null userId gives an empty q, so no per-user keys are written. Otherwise video
                // is stored as disabled and the audio flag is removed.
                val mediaKeys = if (q.isNotEmpty()) {
                    "localStorage.setItem('videoDisabled_" + q + "','true');localStorage.removeItem('audioDisabled_" + q + "');"
                } else ""
                append(
                    """
                    (function(){try{
                      sessionStorage.setItem('f7_apk_direct_join','1');
                      localStorage.setItem('showMediaSettings','false');
                      document.documentElement.setAttribute('data-f7-direct-join','1');
                      $mediaKeys
                      if(location.hash==='#direct-call'){
                        history.replaceState(history.state,'',location.pathname+location.search);
                      }
                    }catch(e){}})();
                    """.trimIndent()
                )
            }
        }

        if (view != null) {
            // Скрипт выполняется после загрузки брендинга (или сразу, если он уже подключён).
            val brandingUrl = launch.serverUrl.trimEnd('/') + "/themes/examplecorp/js/pelrotra_branding.js"
            // The setup runs once the branding script loads or fails, or at once if
            // window.__pelrotraBranding exists. Because onerror also calls run, a missing branding
            // file never skips setup.
            val brandedScript = """
            (function() {
              var run = function() { $scriptToInject };
              if (window.__pelrotraBranding) { run(); return; }
              var s = document.createElement('script');
              s.src = '${brandingUrl.replace("\\", "\\\\").replace("'", "\\'")}';
              s.onload = run;
              s.onerror = run;
              (document.head || document.documentElement).appendChild(s);
            })();
        """.trimIndent()
            // The result callback is null, so nothing is reported back from the page.
            view.evaluateJavascript(brandedScript, null)
        }
        // extraScript is evaluated right after the branded script. If the branding file is still
        // loading, extraScript can therefore run before the storage setup.
        if (directJoin || activity.pendingUrl != null) {
            if (!extraScript.isNullOrBlank() && view != null) {
                view.evaluateJavascript(extraScript, null)
            }
        }
        // onReady is called on every page finish, even when view is null.
        onReady()
    }

    /**
     * Host matching ignores case. A null host, or one not in trustedHosts, is passed on to the
     * default handling.
     */
    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        // Для известных хостов отвечаем учётными данными звонка.
        if (host != null && trustedHosts.any { host.equals(it, ignoreCase = true) }) {
            handler?.proceed(launch.username, launch.password)
            return
        }
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * Returning null lets the WebView load the request itself. That happens for URLs outside
     * apiPrefix, for non-GET methods and for every failure below.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        val rawUrl = request.url?.toString() ?: return null
        if (!rawUrl.startsWith(apiPrefix, ignoreCase = true)) return null
        // Only GET is rebuilt here; other methods carry a body that is not available, so WebView loads them.
        if (!request.method.equals("GET", ignoreCase = true)) return null
        // Запросы к API отправляем сами: с OCS-APIRequest и заголовками WebView, кроме Authorization.
        return runCatching {
            val builder = androidx.lifecycle.o1_2(4)
            builder.l0(rawUrl)
            builder.U("OCS-APIRequest", "true")
            for ((key, value) in request.requestHeaders) {
                // Authorization is skipped in any letter case, so both "authorization" and
                // "AUTHORIZATION" are left out.
                if (!key.equals("Authorization", ignoreCase = true)) {
                    builder.U(key, value)
                }
            }
            val response = httpClient.c(builder.v()).f()
            // The response is closed on each early return so it is not left open.
            if (!response.d()) {
                response.close()
                return null
            }
            val body = response.g0 ?: run {
                response.close()
                return null
            }
            // The response is not closed on this path, because the WebView reads the stream after
            // this method returns.
            val stream = ClosingInputStream(response, body.a(), 0, 0)
            // The encoding falls back to "utf-8" when the lookup yields null. The MIME type may be
            // null.
            WebResourceResponse(
                body.f()?.let { "${it.b}/${it.c}" },
                body.f()?.a(null)?.name() ?: "utf-8",
                stream
            )
        }.getOrNull()
    }
}
