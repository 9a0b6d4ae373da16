/*
 * Builds the app's Compose entry flow: with no stored account a login screen signs in from a form
 * or a scanned QR code, and once a session exists the main frame is drawn behind an optional PIN
 * or fingerprint lock. MainScreen creates the navigation states (section, link ids, open sheets,
 * reload counters) and hands the same state objects to MainScaffold, the push collector and the
 * back handler, so a write in one place is seen by all. A link passed in is copied into
 * handledLink and then reported consumed, and applyDeepLink maps a link URL to a section plus ids.
 * The lock re-arms each time the whole process goes to the background.
 */
@file:JvmName("AppScreensKt")
@file:JvmMultifileClass

package app.main

import android.app.Activity
import android.content.SharedPreferences
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.account.ClientProvider
import app.account.NotificationParser
import app.account.SessionExpiredException
import app.session.AccountProvider
import app.talk.call.VendorUserSync
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AppLockPrefs
import app.auth.AuthSession
import app.auth.ServerRequestCoroutine
import app.ui.compose2.MenuItem2
import app.calls.PushDispatcher
import app.files.parseFileIdFromUrl
import app.links.DeepLink
import app.net.HttpClient
import app.net.basicAuthHeader
import app.net.normalizeServerUrl
import app.net.verifyLogin
import app.tasks.parseTasksLink
import app.ui.Accent
import app.ui.AppBottomSheet
import app.ui.AppTheme
import app.ui.ApplySystemBars
import app.ui.CardSurface
import app.ui.ErrorRed
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import app.ui.TextPrimary
import app.ui.TextSecondary
import app.ui.withSystemInsets
import coil.compose.AsyncImage
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.filesystem.BackgroundWorkCoroutine
import app.account.QrLoginResult
import ru.torvanex.pelrotra.mobile.R

/**
 * Shows the system fingerprint prompt over activity and reports back through the given states
 * instead of returning a result. Success calls onSuccess. An error either becomes error text
 * (biometricOnly) or sets showPin, so PinLockContent swaps to the PIN pad. A single unrecognised
 * finger is not handled here, and the prompt itself stays open for another try.
 */
fun showBiometricPrompt(
    activity: FragmentActivity?,
    context: Context,
    biometricOnly: Boolean,
    error: MutableState<String?>,
    onSuccess: () -> Unit,
    showPin: MutableState<Boolean>,
) {
    // BiometricPrompt needs a FragmentActivity to host it. Without one the prompt is skipped, only
    // the error text is set, and showPin stays as it was.
    if (activity == null) {
        error.value = "Биометрия недоступна"
        return
    }
    // The main executor delivers the callbacks on the UI thread, which is where the Compose states
    // below are written.
    val executor = ContextCompat.getMainExecutor(context)
    val prompt = BiometricPrompt(
        activity,
        executor,
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onSuccess()
            }

            // The negative button also arrives here as an error. In PIN mode tapping it opens the
            // PIN pad, and in biometric-only mode its error text is set. User cancellation and
            // lockouts take the same path.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Without the biometric-only mode the user falls back to the PIN pad
                if (biometricOnly) {
                    error.value = errString.toString()
                } else {
                    showPin.value = true
                }
            }
        },
    )
    // BIOMETRIC_WEAK matches the canAuthenticate checks in LockDialog and PinLockContent. Device
    // credentials are not allowed, so the library requires the negative button text set below. Its
    // label depends on whether a PIN fallback exists.
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle("Разблокировка Nimbus")
        .setSubtitle("Прикоснитесь к сканеру отпечатка")
        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        .setNegativeButtonText(if (biometricOnly) "Отмена" else "Ввести PIN")
        .build()
    prompt.authenticate(promptInfo)
}

fun resolveImageUrl(serverUrl: String, path: String?): String {
    // All trailing slashes are removed so the joins below never produce a double slash after the
    // host.
    val base = serverUrl.trimEnd('/')
    return when {
        path.isNullOrBlank() -> "$base/index.php/apps/external/img/external.svg"
        path.startsWith("http") -> path
        path.startsWith("/") -> "$base$path"
        else -> "$base/index.php/apps/external/img/$path"
    }
}

/**
 * A full-screen white backdrop with the lock logo at 88% of the width, centred vertically, with
 * the caller's content stacked under it. The content gets ColumnScope so it can use align and
 * weight.
 */
@Composable
fun AppLogoScreen(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 32.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.f7_app_lock_logo),
            contentDescription = "Nimbus",
            modifier = Modifier
                .fillMaxWidth(0.88f)
                .padding(bottom = 28.dp),
            contentScale = ContentScale.Fit,
        )
        content()
    }
}

/**
 * Wraps content behind the app lock. The stored "enabled" flag is read on each recomposition, and
 * while it is false content is shown directly. Otherwise unlocked starts false. The process-level
 * ON_STOP observer clears it and bumps lockCount. lockCount is passed as PinLockContent's lockKey,
 * so its remembered showPin and its biometric prompt effect start over on every return to the app.
 * The lock screen's onUnlocked is the only place unlocked becomes true.
 */
@Composable
fun PinGate(
    lockStore: AppLockPrefs,
    lockKey: Int,
    content: @Composable () -> Unit,
) {
    // Because of this early return, the remembered states below exist only while the lock is
    // enabled. Turning the lock on later starts them fresh, with unlocked false.
    if (!lockStore.prefs.getBoolean("enabled", false)) {
        content()
        return
    }
    var unlocked by remember { mutableStateOf(false) }
    val lockCount = remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        unlocked = false
    }
    val processOwner = ProcessLifecycleOwner.get()
    // ProcessLifecycleOwner reports ON_STOP only after the last activity has stopped, and after a
    // short delay, so rotating or moving between the app's own activities does not relock. The
    // observer is removed when this leaves composition or either key changes.
    DisposableEffect(processOwner, lockStore) {
        // Lock again whenever the whole app goes to the background
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                unlocked = false
                // Example: lockCount 0 becomes 1. PinLockContent then sees a new lockKey,
                // recomputes showPin from the biometric setting and prompts for the fingerprint
                // again.
                lockCount.intValue++
            }
        }
        processOwner.lifecycle.addObserver(observer)
        onDispose { processOwner.lifecycle.removeObserver(observer) }
    }
    // A new lockKey from the caller also locks. MainContent always passes 0, so there, relocking
    // comes only from the observer.
    LaunchedEffect(lockKey) {
        unlocked = false
    }
    if (unlocked) {
        content()
    } else {
        PinLockContent(lockStore, lockCount.intValue) { unlocked = true }
    }
}

/**
 * The PIN entry block: an optional back button on the left, an optional header such as a logo,
 * title, subtitle, four PinDots filled to filledCount, the error line when it is not blank, and
 * the keypad. Digit and delete taps go straight to onDigit and onDelete. It holds no state; the
 * caller owns the entered PIN.
 */
