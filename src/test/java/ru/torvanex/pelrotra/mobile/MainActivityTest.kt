package ru.torvanex.pelrotra.mobile

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import app.account.F7Notification
import app.auth.AuthSession
import app.main.NotificationsContent
import app.net.HttpClient
import java.util.concurrent.TimeUnit
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.session.AccountProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.db.Contact
import app.sync2.SyncAdapter
import contactsdb.ContactReplace
import dbcalls.DbCalls
import kotlinx.coroutines.runBlocking
import ru.torvanex.pelrotra.core.database.F7Database
import testing.texts
import testing.rearmCompose
import testing.findComposeRoot
import testing.allNodes

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Compose's main dispatcher and the view model factory are per JVM: see testing.rearmCompose. */
    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @Test
    fun startsOnTheLoginScreenWhenNoAccountIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = findComposeRoot(activity.window.decorView)!!
        val texts = mutableListOf<String>()
        collectTexts(root.semanticsOwner.unmergedRootSemanticsNode, texts)

        assertTrue(texts.toString(), "Вход" in texts)
        assertTrue(texts.toString(), "Адрес сервера" in texts)
    }

    @Test
    fun signingInStoresTheAccountAndOpensTheMainScreen() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
                .setBody("{\"ocs\":{\"meta\":{\"status\":\"ok\"},\"data\":{\"id\":\"alice\"}}}")
        }
        server.start()
        val serverUrl = server.url("/").toString().trimEnd('/')
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = findComposeRoot(activity.window.decorView)!!

        // The control holding the action whose content shows the label (the field or the button).
        fun control(label: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) =
            allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .last { action in it.config && allNodes(it).any { inner -> label in texts(inner) } }
        control("Адрес сервера", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(serverUrl))
        control("Имя пользователя", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString("alice"))
        control("Пароль", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString("app-password"))
        shadowOf(Looper.getMainLooper()).idle()
        control("Войти", SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()

        val accounts = AccountProvider(activity)
        for (i in 0 until 100) {
            if (accounts.currentSession() != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // a frame for the recomposition that swaps the form for the main screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        server.shutdown()

        val session = accounts.currentSession()!!
        assertEquals(serverUrl, session.serverUrl)
        assertEquals("alice", session.username)
        assertEquals("/ocs/v2.php/cloud/user?format=json", server.takeRequest().path)
        val shown = allNodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) }
        assertTrue(shown.toString(), "Файлы" in shown)
    }

    @Test
    fun dismissingANotificationDropsItsRowAndTellsTheServer() {
        val server = MockWebServer()
        server.enqueue(MockResponse())
        server.start()
        val session = AuthSession(server.url("/").toString().trimEnd('/'), "alice", "app-password", null, false)
        val notifications = mutableStateOf(listOf(F7Notification(7, "Новое письмо", "от Боба", null, null, "mail", null)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            val scope = rememberCoroutineScope()
            Column {
                NotificationsContent(
                    mutableStateOf(false), mutableStateOf(null), notifications, session, "", "", {}, {}, scope, HttpClient(), {},
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        allNodes(root).last {
            SemanticsActions.OnClick in it.config &&
                allNodes(it).any { n -> "Удалить" in n.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(emptyList<F7Notification>(), notifications.value)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        server.shutdown()
        assertEquals("DELETE /ocs/v2.php/apps/notifications/api/v2/notifications/7", "${request.method} ${request.path}")
    }

    @Test
    fun theLockScreenOffersTheFingerprintThenThePinPad() {
        val app = RuntimeEnvironment.getApplication()
        AccountProvider(app).save(AuthSession("https://cloud.test", "alice", "app-password", null, false))
        app.getSharedPreferences("f7_app_lock", 0).edit().putBoolean("enabled", true).putBoolean("biometric", true).commit()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            app.getSystemService(android.hardware.biometrics.BiometricManager::class.java),
        ).setCanAuthenticate(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = findComposeRoot(activity.window.decorView)!!
        val shown = { allNodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) } }
        assertTrue(shown().toString(), "Сканер отпечатка" in shown() && "Прикоснитесь к сканеру отпечатка" in shown())

        allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> "Ввести PIN" in texts(n) } }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(shown().toString(), "Введите PIN-код" in shown())
    }

    @Test
    fun theSectionBarSwitchesTheScreenBelowIt() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        AccountProvider(app).save(AuthSession(server.url("/").toString().trimEnd('/'), "alice", "app-password", null, false))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = findComposeRoot(activity.window.decorView)!!
        val shown = { allNodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) } }
        fun waitFor(text: String) {
            for (i in 0 until 40) {
                if (text in shown()) return
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        // The stored account opens the main page on the Files section, whose screen lists the root folder.
        waitFor("Здесь пока нет файлов")
        assertTrue(shown().toString(), "Поиск файлов" in shown() && "Здесь пока нет файлов" in shown())
        for ((section, screenText) in listOf("Почта" to "Mail API HTTP 404", "Чат" to "Поиск чатов", "Поддержка" to "Мои запросы")) {
            allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> section in texts(n) } }
                .config[SemanticsActions.OnClick].action!!()
            waitFor(screenText)
            assertTrue(shown().toString(), screenText in shown() && "Поиск файлов" !in shown())
        }
        server.shutdown()
    }

    /** Opens the main page for a stored account on a server that answers 404, taps [section], waits for [text]. */
    private fun showSection(serverUrl: String, section: String, text: String): List<String> {
        val app = RuntimeEnvironment.getApplication()
        AccountProvider(app).save(AuthSession(serverUrl, "alice", "app-password", null, false))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = findComposeRoot(activity.window.decorView)!!
        val shown = { allNodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) } }
        allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> section in texts(n) } }
            .config[SemanticsActions.OnClick].action!!()
        for (i in 0 until 100) {
            if (text in shown()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return shown()
    }

    @Test
    fun theCalendarTabShowsTheEventsScreen() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        }
        server.start()
        val shown = showSection(server.url("/").toString().trimEnd('/'), "Календарь", "Сегодня")
        server.shutdown()
        // The month grid with its "today" and new-event buttons, in place of the files screen.
        assertTrue(shown.toString(), "Сегодня" in shown && "Событие" in shown && "Пн" in shown && "Поиск файлов" !in shown)
    }

    @Test
    fun theContactsTabListsTheStoredContacts() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        }
        server.start()
        val serverUrl = server.url("/").toString().trimEnd('/')
        val context = RuntimeEnvironment.getApplication()
        F7Database.instance = null
        // A recent complete sync: the tab shows the stored rows without asking the server.
        val key = SyncAdapter.accountKey(AuthSession(serverUrl, "alice", "app-password", null, false))
        val dao = app.cloud.api.CloudApi(0).getF7Database(context).contactsDao()
        runBlocking {
            DbCalls.withTransaction(dao.db, ContactReplace(dao, key, listOf(Contact(key, "bob", "Боб Петров", "", "", "Contacts", "", "", "", "", "", "", "", "", "")), null, 0))
        }
        context.getSharedPreferences("contacts_sync", 0).edit().putLong("last_sync_$key", System.currentTimeMillis())
            .putBoolean("photo_sync_done_$key", true).putBoolean("details_sync_done_$key", true).commit()

        val shown = showSection(serverUrl, "Контакты", "Боб Петров")
        server.shutdown()
        F7Database.instance?.close()
        F7Database.instance = null
        assertTrue(shown.toString(), "Боб Петров" in shown && "Поиск файлов" !in shown)
    }

    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { out += it.text }
        node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.let { out += it.text }
        node.children.forEach { collectTexts(it, out) }
    }
}
