/*
 * Provides the contacts tab's Compose UI and a set of unrelated helpers. ContactDetailScreen
 * obtains a ContactsViewModel, derives effects from its uiState and composes ScreenLayout, then
 * ContactDetailSheet and AddContactSheet (hosted by PopupHost) when the state asks for them;
 * ContactRow and SearchContactsEmptyState draw pieces of the list. The composables take a Composer
 * and a changed mask that holds a three-bit slot per parameter above bit 0, and they skip their
 * body only when the masked bits report every argument as the same. The remaining functions stand
 * alone: multi-map add and remove over f1.k0_2, a bit-field reader for a syntax block, subtitle
 * cue group emission, a shared initialization future, flash and error-routing helpers, vector
 * icons cached in the top-level fields, and URL, URI and calendar conversions.
 */
@file:JvmName("ChatUiKt")
@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth.AuthSession
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.emoji2.widget.EmojiTextView
import contactdetail.ContactDetailSheet
import app.contact.AvatarUtils as ContactAvatars
import app.contact.ContactItem
import app.contact.ContactsUiState
import app.contact.ContactsViewModel
import app.contact.ViewModelFactory as ContactsViewModelFactory
import databinding.ActivityChatBinding
import java.io.File
import java.nio.BufferUnderflowException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlinx.coroutines.suspendCancellableCoroutine
import messages.ChatItem
import ru.pelrotra.talk.chat.ChatActivity
import ru.torvanex.pelrotra.mobile.R
import app.ui.compose2.AppColors
import uikit.ScreenLayout

@JvmField
var fallbackIcon: ImageVector? = null

/**
 * Holds the Filled.Public vector once filledPublicIcon has built it; it stays null until the first
 * call.
 */
@JvmField
var publicIcon: ImageVector? = null

/**
 * Holds the Outlined.Edit vector once outlinedEditIcon has built it; it stays null until the first
 * call.
 */
@JvmField
var editIcon: ImageVector? = null

/**
 * Composes the add-contact popup. Three string slots are seeded from t2.q_2.A("") on the first
 * pass and reused afterwards, and they are handed with all four arguments to the content lambda
 * lv.q_2. ContactDetailScreen passes savingContact as visible and addError as query.
 */
fun AddContactSheet(
    visible: Boolean,
    query: String?,
    onDismiss: () -> Unit,
    content: Function3<*, *, *, *>,
    composer: Composer,
    changed: Int
) {
    val impl = composer as t2.p_2
    impl.e0(-1287207267)
    // Each argument gets a three-bit slot above bit 0: visible at bits 1-3, query at 4-6,
    // onDismiss at 7-9 and content at 10-12. Each check puts 4 or 2 into its slot after the shift,
    // so query contributes 32 or 16.
    val dirty = changed or (if (impl.g(visible)) 4 else 2) or (if (impl.f(query)) 32 else 16) or
        (if (impl.h(onDismiss)) 256 else 128) or (if (impl.h(content)) 2048 else 1024)
    // 0x493 selects bit 0 and the low bit of each slot. The result is 1170 (0x492) only when bit 0
    // is clear and every argument took the smaller value, and only then, with impl.F() true, is
    // the body skipped through impl.W().
    if ((dirty and 0x493) == 1170 && impl.F()) {
        impl.W()
    } else {
        // Each Q() read is compared with the sentinel t2.l.a. A new value is built and written
        // with n0 only when the sentinel comes back, so each field keeps its stored object on
        // later passes.
        var firstField = impl.Q()
        val empty = t2.l.a
        if (firstField === empty) {
            firstField = t2.q_2.A("")
            impl.n0(firstField)
        }
        val firstFieldState = firstField as t2.u0_2<Any?>
        var secondField = impl.Q()
        if (secondField === empty) {
            secondField = t2.q_2.A("")
            impl.n0(secondField)
        }
        val secondFieldState = secondField as t2.u0_2<Any?>
        var thirdField = impl.Q()
        if (thirdField === empty) {
            thirdField = t2.q_2.A("")
            impl.n0(thirdField)
        }
        val thirdFieldState = thirdField as t2.u0_2<Any?>
        // Tests visible's slot (0xe == 4) and onDismiss's slot (0x380 == 256), so the dismiss
        // action is rebuilt only when one of those two arguments took the larger flag, or on the
        // first pass.
        val inputsChanged = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
        var dismissAction = impl.Q()
        if (inputsChanged || dismissAction === empty) {
            dismissAction = fv.i1_2(visible, onDismiss, 1)
            impl.n0(dismissAction)
        }
        // changed 384 fills PopupHost's content slot, so PopupHost does not examine the lambda
        // itself. defaults 2 makes it ignore the null properties and build its own.
        PopupHost(
            dismissAction as () -> Unit,
            null,
            b3.k.c(
                487397108,
                lv.q_2(query, firstFieldState, secondFieldState, thirdFieldState, visible, onDismiss, content),
                impl
            ),
            impl,
            384,
            2
        )
    }
    // The stored call gets the caller's changed, not dirty, together with the original arguments.
    impl.t()?.d = uikit.d0_2(visible, query, onDismiss, content, changed)
}

/**
 * Draws a 40-high rounded search field made of a 16-square icon, loaded from an address built on
 * serverUrl, followed by a text field bound to query and onQueryChange. serverUrl feeds only the
 * icon address.
 */