@Composable
fun AuthHeader(
    title: String,
    subtitle: String,
    filledCount: Int,
    error: String?,
    onDigit: (String) -> Unit,
    onDelete: () -> Unit,
    onBack: (() -> Unit)?,
    header: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (onBack != null) {
            SecondaryButton("← Назад", onBack, Modifier.align(Alignment.Start))
        }
        if (header != null) {
            header()
        }
        Text(
            title,
            modifier = Modifier.padding(top = 4.dp),
            color = TextPrimary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            subtitle,
            modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
            color = TextSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        PinDots(filledCount)
        if (!error.isNullOrBlank()) {
            Text(
                error,
                modifier = Modifier.padding(top = 12.dp),
                color = ErrorRed,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Spacer(Modifier.height(20.dp))
        PinKeypad(onDigit, onDelete)
    }
}

/**
 * The lock setup's first choice: PIN, fingerprint or skip. The fingerprint button is left out when
 * biometricAvailable is false, so the user can then only pick a PIN or skip. Each button only
 * calls its callback.
 */
@Composable
fun PinInfoScreen(
    biometricAvailable: Boolean,
    error: String?,
    onChoosePin: () -> Unit,
    onChooseBiometric: () -> Unit,
    onSkip: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "Защита приложения",
            color = TextPrimary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            "Вы хотите использовать PIN-код или отпечаток пальца?",
            modifier = Modifier.padding(bottom = 8.dp),
            color = TextSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        if (!error.isNullOrBlank()) {
            Text(
                error,
                color = ErrorRed,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        PrimaryButton("PIN-код", onChoosePin, Modifier.fillMaxWidth())
        if (biometricAvailable) {
            PrimaryButton("Отпечаток пальца", onChooseBiometric, Modifier.fillMaxWidth())
        }
        Spacer(Modifier.height(4.dp))
        SecondaryButton("Пропустить", onSkip, Modifier.fillMaxWidth())
    }
}

/**
 * A modal lock-setup dialog. While enabled is false nothing is composed and no state is kept, so
 * each time it reopens, step is back at Choose and both PIN fields are empty. onDismissRequest is
 * empty and back or outside taps are disabled, so only LockSetupContent's callbacks reach
 * onDismiss or onSaved. The caller closes it by setting enabled to false.
 */
@Composable
fun LockDialog(
    enabled: Boolean,
    lockStore: AppLockPrefs,
    onDismiss: () -> Unit,
    onSaved: (() -> Unit)?,
) {
    if (!enabled) return
    ApplySystemBars()
    val context = LocalContext.current
    var current: Context = context
    var activity: FragmentActivity? = null
    // LocalContext may be a ContextWrapper around the activity, so the chain of base contexts is
    // walked until a FragmentActivity is found. Reaching a context that is not a wrapper ends the
    // walk with activity null, which later makes showBiometricPrompt report biometrics
    // unavailable.
    while (true) {
        if (current is FragmentActivity) {
            activity = current
            break
        }
        if (current !is ContextWrapper) break
        current = current.baseContext
    }
    val step = remember { mutableStateOf(LockSetupStep.Choose) }
    val pin = remember { mutableStateOf("") }
    val confirmPin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    // Checked once while the dialog stays composed. A fingerprint enrolled while it is open is not
    // picked up until it reopens.
    val biometricAvailable = remember {
        BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        LockSetupContent(
            biometricAvailable,
            activity,
            context,
            lockStore,
            onSaved,
            onDismiss,
            step,
            error,
            confirmPin,
            pin,
        )
    }
}

/**
 * The lock screen itself. With fingerprint unlock enabled and usable, it prompts at once and shows
 * the logo screen. Otherwise, or after the prompt falls back, it shows the PIN pad. onUnlocked is
 * reached either from the prompt's success or from a correct four-digit PIN.
 */
@Composable
fun PinLockContent(
    lockStore: AppLockPrefs,
    lockKey: Int,
    onUnlocked: () -> Unit,
) {
    ApplySystemBars()
    val context = LocalContext.current
    // The same FragmentActivity lookup as in LockDialog. A null result makes the prompt report an
    // error instead of appearing.
    var current: Context = context
    var activity: FragmentActivity? = null
    while (true) {
        if (current is FragmentActivity) {
            activity = current
            break
        }
        if (current !is ContextWrapper) break
        current = current.baseContext
    }
    val pin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on lockKey, so every new lock starts from the stored setting: the PIN pad first when
    // fingerprint unlock is off, and the logo screen with the prompt when it is on.
    val showPin = remember(lockKey) { mutableStateOf(!lockStore.isBiometricEnabled()) }
    // Read on every recomposition, not remembered, so a changed setting applies at the next
    // redraw.
    val biometricOnly = lockStore.prefs.getBoolean("biometric_only", false)
    val biometricAvailable = remember {
        BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }
    // Reruns, and so prompts again, on a new lockKey, on a change of the biometric setting, and
    // when the activity lookup result changes. Nothing is prompted when the device reports no
    // usable weak biometric, even if the setting is on.
    LaunchedEffect(lockKey, lockStore.isBiometricEnabled(), activity) {
        if (lockStore.isBiometricEnabled() && biometricAvailable) {
            showBiometricPrompt(activity, context, biometricOnly, error, onUnlocked, showPin)
        }
    }

    // Collects up to four digits and checks them on the fourth. Example: pin "123" plus "4"
    // becomes "1234". If verifyPin is true, onUnlocked is called; if false, the wrong-PIN message
    // is shown and the entry is cleared. Any key press first clears an earlier error message.
    fun onDigit(digit: String) {
        // Taps after the fourth digit are ignored until the entry is cleared.
        if (pin.value.length >= 4) return
        pin.value += digit
        error.value = null
        if (pin.value.length == 4) {
            if (lockStore.verifyPin(pin.value)) {
                onUnlocked()
            } else {
                error.value = "Неверный PIN-код"
                pin.value = ""
            }
        }
    }

    // On an empty entry dropLast leaves "", so delete is harmless there. It also hides the error
    // text.
    fun onDelete() {
        pin.value = pin.value.dropLast(1)
        error.value = null
    }

    // biometricOnly wins over showPin. With it set, the PIN pad is never shown and the user stays
    // on the logo screen with the fingerprint choice.
    if (showPin.value && !biometricOnly) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The back arrow exists only when a fingerprint path is usable. It clears the
            // half-typed PIN and any error and returns to the logo screen. The prompt effect above
            // does not rerun for this, since none of its keys change.
            AuthHeader(
                title = "Введите PIN-код",
                subtitle = "Для доступа к приложению",
                filledCount = pin.value.length,
                error = error.value,
                onDigit = ::onDigit,
                onDelete = ::onDelete,
                onBack = if (lockStore.isBiometricEnabled() && biometricAvailable) {
                    {
                        error.value = null
                        pin.value = ""
                        showPin.value = false
                    }
                } else {
                    null
                },
                header = {
                    Image(
                        painter = painterResource(R.drawable.f7_app_lock_logo),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                    )
                },
            )
        }
    } else {
        // The logo screen with the fingerprint choice. The same showPin and error states are
        // handed on, so whatever it writes to them switches this screen or shows here.
        AppLogoScreen {
            BiometricUnlockContent(
                lockStore,
                biometricAvailable,
                activity,
                context,
                onUnlocked,
                biometricOnly,
                showPin,
                error,
            )
        }
    }
}

/**
 * Owns the main screen's navigation state and hands all of it to MainScaffold. States made with
 * rememberSaveable (section, link ids, open sheets, section history) survive rotation and process
 * recreation. Reload counters, pendingAction and the back-press bookkeeping use plain remember and
 * restart at zero. A pendingLink is copied into handledLink and reported consumed, and the
 * account's credentials are checked again whenever the server or user changes.
 */
@Composable
fun MainScreen(
    pendingLink: String?,
    onLinkConsumed: () -> Unit,
    onSessionChange: (AuthSession?) -> Unit,
) {
    val context = LocalContext.current
    val viewModel: MainViewModel = viewModel()
    val sessionState = viewModel.session.collectAsState()
    // Saved as the enum's name because the saved-state bundle cannot hold the MutableState itself.
    // Restore uses valueOf, which throws if the saved name is no longer an AppSection entry. Files
    // is the starting section.
    val section = rememberSaveable(
        saver = Saver<MutableState<AppSection>, String>(
            save = { it.value.name },
            restore = { mutableStateOf(AppSection.valueOf(it)) },
        ),
    ) { mutableStateOf(AppSection.Files) }
    val handledLink = rememberSaveable { mutableStateOf<String?>(null) }
    val talkToken = rememberSaveable { mutableStateOf<String?>(null) }
    val messageId = rememberSaveable { mutableStateOf<Long?>(null) }
    val ticketId = rememberSaveable { mutableStateOf<String?>(null) }
    // The int ids use -1 for no id, matching applyDeepLink, which stores -1 where the link has
    // none.
    val threadId = rememberSaveable { mutableIntStateOf(-1) }
    val mailboxId = rememberSaveable { mutableIntStateOf(-1) }
    val eventId = rememberSaveable { mutableStateOf<String?>(null) }
    val cardId = rememberSaveable { mutableIntStateOf(-1) }
    val taskId = rememberSaveable { mutableStateOf<String?>(null) }
    val fileId = rememberSaveable { mutableStateOf<Long?>(null) }
    val showAbout = rememberSaveable { mutableStateOf(false) }
    val showAccountSheet = rememberSaveable { mutableStateOf(false) }
    val showLockSetup = rememberSaveable { mutableStateOf(false) }
    val isRefreshing = rememberSaveable { mutableStateOf(false) }
    val backPressCount = remember { mutableIntStateOf(0) }
    val lastBackPressAt = remember { mutableLongStateOf(0L) }
    val showNotifications = rememberSaveable { mutableStateOf(false) }
    val showSearch = rememberSaveable { mutableStateOf(false) }
    val mailDetailOpen = rememberSaveable { mutableStateOf(false) }
    val calendarDetailOpen = rememberSaveable { mutableStateOf(false) }
    val fileDetailOpen = rememberSaveable { mutableStateOf(false) }
    val mailComposeOpen = rememberSaveable { mutableStateOf(false) }
    val fileSelectionMode = rememberSaveable { mutableStateOf(false) }
    // True while any sheet or detail page sits on top of the current section
    val overlayOpen = showAccountSheet.value || showNotifications.value || showSearch.value ||
        (section.value == AppSection.Mail && (mailDetailOpen.value || mailComposeOpen.value)) ||
        (section.value == AppSection.Calendar && calendarDetailOpen.value) ||
        (section.value == AppSection.Files && (fileDetailOpen.value || fileSelectionMode.value))
    // These are counters, not flags: a holder signals a reload by changing the number, so any
    // reader that keys on the value sees each increment as a new key. The absolute value carries
    // no meaning.
    val talkReload = remember { mutableIntStateOf(0) }
    val mailReload = remember { mutableIntStateOf(0) }
    val calendarReload = remember { mutableIntStateOf(0) }
    val filesReload = remember { mutableIntStateOf(0) }
    val deckReload = remember { mutableIntStateOf(0) }
    val tasksReload = remember { mutableIntStateOf(0) }
    val supportReload = remember { mutableIntStateOf(0) }
    val contactsReload = remember { mutableIntStateOf(0) }
    val notificationsReload = remember { mutableIntStateOf(0) }
    val accountReload = remember { mutableIntStateOf(0) }
    val dashboardReload = remember { mutableIntStateOf(0) }
    val pendingAction = remember { mutableStateOf<String?>(null) }
    // Kept as enum names so the list can be saved. pushSection and popSection keep at most the
    // last 20 entries.
    val sectionHistory = rememberSaveable { mutableStateOf(emptyList<String>()) }
    val preferences = remember {
        context.applicationContext.getSharedPreferences("f7_permissions", Context.MODE_PRIVATE)
    }
    // Remembered per view model, so MainScaffold gets the same lambda instance on every
    // recomposition.
    val refreshSession: () -> Unit = remember(viewModel) { { viewModel.refresh() } }
    // Keyed on server and user only, so a refreshed session for the same account does not trigger
    // a recheck. refreshServerInfo ignores a failed check.
    LaunchedEffect(sessionState.value?.serverUrl, sessionState.value?.username) {
        refreshServerInfo(sessionState)
    }
    // Only a non-blank link is taken. Reporting it consumed lets the caller reset its url to null.
    // The effect then reruns with null and does nothing, so the same link arriving later is again
    // a new key and is handled again.
    LaunchedEffect(pendingLink) {
        if (!pendingLink.isNullOrBlank()) {
            handledLink.value = pendingLink
            onLinkConsumed()
        }
    }
    AppTheme {
        MainScaffold(
            viewModel,
            showAccountSheet,
            sessionState,
            section,
            context,
            handledLink,
            talkToken,
            messageId,
            ticketId,
            threadId,
            mailboxId,
            eventId,
            cardId,
            fileId,
            taskId,
            preferences,
            onSessionChange,
            sectionHistory,
            isRefreshing,
            calendarDetailOpen,
            showNotifications,
            showSearch,
            mailDetailOpen,
            fileDetailOpen,
            mailComposeOpen,
            fileSelectionMode,
            showAbout,
            contactsReload,
            pendingAction,
            notificationsReload,
            accountReload,
            dashboardReload,
            backPressCount,
            showLockSetup,
            lastBackPressAt,
            refreshSession,
            overlayOpen,
            supportReload,
            filesReload,
            talkReload,
            tasksReload,
            mailReload,
            calendarReload,
            deckReload,
        )
    }
}

/**
 * Maps a web URL from the server to an app section plus ids, and writes them into the given
 * states. Checks run in a fixed order: a Talk room token, then mail, calendar, deck, tasks, a file
 * id, and finally bare app paths. When a link is found, all ten states are overwritten, so ids the
 * link does not carry are reset to null or -1. A blank or unrecognised URL changes nothing.
 */
fun applyDeepLink(
    session: AuthSession,
    section: MutableState<AppSection>,
    talkToken: MutableState<String?>,
    messageId: MutableState<Long?>,
    ticketId: MutableState<String?>,
    threadId: MutableIntState,
    mailboxId: MutableIntState,
    eventId: MutableState<String?>,
    cardId: MutableIntState,
    fileId: MutableState<Long?>,
    taskId: MutableState<String?>,
    url: String,
) {
    val serverUrl = session.serverUrl
    var link: DeepLink? = null
    if (!url.isBlank()) {
        // A lower-cased copy for the case-insensitive path checks in the final fallbacks. The
        // token and message searches below run on the original URL and are case-sensitive.
        val lowerUrl = url.lowercase(Locale.ROOT)
        val token: String? = if (!url.isBlank()) {
            val callIndex = url.indexOf("/call/")
            if (callIndex >= 0) {
                url.substring(callIndex + 6).takeWhile { it.isLetterOrDigit() }.ifBlank { null }
            } else {
                val spreedIndex = url.indexOf("/apps/spreed/")
                if (spreedIndex < 0) {
                    null
                } else {
                    url.substring(spreedIndex + 13)
                        .substringBefore('/')
                        .substringBefore('?')
                        .substringBefore('#')
                        .takeUnless { it.isBlank() || it == "api" }
                }
            }
        } else {
            null
        }
        if (token != null) {
            var foundMessageId: Long? = null
            if (!url.isBlank()) {
                val messageIndex = url.indexOf("#message_")
                if (messageIndex >= 0) {
                    foundMessageId = url.substring(messageIndex + 9).takeWhile { it.isDigit() }.toLongOrNull()
                }
            }
            link = DeepLink(AppSection.Talk, talkToken = token, messageId = foundMessageId)
        } else {
            // Any URL under the mail app becomes a Mail link, even without ids. Example:
            // .../apps/mail/box/3/thread/17 gives mailboxId 3 and threadId 17. A missing or
            // non-numeric part stays null and is later written as -1.
            val mailLink: DeepLink? =
                if (!url.contains("/apps/f7mail", ignoreCase = true) && !url.contains("/apps/mail", ignoreCase = true)) {
                    null
                } else {
                    val thread = Regex("/thread/(\\d+)", RegexOption.IGNORE_CASE)
                        .find(url)?.groupValues?.get(1)?.toIntOrNull()
                    val box = Regex("/box/(\\d+)", RegexOption.IGNORE_CASE)
                        .find(url)?.groupValues?.get(1)?.toIntOrNull()
                    DeepLink(AppSection.Mail, threadId = thread, mailboxId = box)
                }
            if (mailLink != null) {
                link = mailLink
            } else {
                var appLink: DeepLink? =
                    if (!url.contains("/apps/calendar", ignoreCase = true)) {
                        null
                    } else {
                        // The event id is the whole segment after /edit/, up to the next /, ? or
                        // #. A calendar URL without it still opens Calendar, with eventId null.
                        val event = Regex("/edit/([^/?#]+)", RegexOption.IGNORE_CASE)
                            .find(url)?.groupValues?.get(1)?.takeUnless { it.isBlank() }
                        DeepLink(AppSection.Calendar, eventId = event)
                    }
                if (appLink == null) {
                    appLink =
                        if (!url.contains("/apps/deck", ignoreCase = true)) {
                            null
                        } else {
                            // Deck cards need a numeric /card/ segment; otherwise cardId stays
                            // null.
                            val card = Regex("/card/(\\d+)", RegexOption.IGNORE_CASE)
                                .find(url)?.groupValues?.get(1)?.toIntOrNull()
                            DeepLink(AppSection.Deck, cardId = card)
                        }
                    if (appLink == null) {
                        // Tasks are tried before files, so when parseTasksLink recognises the URL,
                        // no file id is looked for.
                        val tasksLink = parseTasksLink(url)
                        if (tasksLink == null) {
                            // A file id that parseFileIdFromUrl finds for this server opens Files
                            // directly at that file.
                            val parsedFileId = parseFileIdFromUrl(url, serverUrl)
                            if (parsedFileId != null) {
                                link = DeepLink(AppSection.Files, fileId = parsedFileId)
                            } else if (lowerUrl.contains("/apps/files") ||
                                lowerUrl.contains("/remote.php/dav/files") ||
                                lowerUrl.contains("fileid=") ||
                                lowerUrl.contains("/f/")
                            ) {
                                // Reached for file-looking URLs without a parsed id. The fileid=
                                // query parameter is the fallback source, so ?fileid=88 gives 88,
                                // and no digits still opens Files with fileId null.
                                var foundFileId: Long? = null
                                val directFileId = parseFileIdFromUrl(url, serverUrl)
                                if (directFileId == null) {
                                    val match = Regex("fileid=(\\d+)", RegexOption.IGNORE_CASE).find(url)
                                    if (match != null) {
                                        foundFileId = match.groupValues[1].toLongOrNull()
                                    }
                                } else {
                                    foundFileId = directFileId
                                }
                                link = DeepLink(AppSection.Files, fileId = foundFileId)
                            } else if (lowerUrl.contains("/apps/f7mail") || lowerUrl.contains("/apps/mail")) {
                                // From here on, each bare app path opens its section with no ids,
                                // which clears any earlier ones.
                                link = DeepLink(AppSection.Mail)
                            } else if (lowerUrl.contains("/apps/calendar")) {
                                link = DeepLink(AppSection.Calendar)
                            } else if (lowerUrl.contains("/apps/tasks")) {
                                link = parseTasksLink(url) ?: DeepLink(AppSection.Tasks)
                            } else if (lowerUrl.contains("/apps/deck")) {
                                link = DeepLink(AppSection.Deck)
                            } else if (lowerUrl.contains("/apps/spreed")) {
                                link = DeepLink(AppSection.Talk)
                            } else if (lowerUrl.contains("/apps/f7support")) {
                                // "ticket=" is 7 characters and is matched ignoring case. Example:
                                // ...?ticket=12&x gives ticket 12, and a non-digit value gives
                                // null.
                                val ticketIndex = url.indexOf("ticket=", ignoreCase = true)
                                val ticket = if (ticketIndex >= 0) {
                                    url.substring(ticketIndex + 7).takeWhile { it.isDigit() }.ifBlank { null }
                                } else {
                                    null
                                }
                                link = DeepLink(AppSection.Support, ticketId = ticket)
                            } else if (lowerUrl.contains("/apps/dashboard")) {
                                // Dashboard links open the Files section.
                                link = DeepLink(AppSection.Files)
                            } else if (lowerUrl.contains("/apps/contacts")) {
                                link = DeepLink(AppSection.Contacts)
                            }
                        } else {
                            link = tasksLink
                        }
                    } else {
                        link = appLink
                    }
                } else {
                    link = appLink
                }
            }
        }
    }
    if (link != null) {
        section.value = link.section
        talkToken.value = link.talkToken
        messageId.value = link.messageId
        ticketId.value = link.ticketId
        // Int states cannot hold null, so a missing id is stored as -1.
        threadId.intValue = link.threadId ?: -1
        mailboxId.intValue = link.mailboxId ?: -1
        eventId.value = link.eventId
        cardId.intValue = link.cardId ?: -1
        fileId.value = link.fileId
        taskId.value = link.taskId
    }
}

/**
 * Takes the most recent section off the history. An empty history gives null. An entry that is no
 * longer an AppSection name is still removed, but also gives null.
 */
@JvmName("popAppSection")
fun popSection(history: MutableState<List<String>>): AppSection? {
    if (history.value.isEmpty()) return null
    val last = history.value.last()
    history.value = history.value.dropLast(1)
    return runCatching { AppSection.valueOf(last) }.getOrNull()
}

/**
 * Appends the section's name and keeps only the 20 newest entries. Example: with 20 entries,
 * pushing Mail drops the oldest and leaves 20, ending in Mail. The same section may appear several
 * times.
 */
@JvmName("pushAppSection")
fun pushSection(history: MutableState<List<String>>, section: AppSection) {
    history.value = (history.value + section.name).takeLast(20)
}

/**
 * Starts the user sync on the IO dispatcher inside scope and returns at once. Cancelling scope, as
 * happens when the caller leaves composition, cancels the sync.
 */
@JvmName("launchSignIn")
fun launchSessionSync(scope: CoroutineScope, context: Context, session: AuthSession) {
    scope.launch(Dispatchers.IO) {
        syncSession(context, session)
    }
}

@Composable
@JvmName("AboutScreen")
fun AboutDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Read once per dialog. Missing package info or a null versionName shows the dash instead.
    val version = remember {
        runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: "—"
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text("О приложении") },
        text = { Text("Версия $version") },
    )
}

