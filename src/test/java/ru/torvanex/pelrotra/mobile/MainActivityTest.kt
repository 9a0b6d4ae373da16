/*
 * Robolectric tests of MainActivity and the screens it hosts, driven through the Compose semantics
 * tree instead of touch input. Most tests store an account through AccountProvider and point it at
 * a MockWebServer whose dispatcher answers by path or HTTP method. Some launch with an intent
 * taken from a push notification. The test then taps nodes found by text or content description
 * and checks the texts shown, stored preferences or the requests the server received. Network work
 * runs beside the main looper, so tests alternate advancing the looper with real sleeps in bounded
 * loops. Dialogs and sheets are separate windows and are searched through testing.windowNodes.
 * Process-wide state, such as ListCache, TalkOfflineDatabase.INSTANCE and ShadowChoreographer's
 * paused flag, is reset or restored by the test that touches it.
 */
package ru.torvanex.pelrotra.mobile

import android.os.Looper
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
import app.screens.ListCache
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

    /** A started server that answers each request with [answer]. */
    private fun serve(answer: (RecordedRequest) -> MockResponse): MockWebServer {
        val server = MockWebServer()
        // The custom dispatcher replaces the default response queue, so any number of requests, in
        // any order, get an answer from answer; requests are still recorded for takeRequest.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start()
        return server
    }

    /**
     * server.url("/") ends in a slash; trimming it gives the base form the app appends paths such
     * as "/ocs/v2.php/..." to.
     */
    private fun serverUrl(server: MockWebServer) = server.url("/").toString().trimEnd('/')

    /** alice's account (its app password) on [serverUrl], stored as signed in. */
    private fun saveAccount(serverUrl: String, davUserId: String? = null) =
        AccountProvider(RuntimeEnvironment.getApplication()).save(AuthSession(serverUrl, "alice", "app-password", davUserId, false))

    /**
     * Only the activity's own window is read here; text in dialogs or sheets needs
     * testing.windowNodes.
     */
    private fun shown(root: ViewRootForTest) = allNodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) }

    /** Taps the control of the activity's screen whose content shows [label]. */
    private fun tap(root: ViewRootForTest, label: String) = allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
        .last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> label in texts(n) } }
        .config[SemanticsActions.OnClick].action!!()

    /** Taps the control whose content [match]es among every window's (a sheet is a window of its own beside the activity's). */
    private fun tapInWindows(match: (SemanticsNode) -> Boolean) =
        testing.windowNodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any(match) }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun startsOnTheLoginScreenWhenNoAccountIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = findComposeRoot(activity.window.decorView)!!
        val texts = mutableListOf<String>()
        // collectTexts gathers both Text and EditableText, so the field captions of the login form
        // count.
        collectTexts(root.semanticsOwner.unmergedRootSemanticsNode, texts)

        assertTrue(texts.toString(), "Вход" in texts)
        assertTrue(texts.toString(), "Адрес сервера" in texts)
    }

    @Test
    fun signingInStoresTheAccountAndOpensTheMainScreen() {
        // Every request gets this body; its ocs.data.id is what the session's davUserId is
        // expected to take.
        val server = serve { MockResponse().setBody("{\"ocs\":{\"meta\":{\"status\":\"ok\"},\"data\":{\"id\":\"alice-dav\"}}}") }
        val serverUrl = serverUrl(server)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = findComposeRoot(activity.window.decorView)!!

        // The control holding the action whose content shows the label (the field or the button).
        fun control(label: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) =
            allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .last { action in it.config && allNodes(it).any { inner -> label in texts(inner) } }
        // SetText puts the value into each field directly, as typing would.
        control("Адрес сервера", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(serverUrl))
        control("Имя пользователя", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString("alice"))
        control("Пароль", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString("app-password"))
        // Idling lets the entered values settle into state before the sign-in button reads them.
        shadowOf(Looper.getMainLooper()).idle()
        control("Войти", SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()

        val accounts = AccountProvider(activity)
        // Sign-in runs a request to the mock server, so the test polls up to 100 times, 50 ms
        // apart, until a session is stored.
        for (i in 0 until 100) {
            if (accounts.currentSession() != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // a frame for the recomposition that swaps the form for the main screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Requests already recorded stay readable through takeRequest after shutdown.
        server.shutdown()

        val session = accounts.currentSession()!!
        assertEquals(serverUrl, session.serverUrl)
        assertEquals("alice", session.username)
        // the user endpoint's ocs.data.id, which the task lists wait for
        assertEquals("alice-dav", session.davUserId)
        // takeRequest returns the first recorded request, so the user endpoint must have been the
        // first call sign-in made.
        assertEquals("/ocs/v2.php/cloud/user?format=json", server.takeRequest().path)
        val shown = shown(root)
        assertTrue(shown.toString(), "Файлы" in shown)
    }

    @Test
    fun dismissingANotificationDropsItsRowAndTellsTheServer() {
        // The default queue dispatcher answers the first request with this empty 200 reply.
        val server = MockWebServer()
        server.enqueue(MockResponse())
        server.start()
        val session = AuthSession(server.url("/").toString().trimEnd('/'), "alice", "app-password", null, false)
        // The same state object is handed to NotificationsContent and checked afterwards; the id 7
        // is the one expected in the DELETE path.
        val notifications = mutableStateOf(listOf(F7Notification(7, "Новое письмо", "от Боба", null, null, "mail", null)))
        // A plain ComponentActivity hosts NotificationsContent alone, without MainActivity's
        // navigation around it.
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
        // The ComposeView's first child is cast to ViewRootForTest to reach its semantics owner.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        allNodes(root).last {
            SemanticsActions.OnClick in it.config &&
                allNodes(it).any { n -> "Удалить" in n.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // The row leaves the local list as well as being deleted on the server.
        assertEquals(emptyList<F7Notification>(), notifications.value)
        // takeRequest waits at most 5 s and returns null if nothing arrived, which the !! turns
        // into a failure.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        server.shutdown()
        assertEquals("DELETE /ocs/v2.php/apps/notifications/api/v2/notifications/7", "${request.method} ${request.path}")
    }

    @Test
    fun theLockScreenOffersTheFingerprintThenThePinPad() {
        val app = RuntimeEnvironment.getApplication()
        saveAccount("https://cloud.test")
        // commit() writes synchronously, so the lock and biometric flags are in place before the
        // activity reads them.
        app.getSharedPreferences("f7_app_lock", 0).edit().putBoolean("enabled", true).putBoolean("biometric", true).commit()
        // The shadow reports that biometrics can authenticate, which is what lets the lock screen
        // offer the fingerprint first.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            app.getSystemService(android.hardware.biometrics.BiometricManager::class.java),
        ).setCanAuthenticate(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = findComposeRoot(activity.window.decorView)!!
        // Both the scanner title and its prompt must be shown.
        assertTrue(shown(root).toString(), "Сканер отпечатка" in shown(root) && "Прикоснитесь к сканеру отпечатка" in shown(root))

        tap(root, "Ввести PIN")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(shown(root).toString(), "Введите PIN-код" in shown(root))
    }

    @Test
    fun theLockSetupOfferedAfterSignInStoresAPinEnteredTwice() {
        saveAccount("https://cloud.test")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Five steps of 20 ms of looper time after each action, enough here for the dialog's
        // recompositions.
        fun frames() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        frames()
        // The setup dialog is a window of its own beside the activity's.
        tapInWindows { "PIN-код" in texts(it) }
        frames()
        // "1234" is entered twice, once to choose it and once for the repeat prompt. Each digit is
        // tapped on the key showing it, followed by a few frames.
        repeat(2) { "1234".forEach { digit -> tapInWindows { "$digit" in texts(it) }; frames() } }

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("f7_app_lock", 0)
        assertTrue(prefs.getBoolean("enabled", false))
        // The stored value must equal hashPin("1234").
        assertEquals(app.auth.AppLockPrefs.hashPin("1234"), prefs.getString("pin_hash", null))
        val shown = testing.windowNodes().flatMap { texts(it) }
        // Neither the repeat prompt nor the dialog title remains, so the setup dialog closed after
        // the second entry.
        assertTrue(shown.toString(), "Повторите PIN-код" !in shown && "Защита приложения" !in shown)
    }

    @Test
    fun theSectionBarSwitchesTheScreenBelowIt() {
        // Every request gets 404, so each section shows its error or empty state instead of data.
        val server = serve { MockResponse().setResponseCode(404) }
        saveAccount(serverUrl(server))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = findComposeRoot(activity.window.decorView)!!
        // waitFor gives up silently after 40 rounds of about 100 ms; the assertion after it is
        // what fails.
        fun waitFor(text: String) {
            for (i in 0 until 40) {
                if (text in shown(root)) return
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        // The stored account opens the main page on the Files section.
        waitFor("Поиск файлов")
        assertTrue(shown(root).toString(), "Поиск файлов" in shown(root))
        // Each pair holds a tab label and a text only that tab's screen shows; on the Mail tab
        // that text is its HTTP 404 error.
        for ((section, screenText) in listOf("Почта" to "Mail API HTTP 404", "Чат" to "Поиск чатов", "Поддержка" to "Мои запросы")) {
            tap(root, section)
            waitFor(screenText)
            assertTrue(shown(root).toString(), screenText in shown(root) && "Поиск файлов" !in shown(root))
        }
        server.shutdown()
    }

    /** Opens the main page for a stored account on a server that answers 404, taps [section], waits for [text]. */
    private fun showSection(serverUrl: String, section: String, text: String): List<String> {
        saveAccount(serverUrl)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = findComposeRoot(activity.window.decorView)!!
        tap(root, section)
        // This polls up to 100 times and returns the texts whether or not text appeared, leaving
        // the check to the caller.
        for (i in 0 until 100) {
            if (text in shown(root)) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return shown(root)
    }

    @Test
    fun theCalendarTabShowsTheEventsScreen() {
        val server = serve { MockResponse().setResponseCode(404) }
        val shown = showSection(serverUrl(server), "Календарь", "Сегодня")
        server.shutdown()
        // The month grid with its "today" and new-event buttons, in place of the files screen.
        assertTrue(shown.toString(), "Сегодня" in shown && "Событие" in shown && "Пн" in shown && "Поиск файлов" !in shown)
    }

    @Test
    fun aTappedChatPushOpensItsRoomOnTheChatTab() {
        // The Talk room list returns room tok1, tok1's chat returns message 42 and any other path
        // gets an empty data list.
        val server = serve { request ->
            val path = request.path!!
            when {
                path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                path.contains("/chat/tok1") -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":42,"actorId":"bob","actorDisplayName":"Bob","message":"see you","timestamp":100}]}}""",
                )
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }
        val app = RuntimeEnvironment.getApplication()
        saveAccount(serverUrl(server))
        // The app-lock offer (a dialog of its own) was made already, so no window takes the back press.
        app.getSharedPreferences("f7_app_lock", 0).edit().putBoolean("setup_offered", true).commit()
        // The push library hands the service a chat push; its notification's tap intent names the room and the message.
        val service = Robolectric.setupService(ru.torvanex.pelrotra.core.push.F7FirebaseMessagingService::class.java)
        // The RemoteMessage is built straight from a Bundle of data keys, as the push library
        // would deliver it.
        service.onMessageReceived(
            com.google.firebase.messaging.RemoteMessage(
                android.os.Bundle().apply {
                    putString("title", "Bob")
                    putString("body", "see you")
                    putString("roomToken", "tok1")
                    putString("messageId", "42")
                },
            ),
        )
        // single() fails unless the push produced exactly one notification.
        val notification = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        // Launching with the notification's tap intent is what routes the activity to the chat
        // room.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val root = findComposeRoot(controller.get().window.decorView)!!
        fun waitFor(done: () -> Boolean) {
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // The layout pass keeps the semantics tree current before each check.
                root.measureAndLayoutForTest()
                if (done()) return
                Thread.sleep(50)
            }
        }
        // The finally block destroys the activity, stops the server and closes and clears the
        // process-wide Talk database even when an assertion fails, so the next test gets a fresh
        // INSTANCE.
        try {
            waitFor { "see you" in shown(root) }
            // The open room fills the screen: the section bar goes, and comes back when back closes the room.
            assertTrue(shown(root).toString(), "see you" in shown(root) && "Поиск файлов" !in shown(root) && "Карточки" !in shown(root))
            // Back closes the open room.
            controller.get().onBackPressedDispatcher.onBackPressed()
            waitFor { "Карточки" in shown(root) }
            assertTrue(shown(root).toString(), "Карточки" in shown(root) && "see you" !in shown(root))
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.shutdown()
            ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase.INSTANCE?.close()
            ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase.INSTANCE = null
        }
    }

    @Test
    fun eachPushNotificationKeepsItsOwnRoomAndLink() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(ru.torvanex.pelrotra.core.push.F7FirebaseMessagingService::class.java)
        for (token in listOf("tok1", "tok2")) {
            val data = android.os.Bundle().apply {
                putString("title", "Bob")
                putString("roomToken", token)
                putString("url", "https://cloud.example/call/$token")
            }
            service.onMessageReceived(com.google.firebase.messaging.RemoteMessage(data))
            // Notification ids come from the clock: the next push lands in a later millisecond.
            Thread.sleep(5)
        }
        // Each notification's tap intent is read back from its PendingIntent.
        val intents = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
            .map { shadowOf(it.contentIntent).savedIntent }
        assertEquals(
            setOf("tok1" to "https://cloud.example/call/tok1", "tok2" to "https://cloud.example/call/tok2"),
            intents.map { it.getStringExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN") to it.getStringExtra("ru.torvanex.pelrotra.mobile.OPEN_URL") }.toSet(),
        )
        // Two notifications remain, so the second push did not replace the first.
        assertEquals(2, intents.size)
    }

    @Test
    fun aMailPushArrivingOnTheMailTabOpensItsMessage() {
        // The dispatcher adds paths from the server's threads while the test reads them, hence a
        // concurrent queue.
        val paths = java.util.concurrent.ConcurrentLinkedQueue<String>()
        val server = serve { request ->
            val path = request.path!!
            paths.add(path)
            when {
                // One mail account with id 1 and an INBOX whose databaseId 3 matches the mailboxId
                // extra sent below.
                path.endsWith("/mail/api/accounts") -> MockResponse().setBody("""[{"id":1,"emailAddress":"alice@cloud.test"}]""")
                path.contains("/mail/api/mailboxes") -> MockResponse().setBody("""[{"databaseId":3,"accountId":1,"name":"INBOX"}]""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        val app = RuntimeEnvironment.getApplication()
        saveAccount(serverUrl(server))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = findComposeRoot(controller.get().window.decorView)!!
        tap(root, "Почта")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A mail push's data, with no link, reaches the shown main screen as extras (MainActivity.resolveTargetUrl).
        controller.newIntent(android.content.Intent(app, MainActivity::class.java).putExtra("mailboxId", "3").putExtra("messageId", "5"))
        // A request for message 5's body shows the app opened that message.
        val wanted = "/index.php/apps/mail/api/messages/5/body"
        // Polls up to 100 rounds of 50 ms of looper time plus 50 ms of real sleep.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (paths.any { it.endsWith(wanted) }) break
            Thread.sleep(50)
        }
        server.shutdown()
        assertTrue(paths.toString(), paths.any { it.endsWith(wanted) })
    }

    @Test
    fun aCallIntentOnTheAccountsServerGoesToTheRingingScreen() {
        saveAccount("https://cloud.test")
        // An OPEN_CALL intent with a call link on the stored account's server and the room's
        // token.
        val intent = android.content.Intent("ru.torvanex.pelrotra.action.OPEN_CALL")
            .putExtra("ru.torvanex.pelrotra.mobile.ACCEPT_URL", "https://cloud.test/call/room1")
            .putExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN", "room1")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        // Among the started intents (the notification permission request too), the ringing screen with the call's extras.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == CallIncomingActivity::class.java.name }
        assertEquals("room1", started.getStringExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN"))
        // The pending URL is cleared once the call link has been routed to the ringing screen.
        assertEquals(null, activity.pendingUrl.value)
    }

    @Test
    fun loggingOutFromTheAccountSheetForgetsTheAccountAndShowsTheLoginScreen() {
        // The paused flag is process-wide, so its old value is kept and restored after the taps.
        val paused = org.robolectric.shadows.ShadowChoreographer.isPaused()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        saveAccount("https://cloud.test")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        frames()
        // The account sheet is a window of its own beside the activity's.
        tapInWindows { "Аккаунт" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        frames()
        tapInWindows { "Выйти" in texts(it) }
        frames()
        org.robolectric.shadows.ShadowChoreographer.setPaused(paused)

        // Logging out removes the stored session.
        assertEquals(null, AccountProvider(activity).currentSession())
        val shown = testing.windowNodes().flatMap { texts(it) }
        // The login form is shown and the sheet with its log-out button is gone.
        assertTrue(shown.toString(), "Адрес сервера" in shown && "Выйти" !in shown)
    }

    @Test
    fun theCardsTabShowsTheFirstBoardsStacksAndCards() {
        val server = serve { request ->
            when (request.path!!.substringAfter("/apps/deck")) {
                "/api/v1.0/boards" -> MockResponse().setBody("""[{"id":7,"title":"Plan"}]""")
                "/api/v1.0/boards/7" -> MockResponse().setBody("""{"id":7,"title":"Plan","labels":[]}""")
                "/api/v1.0/boards/7/stacks" -> MockResponse().setBody("""[{"id":2,"title":"Todo","order":1,"cards":[{"id":20,"title":"Write the plan","order":1}]}]""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // The Cards tab loads the board list, then board 7 and its stacks, and the test waits for
        // the card's title.
        val shown = showSection(serverUrl(server), "Карточки", "Write the plan")
        server.shutdown()
        assertTrue(shown.toString(), "Todo" in shown && "Write the plan" in shown && "Поиск файлов" !in shown)
    }

    @Test
    fun tappingANotificationOpensItsChatRoom() {
        val paused = org.robolectric.shadows.ShadowChoreographer.isPaused()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val server = MockWebServer()
        // The server is started before its dispatcher is set, because the notification body must
        // embed serverUrl in its link.
        server.start()
        val serverUrl = serverUrl(server)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    // One Talk notification whose link points at room tok1 on this server.
                    path.contains("/notifications?") -> MockResponse().setBody(
                        """{"ocs":{"meta":{"status":"ok"},"data":[{"notification_id":3,"app":"spreed","subject":"Bob mentioned you",
                           "link":"$serverUrl/index.php/apps/spreed/tok1"}]}}""",
                    )
                    path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                    path.contains("/chat/tok1") -> MockResponse().setBody(
                        """{"ocs":{"data":[{"id":42,"actorId":"bob","actorDisplayName":"Bob","message":"see you","timestamp":100}]}}""",
                    )
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        saveAccount(serverUrl)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sheet is a window of its own beside the activity's.
        fun nodes() = testing.windowViews().mapNotNull { findComposeRoot(it)?.also { root -> root.measureAndLayoutForTest() } }
            .flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        fun waitFor(text: String) {
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (nodes().any { text in texts(it) }) return
                Thread.sleep(30)
            }
        }
        fun tap(match: (SemanticsNode) -> Boolean) =
            nodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any(match) }.config[SemanticsActions.OnClick].action!!()
        waitFor("Файлы")
        // The notifications sheet opens from the control described as "Уведомления".
        tap { "Уведомления" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        waitFor("Bob mentioned you")
        // Tapping the notification follows its link into the chat room.
        tap { "Bob mentioned you" in texts(it) }
        waitFor("see you")
        org.robolectric.shadows.ShadowChoreographer.setPaused(paused)
        server.shutdown()
        // The Talk database is process-wide; closing and clearing it keeps the next test from
        // reusing it.
        ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase.INSTANCE?.close()
        ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase.INSTANCE = null

        val shown = nodes().flatMap { texts(it) }
        // The room is shown and the notifications sheet is gone.
        assertTrue(shown.toString(), "see you" in shown && "Bob mentioned you" !in shown)
    }

    @Test
    fun aTasksLinkOpensItsTaskOnTheTasksTab() {
        // The calendar home for user alice, and one open task with UID 42 as iCalendar text.
        val home = "/remote.php/dav/calendars/alice/"
        val todo = "BEGIN:VCALENDAR\nBEGIN:VTODO\nUID:42\nSUMMARY:Buy milk\nSTATUS:NEEDS-ACTION\nEND:VTODO\nEND:VCALENDAR"
        val server = serve { request ->
            when (request.method) {
                "PROPFIND" -> MockResponse().setResponseCode(207).setBody(
                    """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:"><d:response><d:href>${home}work/</d:href><d:propstat><d:prop>""" +
                        """<d:displayname>Work</d:displayname><d:resourcetype><d:collection/></d:resourcetype></d:prop></d:propstat></d:response></d:multistatus>""",
                )
                "REPORT" -> MockResponse().setResponseCode(207).setBody(
                    """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav"><d:response><d:href>${home}work/42.ics</d:href>""" +
                        """<d:propstat><d:prop><d:getetag>"e1"</d:getetag><c:calendar-data>$todo</c:calendar-data>""" +
                        """</d:prop></d:propstat></d:response></d:multistatus>""",
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        val paused = org.robolectric.shadows.ShadowChoreographer.isPaused()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        try {
            val app = RuntimeEnvironment.getApplication()
            val serverUrl = serverUrl(server)
            // The DAV user id "alice" matches the calendar home path the server answers under.
            saveAccount(serverUrl, "alice")
            // The app-lock offer (a dialog of its own) was made already, so no window comes over the tabs midway.
            app.getSharedPreferences("f7_app_lock", 0).edit().putBoolean("setup_offered", true).commit()
            // The tasks cache is process-wide: another test's "Buy milk" (another UID) would show first.
            ListCache.cachedList = null
            ListCache.cachedTasks.clear()
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            // The task's sheet is a window of its own beside the activity's.
            fun shown() = testing.windowNodes().flatMap { texts(it) }
            fun waitFor(text: String) {
                // Up to 300 rounds of 20 ms of looper time plus 30 ms of real sleep.
                for (i in 0 until 300) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    if (text in shown()) return
                    Thread.sleep(30)
                }
            }
            fun tap(text: String) = tapInWindows { node -> text in texts(node) }
            waitFor("Задачи")
            // Opens the Tasks tab and the Work list, waits for the task, then switches back to
            // Files so the link below must bring the tab back.
            tap("Задачи")
            waitFor("Work")
            tap("Work")
            waitFor("Buy milk")
            tap("Файлы")
            waitFor("Поиск файлов")
            // A link to the task (as a notification carries it) brings the tasks tab back with the task open.
            controller.newIntent(
                android.content.Intent(app, MainActivity::class.java)
                    .putExtra("ru.torvanex.pelrotra.mobile.OPEN_URL", "$serverUrl/apps/tasks/#/calendars/work/tasks/42"),
            )
            // "Приоритет" belongs to the task's open sheet, not to the list.
            waitFor("Приоритет")
            assertTrue(shown().toString(), "Приоритет" in shown() && "Buy milk" in shown())
            // Destroying the activity inside the try lets the choreographer and server cleanup run
            // after it.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(paused)
            server.shutdown()
        }
    }

    /**
     * Walks the tree depth first, adding a node's Text entries and its EditableText before those
     * of its children.
     */
    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { out += it.text }
        node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.let { out += it.text }
        node.children.forEach { collectTexts(it, out) }
    }
}