fun SearchContactsEmptyState(
    serverUrl: String,
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val impl = composer as t2.p_2
    impl.e0(1245983490)
    val dirty = changed or (if (impl.f(serverUrl)) 4 else 2) or (if (impl.f(query)) 32 else 16) or
        (if (impl.h(onQueryChange)) 256 else 128) or (if (impl.f(modifier)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && impl.F()) {
        impl.W()
    } else {
        val base = mm.l.F0(serverUrl, '/')
        val heightModifier = q1.u1_2.h(modifier, 40f)
        val cornerRadius = 100f
        val fieldModifier = q1.d_2.v(
            k1.o_2.g(
                k1.o_2.f(
                    l3.g_2.b(
                        l3.g_2.i(heightModifier, 2f, x1.e_2.a(cornerRadius), 0L, o3.x_2.d(4291546059L), 12),
                        x1.e_2.a(cornerRadius)
                    ),
                    o3.r_2.c,
                    o3.x_2.b
                ),
                1f,
                AppColors.border,
                x1.e_2.a(cornerRadius)
            ),
            14f,
            0.0f,
            2
        )
        // Emits the outer box. Every layout node in this file uses the same sequence: g0, then
        // k(constructor) when impl.S is set or q0 otherwise, then the measure policy, the locals,
        // the key hash and the modifier. The key hash is written only when S is set or Q() differs
        // from it, and each node is closed later by p(true).
        val boxPolicy = q1.l.d(h3.c_2.Z, false)
        val boxHash = impl.T.hashCode()
        val boxLocals = impl.l()
        val boxModifier = h3.a_2.c(impl, fieldModifier)
        val constructor = h4.g_2.b
        impl.g0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.q0()
        }
        val setMeasurePolicy = h4.g_2.f
        t2.q_2.G(impl, boxPolicy, setMeasurePolicy)
        val setLocals = h4.g_2.e
        t2.q_2.G(impl, boxLocals, setLocals)
        val setCompositeKeyHash = h4.g_2.g
        if (impl.S || impl.Q() != boxHash) {
            m7.d_2.q(boxHash, impl, boxHash, setCompositeKeyHash)
        }
        val setModifier = h4.g_2.d
        t2.q_2.G(impl, boxModifier, setModifier)
        val companion = h3.o_2.s
        val rowModifier = q1.u1_2.f(companion, 1.0f)
        val rowPolicy = q1.p1_2.a(q1.h_2.a, h3.c_2.k0, impl, 48)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.l()
        val rowMaterialized = h3.a_2.c(impl, rowModifier)
        impl.g0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.q0()
        }
        t2.q_2.G(impl, rowPolicy, setMeasurePolicy)
        t2.q_2.G(impl, rowLocals, setLocals)
        if (impl.S || impl.Q() != rowHash) {
            m7.d_2.q(rowHash, impl, rowHash, setCompositeKeyHash)
        }
        t2.q_2.G(impl, rowMaterialized, setModifier)
        // The icon address is base joined with a path that begins with '/'.
        sb.m_2.b(base + "/themes/brand/images/search/searchContacts.svg", null, q1.u1_2.p(companion, 16f), null, impl, 432, 4088)
        if (!(1.0f > 0.0)) {
            r1.a_2.a("invalid weight; must be greater than zero")
        }
        val textModifier = q1.d_2.v(q1.a1_2(1.0f, true), 8f, 0.0f, 2)
        val textSize = k0.k.x(14)
        val fontWeight = w4.s_2.g0
        val textColor = AppColors.textPrimary
        val textStyle = s4.n0_2(textColor, textSize, fontWeight, null, 0L, 0, 0L, null, 16777208)
        val cursorBrush = o3.o0_2(AppColors.accent)
        val decoration = b3.k.c(-1323251333, uikit.i_2(query, 5), impl)
        // Moves the flags down one slot so they match the text field's first two parameters.
        // query's bits 4-6 land in bits 1-3 (0xe), and onQueryChange's bits 7-9 land in bits 4-6
        // (0x70). For example, query flagged 32 becomes 4.
        val shifted = dirty shr 3
        y1.g_2.a(
            query, onQueryChange, textModifier, false, textStyle, null, null, true, 0, 0, null, null, null,
            cursorBrush, decoration, impl, (shifted and 0xe) or 0x6000000 or (shifted and 0x70), 196608, 16088
        )
        // Two closes for the two nodes opened above: the row closes first, then the box.
        impl.p(true)
        impl.p(true)
    }
    impl.t()?.d = uikit.j_2(serverUrl, query, onQueryChange, modifier, changed, 1)
}

/**
 * The contacts tab as the main screen composes it: [reloadKey] reloads the list when it changes,
 * [onSessionExpired] runs once the server refused the account.
 */
@JvmName("ContactsTab")
@androidx.compose.runtime.Composable
fun ContactDetailScreen(session: AuthSession, modifier: Modifier, reloadKey: Int, onSessionExpired: () -> Any?) {
    // The screen's view model outlives the sign-out this starts: the flag is cleared as it is handed on, or the next
    // sign-in ends at once.
    val context = androidx.compose.ui.platform.LocalContext.current
    val viewModel = androidx.lifecycle.viewmodel.compose.viewModel<ContactsViewModel>(factory = ContactsViewModelFactory(context, 0))
    // Resolves to the six-parameter overload below with currentComposer and 0 for changed, so
    // every argument slot is examined there.
    ContactDetailScreen(session, modifier, reloadKey, {
        viewModel.state.value = viewModel.state.value.copy(unauthorized = false)
        onSessionExpired()
    }, androidx.compose.runtime.currentComposer, 0)
}

/**
 * Composes the body of the contacts tab from viewModel.uiState. The effects load on the account,
 * reload on reloadKey and pass the unauthorized flag to onBack. ScreenLayout draws the list, and
 * the detail and add sheets appear from selectedContact and addSheetOpen.
 */