/**
 * The login screen. It keeps server, user, password, the trust-all-certificates switch, loading
 * and error in saveable state, so a rotation keeps half-typed input. It wires two launchers: the
 * camera-permission request opens the QR scanner, and the scanner's result goes to
 * handleLoginResult, which signs in with the same loading, error and trust states. LoginForm draws
 * the fields.
 */
@Composable
@JvmName("LoginScreen")
fun pinInput(onLogin: (AuthSession) -> Unit) {
    ApplySystemBars()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val serverFocus = remember { m3.x_2() }
    val usernameFocus = remember { m3.x_2() }
    val passwordFocus = remember { m3.x_2() }
    val serverUrl = rememberSaveable { mutableStateOf("") }
    val username = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val trustAllCerts = rememberSaveable { mutableStateOf(false) }
    val loading = rememberSaveable { mutableStateOf(false) }
    val error = rememberSaveable { mutableStateOf<String?>(null) }
    // Declared before the permission launcher because the permission result hands this launcher on
    // to start the scanner.
    val loginLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleLoginResult(result, scope, loading, error, trustAllCerts, onLogin)
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        handlePermissionResult(granted, loginLauncher, context)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFE5EFE8))
            .withSystemInsets()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 440.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AsyncImage(
                model = "file:///android_asset/login/big-torvanex.svg",
                contentDescription = "Acme",
                modifier = Modifier
                    .width(300.dp)
                    .height(70.dp)
                    .padding(bottom = 48.dp),
                contentScale = ContentScale.Fit,
            )
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = CardSurface,
            ) {
                LoginForm(
                    serverUrl,
                    serverFocus,
                    username,
                    usernameFocus,
                    password,
                    passwordFocus,
                    focusManager,
                    keyboard,
                    loading,
                    trustAllCerts,
                    scope,
                    error,
                    onLogin,
                    context,
                    loginLauncher,
                    permissionLauncher,
                )
            }
        }
    }
}

/**
 * Builds a session from the form and checks it against the server. Nothing happens while a check
 * is running or when any field is blank. The user name is trimmed, the password is taken exactly
 * as typed, and the server URL goes through normalizeServerUrl. onLoginSuccess gets the session
 * verifyLogin returns, not the one built here. On any failure, its message, or its toString when
 * there is none, goes to error. loading is cleared after either outcome.
 */
fun submitLogin(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    serverUrl: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    allowInsecureTls: MutableState<Boolean>,
    error: MutableState<String?>,
    onLoginSuccess: (AuthSession) -> Unit,
) {
    if (loading.value || serverUrl.value.isBlank() || username.value.isBlank() || password.value.isBlank()) return
    val session =
        AuthSession(
            serverUrl = normalizeServerUrl(serverUrl.value),
            username = username.value.trim(),
            appPassword = password.value,
            davUserId = null,
            trustAllCerts = allowInsecureTls.value,
        )
    scope.launch {
        loading.value = true
        error.value = null
        runCatching { verifyLogin(session) }
            .onSuccess { onLoginSuccess(it) }
            .onFailure { error.value = it.message ?: it.toString() }
        loading.value = false
    }
}

/**
 * The notification sheet. The HTTP client is created once, and the auth header and close icon URL
 * are recomputed only when the credentials or server change. The list is loaded each time the
 * sheet becomes visible or refreshKey changes; MainScaffold passes its notifications counter here,
 * the same one it hands to the push collector. An expired session closes the sheet and calls
 * onUnauthorized.
 */