fun ContactDetailScreen(
    account: AuthSession,
    modifier: Modifier,
    reloadKey: Int,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val impl = composer as t2.p_2
    impl.e0(-666612391)
    // Unlike AddContactSheet, a slot is examined only when the caller left it 0, so flags the
    // caller already supplied stay as they are.
    var dirty = if ((changed and 6) == 0) (if (impl.h(account)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.d(reloadKey)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(onBack)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && impl.F()) {
        impl.W()
    } else {
        val context = impl.j(i4.o0_2.b) as Context
        val factory = ContactsViewModelFactory(context, 0)
        // Opens a group around the view model lookup; the p(false) after the lookup closes it.
        impl.d0(1729797275)
        // Throws IllegalStateException when no store owner is available, so this screen can only
        // be composed under one.
        val owner = l7.a_2.a(impl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras: CreationExtras = if (owner is androidx.lifecycle.r_2) owner.e() else k7.a_2.b
        val viewModel = u5.c_2.z(ContactsViewModel::class, owner, factory, extras, impl) as ContactsViewModel
        impl.p(false)
        // Every later decision reads state.value cast to ContactsUiState, so each change to
        // uiState reaches the effects, the layout and the sheets on the same pass.
        val state = t2.q_2.p(viewModel.uiState, impl)
        val server = account.serverUrl
        val user = account.username
        val token = account.appPassword
        val loadChanged = impl.h(viewModel) or impl.h(account)
        var loadEffect = impl.Q()
        val empty = t2.l.a
        if (loadChanged || loadEffect === empty) {
            // The effect object depends only on viewModel and account. The three credential
            // strings are passed beside it to t2.q_2.h.
            loadEffect = androidx.lifecycle.o_2(viewModel, account, null, 10)
            impl.n0(loadEffect)
        }
        t2.q_2.h(server, user, token, loadEffect as Function2<*, *, *>, impl)
        // (dirty and 0x380) == 256 tests reloadKey's slot, so a reloadKey that took the larger
        // flag, or a changed viewModel, rebuilds the reload effect.
        val reloadChanged = ((dirty and 0x380) == 256) or impl.h(viewModel)
        var reloadEffect = impl.Q()
        if (reloadChanged || reloadEffect === empty) {
            reloadEffect = androidx.lifecycle.b_2(reloadKey, viewModel, null, 6)
            impl.n0(reloadEffect)
        }
        t2.q_2.g(impl, reloadKey, reloadEffect as Function2<*, *, *>)
        val exitRequested = (state.value as ContactsUiState).unauthorized
        // 0x1c00 covers onBack's slot (bits 10-12). The exit effect receives onBack and the state
        // object, and exitRequested is passed beside it.
        val exitChanged = impl.f(state) or ((dirty and 0x1c00) == 2048)
        var exitEffect = impl.Q()
        if (exitChanged || exitEffect === empty) {
            exitEffect = fv.d3_2(onBack, state, null, 1)
            impl.n0(exitEffect)
        }
        t2.q_2.g(impl, exitRequested, exitEffect as Function2<*, *, *>)
        // The loading placeholder shows only while loading with no contacts yet. A reload over a
        // filled list keeps the list on screen, with error passed alongside.
        val showLoading = (state.value as ContactsUiState).loading &&
            (state.value as ContactsUiState).contacts.isEmpty()
        val error = (state.value as ContactsUiState).error
        val refreshChanged = impl.h(viewModel) or impl.h(account)
        var refresh = impl.Q()
        if (refreshChanged || refresh === empty) {
            refresh = contacts.j_2(viewModel, account, 0)
            impl.n0(refresh)
        }
        val listContent = b3.k.c(1966407910, uikit.e0_2(viewModel, account, state, 7), impl)
        ScreenLayout(
            modifier, showLoading, error, null, refresh as () -> Unit, null, listContent, impl,
            (dirty and 0x70) or 0xc00000, 81
        )
        // Each branch opens its own c0 key, and the empty branches still open and close a group,
        // so the two outcomes stay distinct groups.
        val selectedContact = (state.value as ContactsUiState).selectedContact
        if (selectedContact == null) {
            impl.c0(881306461)
            impl.p(false)
        } else {
            impl.c0(881306462)
            val viewModelChanged = impl.h(viewModel)
            var closeDetail = impl.Q()
            if (viewModelChanged || closeDetail === empty) {
                // Built from the viewModel and the closeContactDetail method name. It is rebuilt
                // only when the viewModel check reports a change.
                closeDetail = fv.y2_2(
                    0, viewModel, ContactsViewModel::class.java, "closeContactDetail", "closeContactDetail()V", 0, 5
                )
                impl.n0(closeDetail)
            }
            ContactDetailSheet(selectedContact, closeDetail as () -> Unit, impl, 0)
            impl.p(false)
        }
        // AddContactSheet receives savingContact as visible and addError as query, with 0 for
        // changed, so it examines all four arguments itself.
        if ((state.value as ContactsUiState).addSheetOpen) {
            impl.c0(881478667)
            val isAdding = (state.value as ContactsUiState).savingContact
            val addError = (state.value as ContactsUiState).addError
            val viewModelChanged = impl.h(viewModel)
            var closeSheet = impl.Q()
            if (viewModelChanged || closeSheet === empty) {
                closeSheet = fv.y2_2(
                    0, viewModel, ContactsViewModel::class.java, "closeAddSheet", "closeAddSheet()V", 0, 6
                )
                impl.n0(closeSheet)
            }
            val addChanged = impl.h(viewModel) or impl.h(account)
            var addContact = impl.Q()
            if (addChanged || addContact === empty) {
                // The add action from b5.a_2 over viewModel and account becomes the content lambda
                // the sheet receives.
                addContact = b5.a_2(8, viewModel, account)
                impl.n0(addContact)
            }
            AddContactSheet(isAdding, addError, closeSheet as () -> Unit, addContact as Function3<*, *, *, *>, impl, 0)
            impl.p(false)
        } else {
            impl.c0(881753513)
            impl.p(false)
        }
    }
    impl.t()?.d = fv.m_2(account, modifier, reloadKey, onBack, changed)
}

/** The passed [modifier] is not applied; the row always fills the available width. */
fun ContactRow(
    contact: ContactItem,
    modifier: Modifier,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int
) {
    val photo = contact.photoBase64
    val login = contact.email
    val name = contact.displayName
    val impl = composer as t2.p_2
    impl.e0(-207666508)
    val scopeModifier: Modifier
    // modifier is never examined; 0x30 marks its slot instead. The skip needs the masked bits to
    // equal 146 (0x92): bit 0 clear, and both contact and onClick taking the smaller flag.
    if (((changed or (if (impl.f(contact)) 4 else 2) or 0x30 or (if (impl.h(onClick)) 256 else 128)) and 0x93) == 146 &&
        impl.F()
    ) {
        impl.W()
        scopeModifier = modifier
    } else {
        val context = impl.j(i4.o0_2.b) as Context
        // When mm.l.e0(name) is true the login is used. The same seed drives both the palette pick
        // and the initials, so equal seed text gives the same avatar. Example: a seed whose
        // hashCode is 19 with an 8-entry palette picks entry 3.
        val seed = if (mm.l.e0(name)) login else name
        val abs = Math.abs(seed.hashCode())
        val palette = ContactAvatars.gradientColors
        val colors = palette[abs % palette.size]
        val background = colors.first.value.toLong()
        val foreground = colors.second.value.toLong()
        val initials = ContactAvatars.initialsOf(seed)
        // The photo is decoded again only when uid or photoBase64 is flagged. Otherwise the stored
        // bytes, or the stored null, are reused.
        val photoChanged = impl.f(contact.uid) or impl.f(photo)
        var decodedPhoto = impl.Q()
        if (photoChanged || decodedPhoto === t2.l.a) {
            decodedPhoto = ContactAvatars.decodeBase64(photo)
            impl.n0(decodedPhoto)
        }
        val photoBytes = decodedPhoto as ByteArray?
        val companion = h3.o_2.s
        // The onClick modifier from k1.o_2.k is chained only when onClick is non-null. The row is
        // padded 4 and 10.
        val rowModifier = q1.d_2.u(
            q1.u1_2.f(companion, 1.0f).then(if (onClick != null) k1.o_2.k(companion, onClick, false, 7) else companion),
            4f,
            10f
        )
        val verticalAlignment = h3.c_2.k0
        val rowPolicy = q1.p1_2.a(q1.h_2.g(12f), verticalAlignment, impl, 54)
        val rowHash = impl.T.hashCode()
        val rowLocals = impl.l()
        val rowMaterialized = h3.a_2.c(impl, rowModifier)
        val constructor = h4.g_2.b
        impl.g0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.q0()
        }
        val setMeasurePolicy = h4.g_2.f
        t2.q_2.G(impl, rowPolicy, setMeasurePolicy)
        val setLocals = h4.g_2.e
        t2.q_2.G(impl, rowLocals, setLocals)
        val setCompositeKeyHash = h4.g_2.g
        if (impl.S || impl.Q() != rowHash) {
            m7.d_2.q(rowHash, impl, rowHash, setCompositeKeyHash)
        }
        val setModifier = h4.g_2.d
        t2.q_2.G(impl, rowMaterialized, setModifier)
        // A 40-square avatar box with the palette background. It shows the photo bytes when
        // present and the initials in the foreground color otherwise.
        val avatarModifier = k1.o_2.f(l3.g_2.b(q1.u1_2.p(companion, 40f), x1.e_2.a), background, o3.x_2.b)
        val boxPolicy = q1.l.d(h3.c_2.e0, false)
        val boxHash = impl.T.hashCode()
        val boxLocals = impl.l()
        val boxMaterialized = h3.a_2.c(impl, avatarModifier)
        impl.g0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.q0()
        }
        t2.q_2.G(impl, boxPolicy, setMeasurePolicy)
        t2.q_2.G(impl, boxLocals, setLocals)
        if (impl.S || impl.Q() != boxHash) {
            m7.d_2.q(boxHash, impl, boxHash, setCompositeKeyHash)
        }
        t2.q_2.G(impl, boxMaterialized, setModifier)
        // The two branches use different c0 keys and each closes with p(false), so the photo and
        // initials paths stay separate groups.
        if (photoBytes != null) {
            impl.c0(-36271268)
            val request = bc.i_2(context)
            request.c = photoBytes
            request.c()
            sb.m_2.b(request.b(), null, q1.u1_2.c, ContentScale.Crop, impl, 1573296, 4024)
            impl.p(false)
        } else {
            impl.c0(-35864393)
            val initialsStyle = (impl.j(p2.qa_2.a) as p2.pa_2).n
            p2.e9_2.b(
                initials, null, foreground, 0L, w4.s_2.h0, 0L, null, null, 0L, 0, false, 0, 0, initialsStyle, impl,
                196608, 0, 65498
            )
            impl.p(false)
        }
        impl.p(true)
        if (!(1.0f > 0.0)) {
            r1.a_2.a("invalid weight; must be greater than zero")
        }
        val weightModifier = q1.a1_2(1.0f, true)
        val columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, impl, 0)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.l()
        val columnMaterialized = h3.a_2.c(impl, weightModifier)
        impl.g0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.q0()
        }
        t2.q_2.G(impl, columnPolicy, setMeasurePolicy)
        t2.q_2.G(impl, columnLocals, setLocals)
        if (impl.S || impl.Q() != columnHash) {
            m7.d_2.q(columnHash, impl, columnHash, setCompositeKeyHash)
        }
        t2.q_2.G(impl, columnMaterialized, setModifier)
        // Uses the same fallback as the seed: the login becomes the title when the name check is
        // true.
        val title = if (mm.l.e0(name)) login else name
        val typography = p2.qa_2.a
        val titleStyle = (impl.j(typography) as p2.pa_2).j
        val titleWeight = w4.s_2.g0
        p2.e9_2.b(
            title, null, AppColors.textPrimary, 0L, titleWeight, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, impl,
            196608, 3120, 55258
        )
        // The email appears under the title only when both login and name fail mm.l.e0. Otherwise
        // the phone appears if it fails the same check, and otherwise no second line is drawn.
        if (!mm.l.e0(login) && !mm.l.e0(name)) {
            impl.c0(-1575652083)
            val secondLine = contact.email
            val secondStyle = (impl.j(typography) as p2.pa_2).k
            p2.e9_2.b(
                secondLine, null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, secondStyle,
                impl, 0, 3120, 55290
            )
            impl.p(false)
        } else if (!mm.l.e0(contact.phone)) {
            impl.c0(-1575321747)
            val details = contact.phone
            val secondStyle = (impl.j(typography) as p2.pa_2).k
            p2.e9_2.b(
                details, null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, secondStyle,
                impl, 0, 3120, 55290
            )
            impl.p(false)
        } else {
            impl.c0(-1575055116)
            impl.p(false)
        }
        impl.p(true)
        impl.p(true)
        // Once the body has run, the stored call gets the companion rather than the passed
        // modifier.
        scopeModifier = companion
    }
    impl.t()?.d = cu.s_2(contact, scopeModifier, onClick, changed, 11)
}