@Composable
@JvmName("NotificationDialog")
fun signIn(
    visible: Boolean,
    session: AuthSession,
    refreshKey: Int,
    onDismiss: () -> Unit,
    onNotificationClick: (NotificationItem) -> Unit,
    onUnauthorized: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val client = remember { HttpClient() }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val notifications = remember { mutableStateOf(emptyList<NotificationItem>()) }
    val authHeader = remember(session.username, session.appPassword) {
        basicAuthHeader(session.username, session.appPassword)
    }
    val closeIconUrl = remember(session.serverUrl) {
        session.serverUrl.trimEnd('/') + "/themes/torvanex/images/header/close-modal.svg"
    }
    // The keys include visible, so closing the sheet reruns the effect too. loadNotifications
    // returns at once when the sheet is not visible, and the last list stays in state.
    LaunchedEffect(visible, refreshKey, session.serverUrl, session.username) {
        loadNotifications(
            visible,
            refreshKey,
            scope,
            loading,
            error,
            client,
            session,
            notifications,
            onDismiss,
            onUnauthorized,
        )
    }
    AppBottomSheet(
        visible = visible,
        onDismiss = onDismiss,
        fullHeight = true,
        contentPadding = PaddingValues(0.dp),
    ) {
        NotificationsContent(
            loading,
            error,
            notifications,
            session,
            closeIconUrl,
            authHeader,
            onDismiss,
            onNotificationClick,
            scope,
            client,
            onUnauthorized,
        )
    }
}

/**
 * Four fixed dots, of which the first filledCount use the accent colour. Example: 2 fills dots 0
 * and 1. Values above 4 fill all, and 0 or less fill none.
 */
@Composable
fun PinDots(filledCount: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(4) { i ->
            Box(
                modifier = Modifier
                    .size(14.dp)
                    .clip(CircleShape)
                    .background(if (i < filledCount) Accent else Color(0xFFE6E6E6)),
            )
        }
    }
}

/**
 * A 72dp round key whose whole circle is the touch target. The delete symbol is drawn a little
 * smaller than the digits.
 */
@Composable
fun KeypadKey(label: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(72.dp)
            .clip(CircleShape)
            .background(Color(0xFFF3F3F3))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            label,
            color = TextPrimary,
            fontSize = if (label == "⌫") 24.sp else 28.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
fun PinKeypad(onDigit: (String) -> Unit, onDelete: () -> Unit) {
    // A phone-style layout. The empty string is a blank spacer the size of a key, so 0 stays in
    // the middle column. The delete key is wired to onDelete instead of onDigit.
    val keys = listOf(
        listOf("1", "2", "3"),
        listOf("4", "5", "6"),
        listOf("7", "8", "9"),
        listOf("", "0", "⌫"),
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        keys.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                row.forEach { key ->
                    if (key == "") {
                        Spacer(Modifier.size(72.dp))
                    } else if (key == "⌫") {
                        KeypadKey("⌫", onDelete)
                    } else {
                        KeypadKey(key) { onDigit(key) }
                    }
                }
            }
        }
    }
}

/**
 * A tappable row of icon and text. iconTint colours both the icon and the text, not just the icon.
 */
@Composable
fun InfoRow(icon: ImageVector, text: String, iconTint: Color = TextPrimary, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = iconTint)
        Text(text, color = iconTint, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * The account bottom sheet. displayName starts as the DAV user id, or the user name when there is
 * none. It is reset when the user changes and replaced by the server's display name each time the
 * sheet becomes visible. showAbout is handed to the sheet content, and while it is true the About
 * dialog is composed outside the sheet.
 */
@Composable
@JvmName("LogoutDialog")
fun AccountSheet(
    visible: Boolean,
    session: AuthSession,
    onDismiss: () -> Unit,
    onLogout: () -> Unit,
    onOpenSettings: (() -> Unit)?,
) {
    val context = LocalContext.current
    val serverUrl = session.serverUrl.trimEnd('/')
    val fallbackName = session.davUserId ?: session.username
    val displayName = remember(session.username) { mutableStateOf(fallbackName) }
    val showAbout = remember { mutableStateOf(false) }
    LaunchedEffect(visible, session.username) {
        loadDisplayName(visible, session, fallbackName, displayName)
    }
    AppBottomSheet(visible = visible, onDismiss = onDismiss) {
        AccountSheetContent(
            context,
            serverUrl,
            onDismiss,
            onLogout,
            fallbackName,
            onOpenSettings,
            displayName,
            showAbout,
        )
    }
    if (showAbout.value) {
        AboutDialog(onDismiss = { showAbout.value = false })
    }
}

/**
 * Opens appName joined directly with uri (no separator is added) as a VIEW intent. A failure to
 * start, such as no app handling it, is swallowed, and onDismiss runs either way.
 */
fun openUrl(context: Context, onDismiss: () -> Unit, appName: String, uri: String) {
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$appName$uri")))
    }
    onDismiss()
}

/**
 * The launcher's root: the login screen while no account is stored, then the app lock (PinGate)
 * and the main screen. [onOpenCallScreen] runs once a session is there (MainActivity asks for the
 * notification permission); [onUrlChange] gets null once the main screen has taken [url], so the
 * same link can come again.
 */
@Composable
fun MainContent(url: String?, onOpenCallScreen: () -> Unit, onUrlChange: (String?) -> Unit = {}) {
    val context = LocalContext.current
    val accounts = remember { AccountProvider(context) }
    // Read once on first composition. After that, only the login and session-change callbacks
    // below replace it.
    val session = remember { mutableStateOf(accounts.currentSession()) }
    val lockStore = remember { AppLockPrefs(context) }
    AppTheme {
        if (session.value == null) {
            // The account is stored before session changes, and that change switches the branch to
            // the main screen.
            pinInput { signedIn ->
                accounts.save(signedIn)
                session.value = signedIn
            }
        } else {
            // Runs each time this branch enters composition, including right after a login.
            LaunchedEffect(Unit) { onOpenCallScreen() }
            // lockKey is fixed at 0, so relocking comes from PinGate's own background observer.
            PinGate(lockStore, 0) {
                MainScreen(
                    pendingLink = url,
                    onLinkConsumed = { onUrlChange(null) },
                    onSessionChange = { changed ->
                        if (changed == null) accounts.clear() else accounts.save(changed)
                        session.value = changed
                    },
                )
            }
        }
    }
}

/** [MainContent] as the first commit's compiled callers reach it (app.screens.ActionRowContent): flags and Composer first. */
@Suppress("UNCHECKED_CAST")
fun AppContent(changed: Int, composer: androidx.compose.runtime.Composer, onOpenCallScreen: () -> Any?, onUrlChange: (String?) -> Any?, url: String?) {
    (@Composable { MainContent(url, { onOpenCallScreen() }, { onUrlChange(it) }) } as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
}

/** The login form (LoginScreen holds its body). */
@Composable
fun LoginForm(
    serverUrl: MutableState<String>,
    serverFocus: m3.x_2,
    username: MutableState<String>,
    usernameFocus: m3.x_2,
    password: MutableState<String>,
    passwordFocus: m3.x_2,
    focusManager: FocusManager,
    keyboard: SoftwareKeyboardController?,
    loading: MutableState<Boolean>,
    trustAllCerts: MutableState<Boolean>,
    scope: CoroutineScope,
    error: MutableState<String?>,
    onLogin: (AuthSession) -> Unit,
    context: Context,
    loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) {
    // Remembered per onLogin so the wrapper object stays stable across recompositions. It casts
    // its argument to AuthSession and returns Unit.
    val onLoginSuccess = remember(onLogin) {
        object : dm.c_2 {
            override fun invoke(p1: Any?): Any? {
                onLogin(p1 as AuthSession)
                return Unit
            }
        }
    }
    // The body gets the same state objects pinInput created, not copies, and is invoked in the
    // current composition with no change flags set.
    LoginScreen(
        serverUrl as t2.u0_2<*>, serverFocus, username as t2.u0_2<*>, usernameFocus,
        password as t2.u0_2<*>, passwordFocus, focusManager as m3.l,
        keyboard as app.background2.l2?, loading as t2.u0_2<*>, trustAllCerts as t2.u0_2<*>, scope,
        error as t2.u0_2<*>, onLoginSuccess, context, loginLauncher as d.j_2, permissionLauncher as d.j_2,
    ).invoke(currentComposer, 0)
}

/**
 * The scanner's answer: a login QR code signs in with the credentials it carries, read by the first
 * commit's QR login job (BackgroundWorkCoroutine kind 1: a one-time login's password is exchanged for an app password).
 */
fun handleLoginResult(
    result: ActivityResult,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    trustAllCerts: MutableState<Boolean>,
    onLogin: (AuthSession) -> Unit,
) {
    // The scanned text comes back as an intent extra. A cancelled scan or an empty text ends here
    // without touching error.
    val text = result.data?.getStringExtra("ru.torvanex.pelrotra.mobile.qr_scan_result")?.trim()
    if (result.resultCode != Activity.RESULT_OK || text.isNullOrBlank()) return
    scope.launch {
        // The QR job runs on the IO dispatcher. A thrown failure puts its message into error and
        // stops. A null result gets its own message saying the code holds no login data.
        val credentials = runCatching {
            withContext(Dispatchers.IO) {
                BackgroundWorkCoroutine(text, false, null, 1).invokeSuspend(Result.success(Unit)) as QrLoginResult?
            }
        }.getOrElse {
            error.value = it.message ?: it.toString()
            return@launch
        }
        if (credentials == null) {
            error.value = "QR-код не содержит данных для входа"
            return@launch
        }
        // Fresh states are built from the scanned values, so the form fields keep what the user
        // typed. loading, error and the trust switch are the screen's own states and do reflect
        // this attempt. submitLogin launches its own coroutine and skips the attempt when a check
        // is already running.
        submitLogin(
            scope, loading, mutableStateOf(credentials.serverUrl), mutableStateOf(credentials.username),
            mutableStateOf(credentials.appPassword), trustAllCerts, error, onLogin,
        )
    }
}

/** The camera permission's answer: granted opens the QR scanner (QrPermissionHandler). */
fun handlePermissionResult(
    granted: Boolean,
    loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
) {
    QrPermissionHandler(loginLauncher as d.j_2, context, 0).invoke(granted)
}

/** Checks the stored credentials against the server when the account changes; a failure is left to the screens' own 401 paths. */
suspend fun refreshServerInfo(sessionState: State<AuthSession?>) {
    // With no session there is nothing to check. The session verifyLogin returns is dropped, so
    // the stored one is never replaced from here.
    val session = sessionState.value ?: return
    runCatching { withContext(Dispatchers.IO) { verifyLogin(session) } }
}

/** Syncs the signed-in user with the vendor's user list. */
suspend fun syncSession(context: Context, session: AuthSession) {
    VendorUserSync.syncVendorUser(context, session)
}

/** Loads the notification list while the sheet is visible (CoroutineTask kind 2). */
@Suppress("UNCHECKED_CAST")
suspend fun loadNotifications(
    visible: Boolean,
    refreshKey: Int,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    client: HttpClient,
    session: AuthSession,
    notifications: MutableState<List<NotificationItem>>,
    onDismiss: () -> Unit,
    onUnauthorized: () -> Unit,
) {
    // A hidden sheet loads nothing and leaves the last list, error and loading values as they
    // were.
    if (!visible) return
    // loading is raised and the old error cleared before the request, so the sheet shows progress
    // rather than a stale error.
    loading.value = true
    error.value = null
    // An expired session is caught before the general case. It closes the sheet first and then
    // calls onUnauthorized, which logs out in MainScaffold. Other failures only show their
    // message. loading drops in every case.
    try {
        notifications.value = withContext(Dispatchers.IO) {
            CoroutineTask(Unit, session, 2).run() as List<NotificationItem>
        }
    } catch (expired: SessionExpiredException) {
        onDismiss()
        onUnauthorized()
    } catch (failure: Exception) {
        error.value = failure.message ?: failure.toString()
    } finally {
        loading.value = false
    }
}

/** The notification sheet: a header with a close button, then the list, its error or progress. */
@Composable
fun ColumnScope.NotificationsContent(
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    notifications: MutableState<List<NotificationItem>>,
    session: AuthSession,
    closeIconUrl: String,
    authHeader: String,
    onDismiss: () -> Unit,
    onNotificationClick: (NotificationItem) -> Unit,
    scope: CoroutineScope,
    client: HttpClient,
    onUnauthorized: () -> Unit,
) {
    // A header row, then exactly one of: progress while loading, the error text, an empty-list
    // message, or the list. Loading wins over a stale error, and an error wins over old items.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("Уведомления", modifier = Modifier.weight(1f), color = TextPrimary, style = MaterialTheme.typography.titleMedium)
        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = "Закрыть") }
    }
    val message = error.value
    when {
        loading.value -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).padding(24.dp))
        message != null -> Text(message, modifier = Modifier.padding(16.dp), color = ErrorRed)
        notifications.value.isEmpty() -> Text("Нет уведомлений", modifier = Modifier.padding(16.dp), color = TextSecondary)
        else -> LazyColumn {
            // Each row opens its notification through onNotificationClick. A null subject shows as
            // empty text, and the message line appears only when it is not blank.
            items(notifications.value) { item ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onNotificationClick(item) }
                        .padding(start = 16.dp, top = 10.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(item.subject.orEmpty(), color = TextPrimary, style = MaterialTheme.typography.bodyLarge)
                        if (!item.message.isNullOrBlank()) {
                            Text(item.message, color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                    // Dismiss: the row leaves the list at once, then the server is told (RemoveAccountAction).
                    IconButton(onClick = {
                        RemoveAccountAction(
                            item, scope, notifications as t2.u0_2<*>, NotificationParser, session, dm.a_2 { onDismiss() },
                            dm.a_2 { onUnauthorized() }, error as t2.u0_2<*>, loading as t2.u0_2<*>,
                        ).a()
                    }) { Icon(Icons.Filled.Close, contentDescription = "Удалить") }
                }
            }
        }
    }
}

/** The user's display name from the profile, read when the account sheet opens. */
suspend fun loadDisplayName(
    visible: Boolean,
    session: AuthSession,
    fallbackName: String,
    displayName: MutableState<String>,
) {
    // Nothing is requested while the sheet is hidden, so displayName keeps its last value.
    if (!visible) return
    // The HTTP client comes from ClientProvider for these credentials and the
    // trust-all-certificates flag.
    val client = ClientProvider.getOrCreateClient(session.username, session.appPassword, session.trustAllCerts)
    val request = Request.Builder()
        .url(session.serverUrl.trimEnd('/') + "/ocs/v2.php/cloud/user?format=json")
        .header("OCS-APIRequest", "true")
        .header("Accept", "application/json")
        .build()
    // Any failure becomes null: a network error, a body that is not JSON (an empty body makes
    // JSONObject throw), or a reply without ocs.data. A missing displayname yields "". Example:
    // {"ocs":{"data":{"displayname":"X"}}} gives X.
    val name = runCatching {
        withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { response ->
                JSONObject(response.body?.string() ?: "").optJSONObject("ocs")?.optJSONObject("data")
                    ?.optString("displayname", "")
            }
        }
    }.getOrNull()
    // Null or blank falls back to fallbackName, which is the DAV user id or the user name.
    displayName.value = if (name.isNullOrBlank()) fallbackName else name
}

/**
 * The account sheet: the first commit's panel (PanelContentLambda kind 2: the name with the profile link and the
 * browser-QR button, status, personal settings, accounts, About and logout), which takes these eight values in this order.
 */
@Composable
fun ColumnScope.AccountSheetContent(
    context: Context,
    serverUrl: String,
    onDismiss: () -> Unit,
    onLogout: () -> Unit,
    fallbackName: String,
    onOpenSettings: (() -> Unit)?,
    displayName: MutableState<String>,
    showAbout: MutableState<Boolean>,
) {
    // A null onOpenSettings is passed on as a lambda that does nothing.
    app.calendar.PanelContentLambda(context, serverUrl, onDismiss, onLogout, fallbackName, onOpenSettings ?: {}, displayName, showAbout)
        .invoke(this, currentComposer, 0)
}

/**
 * The app-lock setup dialog's content: the first commit's compiled body of it (PinFlowContent variant 0: the card,
 * then the step's screen: the choice of PIN, fingerprint or skip, then the new PIN entered twice).
 */