fun LabeledTextBlock(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    val impl = composer as t2.p_2
    impl.e0(-747566280)
    // Only value is examined here. label (bits 1-3) and onValueChange (bits 7-9) keep whatever the
    // caller's changed holds, so with changed 0 the masked bits never equal 146 and the body runs
    // on every pass.
    val dirty = changed or (if (impl.f(value)) 32 else 16)
    if ((dirty and 0x93) == 146 && impl.F()) {
        impl.W()
    } else {
        // A column with 4 spacing stacks the 13-size label over a full-width bordered field with 8
        // corners, padded 12 and 10.
        val columnPolicy = q1.r_2.a(q1.h_2.g(4f), h3.c_2.m0, impl, 6)
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.l()
        val companion = h3.o_2.s
        val columnMaterialized = h3.a_2.c(impl, companion)
        val constructor = h4.g_2.b
        impl.g0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.q0()
        }
        t2.q_2.G(impl, columnPolicy, h4.g_2.f)
        t2.q_2.G(impl, columnLocals, h4.g_2.e)
        val setCompositeKeyHash = h4.g_2.g
        if (impl.S || impl.Q() != columnHash) {
            m7.d_2.q(columnHash, impl, columnHash, setCompositeKeyHash)
        }
        t2.q_2.G(impl, columnMaterialized, h4.g_2.d)
        val labelSize = k0.k.x(13)
        p2.e9_2.b(
            label, null, AppColors.textSecondary, labelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
            3078, 0, 131058
        )
        val fullWidth = q1.u1_2.f(companion, 1.0f)
        val cornerRadius = 8f
        val fieldModifier = q1.d_2.u(
            k1.o_2.g(
                l3.g_2.b(fullWidth, x1.e_2.a(cornerRadius)),
                1f,
                AppColors.border,
                x1.e_2.a(cornerRadius)
            ),
            12f,
            10f
        )
        val valueSize = k0.k.x(15)
        val valueColor = AppColors.textPrimary
        y1.g_2.a(
            value, onValueChange, fieldModifier, false,
            s4.n0_2(valueColor, valueSize, null, null, 0L, 0, 0L, null, 16777212), null, null,
            true, 0, 0, null, null, null, o3.o0_2(AppColors.accent), null, impl,
            ((dirty shr 3) and 0xe) or 0x6000030, 0, 48856
        )
        impl.p(true)
    }
    impl.t()?.d = cu.s_2(label, value, onValueChange, changed, 10)
}