@Composable
fun LockSetupContent(
    biometricAvailable: Boolean,
    activity: FragmentActivity?,
    context: Context,
    lockStore: AppLockPrefs,
    onSaved: (() -> Unit)?,
    onDismiss: () -> Unit,
    step: MutableState<LockSetupStep>,
    error: MutableState<String?>,
    confirmPin: MutableState<String>,
    pin: MutableState<String>,
) {
    // onSaved may be null, in which case its wrapper does nothing on save. Both callbacks are
    // wrapped, so the content always receives non-null functions.
    PinFlowContent(
        biometricAvailable, activity as f7.x_2?, context, lockStore, dm.a_2 { onSaved?.invoke() }, dm.a_2 { onDismiss() },
        step as t2.u0_2<*>, error as t2.u0_2<*>, confirmPin as t2.u0_2<*>, pin as t2.u0_2<*>, 0,
    ).invoke(currentComposer, 0)
}

/** The lock screen's fingerprint choice, shown under the logo (AppLockBackdropContent's box). */
@Composable
fun ColumnScope.BiometricUnlockContent(
    lockStore: AppLockPrefs,
    biometricAvailable: Boolean,
    activity: FragmentActivity?,
    context: Context,
    onUnlocked: () -> Unit,
    biometricOnly: Boolean,
    showPin: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    // Runs in the logo screen's ColumnScope, below the logo.
    AppLockBackdropContent(lockStore, biometricAvailable, activity, context, onUnlocked, biometricOnly, showPin, error)
        .invoke(this, currentComposer, 0)
}

/** A section's name on the bottom bar and in the title. */
fun sectionTitle(section: AppSection): String = when (section) {
    // The when is exhaustive over AppSection, so adding an entry breaks compilation until it gets
    // a title here.
    AppSection.Files -> "Файлы"
    AppSection.Mail -> "Почта"
    AppSection.Calendar -> "Календарь"
    AppSection.Talk -> "Чат"
    AppSection.Deck -> "Карточки"
    AppSection.Tasks -> "Задачи"
    AppSection.Support -> "Поддержка"
    AppSection.Contacts -> "Контакты"
}

/**
 * The main screen's frame: the section title with the menu, notification and account buttons, the
 * bottom bar of sections, and the app menu, sheets and dialogs over them. A pending deep link moves to its
 * section; back closes an overlay, then returns to the previous section, then leaves the app.
 */