/** Hosts [content] in a popup window; bit 2 of [defaults] selects the default popup properties. */
fun PopupHost(
    onDismissRequest: () -> Unit,
    properties: i5.w_2?,
    content: b3.j_2,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val impl = composer as t2.p_2
    impl.e0(826668973)
    var dirty = if ((changed and 6) == 0) (if (impl.h(onDismissRequest)) 4 else 2) or changed else changed
    // When defaults has the value 2 set, properties is ignored. Its slot is forced to 0x30, and
    // i5.w_2(7) replaces it before use.
    val useDefaultProperties = defaults and 2
    var popupProperties = properties
    if (useDefaultProperties != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.f(properties)) 32 else 16)
    }
    val flags = if ((changed and 0x180) == 0) dirty or (if (impl.h(content)) 256 else 128) else dirty
    // The body runs when impl.T answers true for bit 0 together with whether the masked bits
    // differ from 146; otherwise impl.W() is called.
    if (impl.T(flags and 1, (flags and 0x93) != 146)) {
        if (useDefaultProperties != 0) {
            popupProperties = i5.w_2(7)
        }
        val view = impl.j(i4.o0_2.f) as View
        val density = impl.j(i4.m1_2.h) as e5.c_2
        val layoutDirection = impl.j(i4.m1_2.n) as LayoutDirection
        val parentComposition = t2.q_2.D(impl)
        val currentContent = t2.q_2.E(content, impl)
        val noInputs = arrayOfNulls<Any>(0)
        var idFactory = impl.Q()
        val empty = t2.l.a
        if (idFactory === empty) {
            idFactory = i5.e_2.Y
            impl.n0(idFactory)
        }
        // popupId comes from e3.c with no inputs and the i5.e_2.Y factory, and that factory is
        // stored once.
        val popupId = e3.c(noInputs, idFactory as dm.a_2, impl, 48) as UUID
        val hostChanged = impl.f(view) or impl.f(density)
        var layout = impl.Q()
        // The popup layout is rebuilt only when view or density is flagged. layoutDirection and
        // onDismissRequest reach an existing layout through the update effect instead.
        if (hostChanged || layout === empty) {
            val popupLayout = i5.x_2(onDismissRequest, popupProperties, view, layoutDirection, density, popupId)
            val contentWrapper = f4.b0_2(5, currentContent)
            val wrappedContent = b3.j_2(contentWrapper, true, 346960332)
            val composeView = popupLayout.h0
            // The parent composition is attached first; only then is the wrapped content assigned
            // and c() called on the ComposeView.
            composeView.setParentCompositionContext(parentComposition)
            composeView.m0.value = wrappedContent
            composeView.q0 = true
            composeView.c()
            impl.n0(popupLayout)
            layout = popupLayout
        }
        val popupLayout = layout as i5.x_2
        val layoutChanged = impl.h(popupLayout)
        var disposeEffect = impl.Q()
        if (layoutChanged || disposeEffect === empty) {
            disposeEffect = i5.b_2(popupLayout, 0)
            impl.n0(disposeEffect)
        }
        // Registers the dispose effect with popupLayout as its key. The effect is rebuilt whenever
        // the layout object changes.
        t2.q_2.c(popupLayout, disposeEffect as Function1<*, *>, impl)
        // The update effect is rebuilt on a new layout, onDismissRequest flagged 4, properties
        // flagged 32, or a flagged layoutDirection ordinal. With default properties the slot holds
        // 0x30, so 0x70 == 32 never matches.
        val updateNeeded = impl.h(popupLayout) or ((flags and 0xe) == 4) or ((flags and 0x70) == 32) or
            impl.d(layoutDirection.ordinal)
        var updateEffect = impl.Q()
        if (updateNeeded || updateEffect === empty) {
            updateEffect = i5.c_2(popupLayout, onDismissRequest, popupProperties, layoutDirection)
            impl.n0(updateEffect)
        }
        t2.q_2.k(updateEffect as () -> Unit, impl)
    } else {
        impl.W()
    }
    impl.t()?.d = h5.k(onDismissRequest, popupProperties, content, changed, defaults)
}

fun ProvideLocalContent(
    modifier: Modifier,
    local: t2.l1_2<Any?>,
    content: b3.j_2,
    composer: Composer,
    changed: Int
) {
    val impl = composer as t2.p_2
    impl.e0(-714464401)
    var dirty = if ((changed and 6) == 0) (if (impl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.f(local)) 32 else 16)
    }
    // defaultContent is the fixed d2.k.a_3. It is checked in bits 7-9 only when changed leaves
    // that slot 0.
    val defaultSlot = changed and 0x180
    val defaultContent = d2.k.a_3
    if (defaultSlot == 0) {
        dirty = dirty or (if (impl.h(defaultContent)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(content)) 2048 else 1024)
    }
    if (impl.T(dirty and 1, (dirty and 0x493) != 1170)) {
        var stateSlot = impl.Q()
        if (stateSlot === t2.l.a) {
            val policy = t2.e_2.Z
            // holderState is seeded with null and the policy t2.e_2.Z on the first pass, then
            // reused.
            val state = t2.d1_2(null, policy)
            impl.n0(state)
            stateSlot = state
        }
        val holderState = stateSlot as t2.u0_2<Any?>
        // (dirty shr 6) and 0xe moves defaultContent's slot (bits 7-9) into rememberStateHolder's
        // first slot (bits 1-3).
        val holder = rememberStateHolder(defaultContent, impl, (dirty shr 6) and 0xe)
        // Passes local.a(holder) together with a content lambda built over modifier, holderState,
        // content and holder.
        t2.q_2.a(
            local.a(holder),
            b3.k.c(274270255, uikit.q0(modifier, holderState, content, holder), impl),
            impl,
            56
        )
    } else {
        impl.W()
    }
    impl.t()?.d = b3.e_2(modifier, local, content, changed, 6)
}

fun LayoutContainer(modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) {
    val impl = composer as t2.p_2
    impl.e0(1090521195)
    var dirty = if ((changed and 6) == 0) (if (impl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(content)) 32 else 16)
    }
    if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
        var policySlot = impl.Q()
        if (policySlot === t2.l.a) {
            // The measure policy i5.f_2.b is stored once and never rebuilt.
            policySlot = i5.f_2.b
            impl.n0(policySlot)
        }
        val measurePolicy = policySlot as f4.t0_2
        val compositeKeyHash = impl.T.hashCode()
        val localMap = impl.l()
        val materialized = h3.a_2.c(impl, modifier)
        val constructor = h4.g_2.b
        // Works out to content's slot. (dirty shr 3) and 0xe lands in bits 1-3, shl 6 moves it to
        // 7-9, and 0x380 keeps only that, so (groupFlags shr 6) and 0xe hands content's flags to
        // m7.d_2.p. Example: content flagged 32 gives 4.
        val groupFlags =
            (((((dirty shl 3) and 0x70) or ((dirty shr 3) and 0xe or 0x180)) shl 6) and 0x380) or 6
        impl.g0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.q0()
        }
        t2.q_2.G(impl, measurePolicy, h4.g_2.f)
        t2.q_2.G(impl, localMap, h4.g_2.e)
        t2.q_2.y(impl, compositeKeyHash, h4.g_2.g)
        t2.q_2.C(impl, h4.g_2.h)
        t2.q_2.G(impl, materialized, h4.g_2.d)
        m7.d_2.p((groupFlags shr 6) and 0xe, content, impl, true)
    } else {
        impl.W()
    }
    impl.t()?.d = i5.g_2(modifier, content, changed)
}

/** Adds [value] under [key], turning the entry into a set once it holds more than one value. */
fun addValueToMultiMap(multiMap: f1.k0_2<Any?, Any?>, key: Any?, value: Any?) {
    // A negative index from f means the key is absent, and its inverse is the slot to fill; for
    // example, -5 gives slot 4.
    val index = multiMap.f(key)
    val isNew = index < 0
    val existing = if (isNew) null else multiMap.c[index]
    var stored: Any? = value
    // The stored value grows from a single value into an f1.l0_2 set. The same object again leaves
    // the entry unchanged, a different object creates a set holding both, and an existing set
    // simply takes the new value.
    if (existing != null) {
        if (existing is f1.l0_2<*>) {
            (existing as f1.l0_2<Any?>).a(value)
            stored = existing
        } else if (existing !== value) {
            val values = f1.l0_2<Any?>()
            values.a(existing)
            values.a(value)
            stored = values
        } else {
            stored = existing
        }
    }
    // A new key is written straight into arrays b and c at the inverted slot.
    if (isNew) {
        val slot = index.inv()
        multiMap.b[slot] = key
        multiMap.c[slot] = stored
        return
    }
    multiMap.c[index] = stored
}

/**
 * Unpacks the Long from layoutState.l: the high 32 bits are the x float bits and the low 32 bits
 * the y float bits. Both must lie within the bounds, edges included. Returns false when the text
 * layout or its coordinates are null.
 */
fun isOffsetInsideBounds(layoutState: j2.x0_2, isLayoutRtl: Boolean): Boolean {
    val textLayout: y1.m0_2? = layoutState.d
    if (textLayout != null) {
        val coordinates = textLayout.c()
        if (coordinates != null) {
            val bounds = ye.a_2.I(coordinates)
            val position = layoutState.l(isLayoutRtl)
            val left = bounds.a
            val right = bounds.c
            val x = Float.fromBits((position shr 32).toInt())
            if (left <= x && x <= right) {
                val top = bounds.b
                val bottom = bounds.d
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

fun createEmptyMap(): f1.k0_2<Any?, Any?> {
    return f1.k0_2()
}

/**
 * Drops an empty last path segment. Example: segments [users, ""] become [users]. A lone [""] is
 * removed and then added back, so that path is unchanged. The index comes from url.f and is
 * applied to the builder's list in builder.c.
 */
fun removeTrailingSlash(url: fn.y_2): fn.y_2 {
    val segments = url.f
    val lastSegmentIndex = segments.size - 1
    if (segments[lastSegmentIndex] == "") {
        val builder = url.f()
        val builderSegments = builder.c as ArrayList<String>
        builderSegments.removeAt(lastSegmentIndex)
        if (builderSegments.isEmpty()) {
            builderSegments.add("")
        }
        return builder.b()
    } else {
        return url
    }
}

/**
 * Under the lock on holder.Y, reuses the pending future in holder.Z. Only a caller that finds it
 * null builds one from d0.u_2(context, null), chains the init callback and adds the listener. The
 * shared future is then mapped through y0.f_2 on the on.d_2.g() executor.
 */
fun getPreferencesStore(context: Context): m0.b_2 {
    val holder = y0.g_2.b.a
    val providerFuture: ah.c_2 = synchronized(holder.Y) {
        var pending: ah.c_2? = holder.Z as m0.d_2?
        if (pending == null) {
            val cameraX = d0.u_2(context, null)
            val initFuture = m0.d_2.a(holder.e0 as ah.c_2)
            val initCallback = r6.h_2(23, cameraX)
            val chained = m0.j_2.g(initFuture, w7.b_2(5, initCallback), on.d_2.g())
            // holder.Z is set inside the lock before the listener is added, so a caller arriving
            // meanwhile reuses this chain instead of starting another.
            holder.Z = chained
            val onInitialized = tr.i_2(holder, cameraX, context, 11)
            val executor = on.d_2.g()
            chained.addListener(m0.i_2(0, chained, onInitialized), executor)
            pending = m0.j_2.d(chained)
        }
        pending
    }
    s4.d0_2(22)
    val transform = y0.f_2()
    val executor = on.d_2.g()
    return m0.j_2.g(providerFuture, jh.b_2(8, transform), executor)
}

/** Reads a value stored in up to three bit fields; an all-ones field continues into the next one. */
fun readVariableLengthValue(reader: h9.f_2, baseBits: Int, countBits: Int, maxCount: Int): Int {
    // The limit of 31 keeps 1 shl width a positive Int, so each mask below is valid.
    on.m_2.l(max(max(baseBits, countBits), maxCount) <= 31)
    val t0mask = (1 shl baseBits) - 1
    val t1mask = (1 shl countBits) - 1
    p7.f_2.i(p7.f_2.i(t0mask, t1mask), 1 shl maxCount)

    // Worked with the widths 5, 8 and 16 that parseSyntaxBlock uses: a first field of 12 gives 12;
    // 31 then 40 gives 71; 31, then 255, then 1000 gives 1286. Any stage for which reader.b() is
    // below its width makes the result -1.
    var result = 0
    if (reader.b() >= baseBits) {
        result = reader.i(baseBits)

        if (result == t0mask) {
            if (reader.b() >= countBits) {
                val result1 = reader.i(countBits)
                result += result1

                if (result1 == t1mask) {
                    if (reader.b() >= maxCount) {
                        result = result + reader.i(maxCount)
                    } else {
                        result = -1
                    }
                }
            } else {
                result = -1
            }
        }
    } else {
        result = -1
    }

    return result
}

/**
 * Calls reader.t with 3 and then 8, and reads two flags with h(). It then calls t with 5 and 6
 * only for the flags that are set. Both flags are read before either optional call.
 */
fun parseFlagsSection(reader: h9.f_2) {
    reader.t(3)
    reader.t(8)
    val hasFirstField = reader.h()
    val hasSecondField = reader.h()
    if (hasFirstField) {
        reader.t(5)
    }
    if (hasSecondField) {
        reader.t(6)
    }
}

/**
 * Mode 0 ends after reader.t(6). Other modes take length from readVariableLengthValue plus one, so
 * a -1 result gives length 0 and the per-mode steps do nothing. Mode 3 reads only the length.
 */
fun parseSyntaxBlock(reader: h9.f_2) {
    val mode = reader.i(2)
    if (mode == 0) {
        reader.t(6)
        return
    }

    val length = readVariableLengthValue(reader, 5, 8, 16) + 1

    when (mode) {
        1 -> {
            reader.t(length * 7)
        }

        2 -> {
            val isAlt = reader.h()

            // With isAlt set, the multiplier is 1 with widths 7 and 8; otherwise it is 5 with
            // widths 5 and 6. Example: without isAlt, an entry value of 36 gives delta 180.
            val deltaBase = if (isAlt) 1 else 5
            val maxExtra = if (isAlt) 7 else 5
            val nbBitsPerEntry = if (isAlt) 8 else 6

            var i = 0
            while (i < length) {
                val delta: Int
                if (reader.h()) {
                    reader.t(7)
                    delta = 0
                } else {
                    if (reader.i(2) == 3 && reader.i(maxExtra) * deltaBase != 0) {
                        reader.s()
                    }
                    delta = reader.i(nbBitsPerEntry) * deltaBase
                    if (delta != 0 && delta != 180) {
                        reader.s()
                    }
                    reader.s()
                }

                // A delta other than 0 and 180 followed by a set flag counts as two entries, so i
                // can step past length and end the loop.
                if (delta != 0 && delta != 180 && reader.h()) {
                    i++
                }
                i++
            }
        }
    }
}

/**
 * Calls the consumers in list order. A consumer that throws stops the rest.
 */
fun List<(qc.b_2) -> Unit>.invokeAll(event: qc.b_2) {
    for (consumer in this) {
        consumer(event)
    }
}

/** Whether the camera reports a flash unit; devices that fail to answer are treated as having none. */
fun isFlashAvailable(cameraCharacteristics: ts.a_2): Boolean {
    // A BufferUnderflowException from the read counts as no flash. The quirk lookup only decides
    // which message and which log call are used.
    val flashAvailable: Boolean? = try {
        (cameraCharacteristics.X as x.k).a(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
    } catch (e: BufferUnderflowException) {
        if (z.b_2.a.h(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
            k0.k.k(
                "FlashAvailability",
                String.format(
                    "Device is known to throw an exception while " +
                        "checking flash availability. Flash is not available. [Manufacturer: " +
                        "%s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                )
            )
        } else {
            k0.k.o(
                "FlashAvailability",
                String.format(
                    "Exception thrown while checking for flash " +
                        "availability on device not known to throw exceptions during this check. Please " +
                        "file an issue at https://issuetracker.google.com/issues/new?component=618491" +
                        "&template=1257717 with this error message [Manufacturer: %s, Model: %s, API " +
                        "Level: %d].\nFlash is not available.",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                ),
                e
            )
        }
        false
    }
    // A null read, reported as a missing FLASH_INFO_AVAILABLE key, also counts as no flash.
    if (flashAvailable == null) {
        k0.k.c0(
            "FlashAvailability",
            "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash " +
                "is not available."
        )
    }
    return flashAvailable ?: false
}

/** Reports an undeliverable error to the current thread's uncaught exception handler. */
fun onError(error: Throwable?) {
    // A null error becomes a NullPointerException. Errors of the five listed types are reported as
    // they are, and any other type is wrapped in lf.b_2 with the explanatory message and the
    // original as the second argument.
    var reported = error
    if (reported == null) {
        reported = NullPointerException(
            "onError called with null. Null values are generally not allowed in 2.x operators and sources."
        )
    } else if (reported !is io.reactivex.exceptions.OnErrorNotImplementedException && reported !is IllegalStateException &&
        reported !is NullPointerException && reported !is IllegalArgumentException &&
        reported !is io.reactivex.exceptions.CompositeException
    ) {
        reported = lf.b_2(
            "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | " +
                reported,
            reported
        )
    }
    // After printing, the error is passed directly to the current thread's uncaught exception
    // handler.
    reported.printStackTrace()
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
}

suspend fun awaitClose2(scope: rm.r_2, block: () -> Unit) {
    // Must run with the coroutine context element under pm.v_2.X being this scope; otherwise check
    // throws IllegalStateException with the given message.
    check(coroutineContext[pm.v_2.X] === scope) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        // Suspends until the continuation wrapped by b4.j0_2 is resumed through the callback
        // registered with l0. block sits in finally, so it also runs when the wait is cancelled or
        // fails.
        suspendCancellableCoroutine<Unit> { continuation ->
            (scope as rm.q_2).l0(b4.j0_2(3, continuation))
        }
    } finally {
        block()
    }
}

fun rememberStateHolder(content: b3.j_2, composer: Composer, changed: Int): f2.c_2 {
    // Tests content's slot (bits 1-3). Slot values 4 and 12 always rebuild the holder; 0, 8, 10
    // and 14 rebuild it when impl.f(content) is true; 2 and 6 keep the stored holder.
    val contentChanged =
        (((changed and 0xe) xor 6) > 4 && (composer as t2.p_2).f(content)) || (changed and 6) == 4
    val impl = composer as t2.p_2
    var holderSlot = impl.Q()
    val empty = t2.l.a
    if (contentChanged || holderSlot === empty) {
        holderSlot = f2.c_2(content)
        impl.n0(holderSlot)
    }
    val holder = holderSlot as f2.c_2
    val holderChanged = impl.f(holder)
    var disposeEffect = impl.Q()
    if (holderChanged || disposeEffect === empty) {
        // The dispose effect an.a_2 over the holder is rebuilt when the holder is flagged, and it
        // is registered with the holder as its key.
        disposeEffect = an.a_2(17, holder)
        impl.n0(disposeEffect)
    }
    t2.q_2.c(holder, disposeEffect as Function1<*, *>, impl)
    return holder
}

fun callScheduler(schedulerCallable: Callable<uk.j_2>): uk.j_2 {
    // Anything thrown by the callable or by the al.c_2.b check is passed through jl.e_2.a and
    // rethrown.
    try {
        val result = schedulerCallable.call()
        al.c_2.b(result, "Scheduler Callable result can't be null")
        return result
    } catch (error: Throwable) {
        throw jl.e_2.a(error)
    }
}

/**
 * Builds the 24-square Outlined.Edit vector on the first call and stores it in editIcon; later
 * calls return that same instance. Two subpaths, each closed by h(), form the outline.
 */
fun outlinedEditIcon(): ImageVector {
    val cached = editIcon
    if (cached != null) {
        return cached
    }
    val builder = u3.e_2("Outlined.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = o3.o0_2(o3.r_2.b)
    val path = d8.d_2(3)
    path.q(14.06f, 9.02f)
    path.p(0.92f, 0.92f)
    path.o(5.92f, 19.0f)
    path.o(5.0f, 19.0f)
    path.v(-0.92f)
    path.p(9.06f, -9.06f)
    path.q(17.66f, 3.0f)
    path.j(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f)
    path.p(-1.83f, 1.83f)
    path.p(3.75f, 3.75f)
    path.p(1.83f, -1.83f)
    path.j(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
    path.p(-2.34f, -2.34f)
    path.j(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f)
    path.h()
    path.q(14.06f, 6.19f)
    path.o(3.0f, 17.25f)
    path.o(3.0f, 21.0f)
    path.n(3.75f)
    path.o(17.81f, 9.94f)
    path.p(-3.75f, -3.75f)
    path.h()
    u3.e_2.a(builder, path.b, fill)
    val icon = builder.b()
    editIcon = icon
    return icon
}

/**
 * Builds the 24-square Filled.Public vector on the first call and stores it in publicIcon; later
 * calls return that same instance. It has three subpaths, each closed by h().
 */
fun filledPublicIcon(): ImageVector {
    val cached = publicIcon
    if (cached != null) {
        return cached
    }
    val builder = u3.e_2("Filled.Public", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = o3.o0_2(o3.r_2.b)
    val path = d8.d_2(3)
    path.q(12.0f, 2.0f)
    path.i(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.s(4.48f, 10.0f, 10.0f, 10.0f)
    path.s(10.0f, -4.48f, 10.0f, -10.0f)
    path.r(17.52f, 2.0f, 12.0f, 2.0f)
    path.h()
    path.q(11.0f, 19.93f)
    path.j(-3.95f, -0.49f, -7.0f, -3.85f, -7.0f, -7.93f)
    path.j(0.0f, -0.62f, 0.08f, -1.21f, 0.21f, -1.79f)
    path.o(9.0f, 15.0f)
    path.v(1.0f)
    path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.v(1.93f)
    path.h()
    path.q(17.9f, 17.39f)
    path.j(-0.26f, -0.81f, -1.0f, -1.39f, -1.9f, -1.39f)
    path.n(-1.0f)
    path.v(-3.0f)
    path.j(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
    path.o(8.0f, 12.0f)
    path.v(-2.0f)
    path.n(2.0f)
    path.j(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
    path.o(11.0f, 7.0f)
    path.n(2.0f)
    path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.v(-0.41f)
    path.j(2.93f, 1.19f, 5.0f, 4.06f, 5.0f, 7.41f)
    path.j(0.0f, 2.08f, -0.8f, 3.97f, -2.1f, 5.39f)
    path.h()
    u3.e_2.a(builder, path.b, fill)
    val icon = builder.b()
    publicIcon = icon
    return icon
}

/**
 * Returns false when the key has no entry. A set entry loses value, and the key is removed once
 * g() holds after a successful removal. A single value is removed only when it equals value by ==,
 * unlike removeValueFromSet, which compares single values by identity.
 */
fun removeEntryIfMatch(
    arrayMap: f1.k0_2<Any?, Any?>,
    key: Any?,
    value: Any?
): Boolean {
    val existingValue = arrayMap.g(key) ?: return false

    if (existingValue is f1.l0_2<*>) {
        val wasRemoved = (existingValue as f1.l0_2<Any?>).l(value)
        if (wasRemoved && existingValue.g()) {
            arrayMap.k(key)
        }
        return wasRemoved
    }

    if (existingValue == value) {
        arrayMap.k(key)
        return true
    }

    return false
}

/** Removes [value] from every entry, dropping entries that end up empty or held exactly [value]. */
fun removeValueFromSet(arrayMap: f1.k0_2<Any?, Any?>, value: Any?) {
    val metadata = arrayMap.a
    // Each Long in metadata holds eight one-byte slot markers, and a marker below 128 is a slot
    // this loop visits. lastIndex is the size minus 2, so with three Longs, groups 0 and 1 are
    // scanned.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var group = 0
        while (true) {
            var slots = metadata[group]
            // Skip groups whose slots are all empty or deleted.
            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                // Gives 8 for every group before lastIndex and 7 for the last one. (group -
                // lastIndex).inv() is negative only when group equals lastIndex, and ushr 31 turns
                // that into 1.
                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                for (offset in 0 until slotCount) {
                    if ((0xffL and slots) < 128L) {
                        // The slot index is the group times 8 plus the offset; for example, group
                        // 1 at offset 3 is slot 11.
                        val index = (group shl 3) + offset
                        val storedValue = arrayMap.c[index]
                        // A set loses value and its entry is dropped when g() holds afterwards,
                        // even if value was not in it. A single value is dropped only when it is
                        // the same object.
                        val shouldRemove = if (storedValue is f1.l0_2<*>) {
                            (storedValue as f1.l0_2<Any?>).l(value)
                            storedValue.g()
                        } else {
                            storedValue === value
                        }
                        if (shouldRemove) {
                            arrayMap.l(index)
                        }
                    }
                    // Shifts the next marker into the low byte.
                    slots = slots shr 8
                }
                // The last group always has 7 slots, so the scan ends right after it.
                if (slotCount != 8) {
                    return
                }
            }
            if (group == lastIndex) {
                return
            }
            group++
        }
    }
}

/** Emits the cue groups of a subtitle, starting at the requested time and wrapping around if all cues are wanted. */
fun emitGroupsForRange(
    long2AttachmentMap: g9.d_2,
    mailRangeQuery: g9.i_2,
    fun1: r7.f_2<g9.a_2>
) {
    val from = mailRangeQuery.a
    // -9223372036854775807L marks an unset start time.
    var pos = if (from == -9223372036854775807L) 0 else {
        val res = long2AttachmentMap.a(from)
        (if (res != -1) res else long2AttachmentMap.m()).let {
            if (it > 0 && long2AttachmentMap.f(it - 1) == from) it - 1 else it
        }
    }

    // When g(from) has cues and from precedes f(pos), the piece from from up to f(pos) is emitted
    // first. Example with starts 0, 10, 20, 30, from 15 and pos 2: (15, 5) goes out, then groups 2
    // and 3.
    val firstGroupShouldBePartiallyRequested = if (
        from != -9223372036854775807L &&
        pos < long2AttachmentMap.m()
    ) {
        val thatMessageRngAtEdge = long2AttachmentMap.g(from)
        val thatMessageRngAtEdgeStart: Long = long2AttachmentMap.f(pos)
        if (thatMessageRngAtEdge.isNotEmpty() && mailRangeQuery.a < thatMessageRngAtEdgeStart) {
            fun1.accept(
                g9.a_2(
                    mailRangeQuery.a,
                    thatMessageRngAtEdgeStart - mailRangeQuery.a,
                    thatMessageRngAtEdge
                )
            )
            true
        } else false
    } else {
        false
    }

    for (idx in pos until long2AttachmentMap.m()) {
        emitGroupAt(long2AttachmentMap, idx, fun1)
    }

    // With mailRangeQuery.b set, the groups before pos follow, and the earlier part of the split
    // group closes the sequence. Continuing the example: pos becomes 1, group 0 is emitted, and
    // then (10, 5) with the cues at 15.
    if (mailRangeQuery.b) {
        if (firstGroupShouldBePartiallyRequested) {
            pos--
        }
        for (idx in 0 until pos) {
            emitGroupAt(long2AttachmentMap, idx, fun1)
        }
        if (firstGroupShouldBePartiallyRequested) {
            val thatMessageRngAtEdge = long2AttachmentMap.g(from)
            val thatMessageRngAtEdgeStart: Long = long2AttachmentMap.f(pos)
            fun1.accept(
                g9.a_2(
                    thatMessageRngAtEdgeStart,
                    from - long2AttachmentMap.f(pos),
                    thatMessageRngAtEdge
                )
            )
        }
    }
}

/**
 * Emits group index as its start, the time until the next group's start, and its cues. Empty cue
 * lists and durations of zero or less are skipped. A non-empty last group throws
 * IllegalStateException, since no following start exists to end it.
 */
fun emitGroupAt(subtitle: g9.d_2, index: Int, output: r7.f_2<g9.a_2>) {
    val start = subtitle.f(index)
    val cues = subtitle.g(start)
    if (cues.isNotEmpty()) {
        if (index == subtitle.m() - 1) {
            throw IllegalStateException()
        }
        val duration = subtitle.f(index + 1) - subtitle.f(index)
        if (duration > 0L) {
            output.accept(g9.a_2(start, duration, cues))
        }
    }
}

fun bindThreadTitle(
    activity: ChatActivity,
    message: ChatItem,
    binding: ActivityChatBinding,
    holder: tr.i_2,
    callback: (Any?) -> Unit
) {
    val threadTitle: View = binding.threadTitleContainer as LinearLayout
    val threadTitleContent = holder.Z as ComposeView
    // The title row shows only when activity.threadId is null and the message has a thread;
    // otherwise both views are hidden.
    if (activity.threadId == null && message.hasThread) {
        threadTitle.visibility = View.VISIBLE
        // The !! throws when the container has no R.id.threadTitle view.
        threadTitle.findViewById<EmojiTextView>(R.id.threadTitle)!!.text = message.threadTitle
        threadTitleContent.visibility = View.VISIBLE
        val content = uikit.k(4, message, callback)
        threadTitleContent.setContent(b3.j_2(content, true, 1921671894))
        return
    }
    threadTitle.visibility = View.GONE
    threadTitleContent.visibility = View.GONE
}

/**
 * Combines today's date from the default calendar with the picker's hour and minute. Seconds and
 * milliseconds are zero.
 */
fun TimePicker.toCalendar(): GregorianCalendar {
    val instance = Calendar.getInstance()
    return GregorianCalendar(
        instance.get(Calendar.YEAR),
        instance.get(Calendar.MONTH),
        instance.get(Calendar.DAY_OF_MONTH),
        hour,
        minute
    )
}

fun Uri.toFile(): File {
    // A non-file scheme and a null path both throw IllegalArgumentException.
    require(this.scheme == "file") { "Uri lacks 'file' scheme: $this" }
    val path = this.path ?: throw IllegalArgumentException("Uri path is null: $this")
    return File(path)
}