@Composable
fun MainScaffold(
    viewModel: MainViewModel,
    showAccountSheet: MutableState<Boolean>,
    sessionState: State<AuthSession?>,
    section: MutableState<AppSection>,
    context: Context,
    handledLink: MutableState<String?>,
    talkToken: MutableState<String?>,
    messageId: MutableState<Long?>,
    ticketId: MutableState<String?>,
    threadId: MutableIntState,
    mailboxId: MutableIntState,
    eventId: MutableState<String?>,
    cardId: MutableIntState,
    fileId: MutableState<Long?>,
    taskId: MutableState<String?>,
    preferences: SharedPreferences,
    onSessionChange: (AuthSession?) -> Unit,
    sectionHistory: MutableState<List<String>>,
    isRefreshing: MutableState<Boolean>,
    calendarDetailOpen: MutableState<Boolean>,
    showNotifications: MutableState<Boolean>,
    showSearch: MutableState<Boolean>,
    mailDetailOpen: MutableState<Boolean>,
    fileDetailOpen: MutableState<Boolean>,
    mailComposeOpen: MutableState<Boolean>,
    fileSelectionMode: MutableState<Boolean>,
    showAbout: MutableState<Boolean>,
    contactsReload: MutableIntState,
    pendingAction: MutableState<String?>,
    notificationsReload: MutableIntState,
    accountReload: MutableIntState,
    dashboardReload: MutableIntState,
    backPressCount: MutableIntState,
    showLockSetup: MutableState<Boolean>,
    lastBackPressAt: MutableLongState,
    refreshSession: () -> Unit,
    overlayOpen: Boolean,
    supportReload: MutableIntState,
    filesReload: MutableIntState,
    talkReload: MutableIntState,
    tasksReload: MutableIntState,
    mailReload: MutableIntState,
    calendarReload: MutableIntState,
    deckReload: MutableIntState,
) {
    // The view model outlives a logout; the stored account is read again when the frame shows.
    LaunchedEffect(Unit) { refreshSession() }
    // Nothing is drawn, and no further states are created, until the view model has a session. The
    // refresh effect above is declared first so it still runs in that case.
    val session = sessionState.value ?: return
    val scope = rememberCoroutineScope()
    // Lock preferences for LockDialog and the lock-setup task below, created once for this frame.
    val lockStore = remember { AppLockPrefs(context) }
    // The account sheet's settings entry scans a browser's login QR code and approves that login
    // (the first commit's PageContent hands the sheet BrowserQrScanLauncher; ActionLambda kind 17 takes the scan).
    val browserApproving = remember { mutableStateOf(false) }
    // Scanner results go to ActionLambda together with this scope, session and browserApproving.
    @Suppress("UNCHECKED_CAST")
    val browserQrLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        app.calendar.ActionLambda(scope, session, context, browserApproving) as (ActivityResult) -> Unit,
    )
    // The camera permission's answer is passed on with browserQrLauncher, the same way the login
    // screen does with its launcher, but with 1 as the third argument instead of 0.
    val browserCameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        QrPermissionHandler(browserQrLauncher as d.j_2, context, 1).invoke(granted)
    }
    // Built on every recomposition and handed to AccountSheet as onOpenSettings.
    val openBrowserApproval = BrowserQrScanLauncher(context, browserQrLauncher, browserCameraLauncher, browserApproving)
    // Closes the account and notification sheets, then reports no session, after which MainContent
    // clears the stored account and shows the login screen. Used by the account sheet, the
    // notification sheet's unauthorized path and the tab content.
    val logout: () -> Unit = {
        showAccountSheet.value = false
        showNotifications.value = false
        onSessionChange(null)
    }
    // Runs once per account: it starts the user sync in the background, then runs the lock-setup
    // task with showLockSetup, the flag that opens LockDialog below. A new server or user repeats
    // both.
    LaunchedEffect(session.serverUrl, session.username) {
        launchSessionSync(scope, context, session)
        CoroutineTask(lockStore, showLockSetup, 0).run()
    }
    // Reruns whenever handledLink changes, whether from MainScreen's pending link or a tapped
    // notification. It receives the link state together with the session, the section and every id
    // state.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        handledLink.value,
        block = ClearTextJob(
            handledLink.let { it as t2.u0_2<*> }, session, section.let { it as t2.u0_2<*> }, talkToken.let { it as t2.u0_2<*> }, messageId.let { it as t2.u0_2<*> },
            ticketId.let { it as t2.u0_2<*> }, threadId.let { it as t2.a1_2 }, mailboxId.let { it as t2.a1_2 }, eventId.let { it as t2.u0_2<*> }, cardId.let { it as t2.a1_2 },
            fileId.let { it as t2.u0_2<*> }, taskId.let { it as t2.u0_2<*> }, null,
        ) as suspend CoroutineScope.() -> Unit,
    )
    // Push payloads reach the tabs while this frame shows; the last room token and the plain-push flag have no reader here.
    val lastRoomToken = remember { mutableStateOf<String?>(null) }
    val plainPushSeen = remember { mutableStateOf(false) }
    // Collects push events for as long as this frame is composed; leaving composition cancels the
    // collection. The reload counters and ids handed in are the same objects the tab content and
    // the notification sheet read.
    LaunchedEffect(Unit) {
        PushDispatcher.events.collect(
            EventCollector(
                mailReload as t2.a1_2, threadId as t2.a1_2, mailboxId as t2.a1_2, talkToken as t2.u0_2<*>, talkReload as t2.a1_2,
                messageId as t2.u0_2<*>, lastRoomToken as t2.u0_2<*>, filesReload as t2.a1_2, fileId as t2.u0_2<*>,
                notificationsReload as t2.a1_2, plainPushSeen as t2.u0_2<*>,
            ),
        )
    }
    // Remembered per context. It holds the state objects, not their values, so each press sees the
    // current sheets, details, section and history.
    val backPress = remember(context) {
        BackPressAction(
            context, showAccountSheet.let { it as t2.u0_2<*> }, showNotifications.let { it as t2.u0_2<*> }, showSearch.let { it as t2.u0_2<*> },
            mailDetailOpen.let { it as t2.u0_2<*> }, calendarDetailOpen.let { it as t2.u0_2<*> }, fileDetailOpen.let { it as t2.u0_2<*> },
            mailComposeOpen.let { it as t2.u0_2<*> }, fileSelectionMode.let { it as t2.u0_2<*> }, sectionHistory.let { it as t2.u0_2<*> },
            section.let { it as t2.u0_2<*> },
        )
    }
    // Enabled by default, so while this frame is shown the activity never gets a back press
    // directly.
    BackHandler { backPress.a() }
    // The Talk tab's open room (TalkScreen's onRoomOpen): the first commit's TalkBar hides the section bar while it is set.
    val talkRoomOpen = remember { mutableStateOf(false) }
    // The app menu (the first commit's PageContent: renderSearchList over NavigationActionHandler variant 0):
    // AppMenuViewModel's sections and server pages in MenuItems' order, then the server's external sites.
    val menuViewModel: AppMenuViewModel = viewModel()
    // Read on each recomposition, so a new list from the view model redraws the menu.
    val menuEntries = menuViewModel.stateHolder.collectAsState().value
    // Reset to empty when the session changes.
    val externalSites = remember(session) { mutableStateOf(emptyList<AppMenuExternalSite>()) }
    // The external sites are fetched on the IO dispatcher each time the menu opens, and never
    // while it is closed. The menu shows the previous list until the fetch returns.
    LaunchedEffect(showSearch.value, session) {
        if (showSearch.value) externalSites.value = withContext(Dispatchers.IO) { ServerRequestCoroutine(session).fetchExternalSites() }
    }
    // Built on each recomposition. An entry is marked selected when its tab is the current
    // section, and a server path is made absolute with the server URL. External sites are never
    // selected and keep their own URLs.
    val menuItems = menuEntries.map {
        MenuItem2(it.label, MenuItems.menuIconPath(it.key), it.tab == section.value, it.path?.let { path -> session.serverUrl.trimEnd('/') + path })
    } + externalSites.value.map { MenuItem2(it.name, it.iconUrl, false, it.openUrl) }
    // The menu's own entries (account, notifications, settings) have no line here: their states stay unread.
    val menuUnused = remember { mutableStateOf(false) }
    // menuUnused is passed in three places, so those three slots share one flag.
    val menuSettingsCount = remember { mutableIntStateOf(0) }
    // Rebuilt on each recomposition with the current menu items.
    val onMenuItem = NavigationActionHandler(
        menuItems, showSearch, showAccountSheet, menuUnused, showNotifications, section, menuUnused, menuSettingsCount,
        menuUnused, context, sectionHistory,
    )
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth().withSystemInsets().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title follows the current section. The three buttons only raise their flags,
                // and the menu, sheets and dialogs below are drawn from those flags.
                Text(
                    sectionTitle(section.value),
                    modifier = Modifier.weight(1f),
                    color = TextPrimary,
                    style = MaterialTheme.typography.titleLarge,
                )
                IconButton(onClick = { showSearch.value = true }) {
                    Icon(Icons.Filled.Menu, contentDescription = "Меню", tint = TextPrimary)
                }
                IconButton(onClick = { showNotifications.value = true }) {
                    Icon(Icons.Filled.Notifications, contentDescription = "Уведомления", tint = TextPrimary)
                }
                IconButton(onClick = { showAccountSheet.value = true }) {
                    Icon(Icons.Filled.Person, contentDescription = "Аккаунт", tint = TextPrimary)
                }
            }
        },
        bottomBar = {
            if (section.value != AppSection.Talk || !talkRoomOpen.value) NavigationBar {
                // The bar is dropped while a Talk room is open. Tapping the current section does
                // nothing. Any other entry first records the current section in the history, so
                // back can return to it.
                AppSection.entries.forEach { entry ->
                    NavigationBarItem(
                        selected = section.value == entry,
                        onClick = {
                            if (section.value != entry) {
                                pushSection(sectionHistory, section.value)
                                section.value = entry
                            }
                        },
                        icon = {},
                        label = { Text(sectionTitle(entry)) },
                    )
                }
            }
        },
    ) { padding ->
        // The first commit's tab content (PageContent builds it the same way), over this frame's states.
        val unset = remember { mutableIntStateOf(0) }
        // Built once per session and context, then only invoked. The link states go through
        // OrUnset, so the tabs see "" or 0 for no id, and writing that value back clears it. The
        // same unset counter fills three slots, and two fresh string states are created with each
        // rebuild.
        val pageContent = remember(session, context) {
            PageStateContent(
                session, mailDetailOpen, mailComposeOpen, threadId, mailboxId, OrUnset(handledLink, ""), logout,
                fileDetailOpen, fileSelectionMode, OrUnset(fileId, 0L), context, calendarDetailOpen, OrUnset(eventId, ""),
                OrUnset(talkToken, ""), OrUnset(messageId, 0L), talkRoomOpen, section, cardId, mutableStateOf(""), OrUnset(ticketId, ""),
                mailReload, unset, unset, calendarReload, contactsReload, talkReload, unset, mutableStateOf(""),
                tasksReload, TaskIdOrUnset(taskId), supportReload,
            )
        }
        // The Scaffold's padding keeps the page clear of the top and bottom bars.
        pageContent(Modifier.fillMaxSize().padding(padding))
    }
    // The app menu: closing it lowers showSearch, and choosing an item goes to onMenuItem.
    app.ui.compose2.renderSearchList(showSearch.value, session.serverUrl, menuItems, { showSearch.value = false }, { onMenuItem(it) }, Modifier)
    AccountSheet(
        visible = showAccountSheet.value,
        session = session,
        onDismiss = { showAccountSheet.value = false },
        onLogout = logout,
        onOpenSettings = openBrowserApproval,
    )
    // Tapping a notification closes the sheet and, when the notification carries a link, stores it
    // in handledLink for the link effect above. An expired session logs out.
    signIn(
        visible = showNotifications.value,
        session = session,
        refreshKey = notificationsReload.intValue,
        onDismiss = { showNotifications.value = false },
        onNotificationClick = { item ->
            showNotifications.value = false
            if (!item.link.isNullOrBlank()) handledLink.value = item.link
        },
        onUnauthorized = logout,
    )
    if (showAbout.value) {
        AboutDialog(onDismiss = { showAbout.value = false })
    }
    // Any dismissal records setup_offered before closing. onSaved is null here, so saving does
    // nothing extra.
    LockDialog(
        enabled = showLockSetup.value,
        lockStore = lockStore,
        onDismiss = {
            lockStore.prefs.edit().putBoolean("setup_offered", true).apply()
            showLockSetup.value = false
        },
        onSaved = null,
    )
}

/** A link state as PageStateContent reads it: [unset] ("" or 0) while the state holds none, and [unset] clears it. */
private class OrUnset<T : Any>(val state: MutableState<T?>, val unset: T) : MutableState<T> {
    /**
     * Reads null as unset and writes unset back as null, comparing by equals. Example with unset
     * "": state null reads "", writing "" stores null, and writing "abc" stores "abc". With 0L,
     * writing 0 clears the id.
     */
    override var value: T
        get() = state.value ?: unset
        set(value) { state.value = value.takeIf { it != unset } }
    /**
     * component1 and component2 allow val (v, set) = state destructuring, as with other
     * MutableState values.
     */
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}

/** The link's task id as PageStateContent's task slot (TaskScreen's initialTaskId) reads it: 0 while none or no number is held. */
private class TaskIdOrUnset(val state: MutableState<String?>) : MutableIntState {
    /**
     * Parses the held string: "12" reads 12, while null or "abc" reads 0. Writing 0 or a negative
     * number stores null, and writing 5 stores "5". A non-numeric id stays in the string state
     * while this reads 0.
     */
    override var intValue: Int
        get() = state.value?.toIntOrNull() ?: 0
        set(value) { state.value = value.takeIf { it > 0 }?.toString() }
    /**
     * value is the same number as intValue.
     */
    override var value: Int
        get() = intValue
        set(value) { intValue = value }
    override fun component1(): Int = value
    override fun component2(): (Int) -> Unit = { value = it }
}
