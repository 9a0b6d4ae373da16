/*
 * Bundles many unrelated callbacks behind one three-argument function object: invoke switches on
 * kind, casts the two captured values and the three call arguments to the types that branch
 * expects, and runs it. Kinds 0 to 15 each have their own branch, and any other value, negative
 * ones included, falls to the last one. Most branches draw UI through the composer passed as the
 * second argument and return Unit. Kind 0 instead puts a typeface span on text, kinds 8 and 15
 * start background work on a view model's scope, and the last branch returns a modifier. A caller
 * must pair each kind with captured values of the matching types, or the first cast throws
 * ClassCastException.
 */
package app.chat.ui

import accounts.Account
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.f1_2
import androidx.lifecycle.y0_2
import banners.UserBanner
import calendar.CalendarEvent
import calendar.EventEditState
import calendar.EventFields
import calendar.FieldChangeHandler
import calendar.MenuItemClick
import callbacks.ContactSavedCallback
import contacts.ContactDetails
import contacts.ContactEditViewModel
import contacts.ContactFormState
import h4.g_2
import java.time.format.DateTimeFormatter
import app.dispatch4.k
import lists.ContactListContent
import messages.ChatMessage
import o3.x_2
import app.compose.content.e9_2
import app.compose.content.pa_2
import app.compose.content.q_2
import app.compose.content.qa_2
import app.compose.content.z3_2
import q1.a1_2
import q1.p1_2
import q1.r1_2
import q1.r_2
import q1.u1_2
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import s4.f0_2
import scheduled.ScheduledMessageUpdate
import scheduled.SchedulingInProgress
import sheets.ContactSheet
import t2.u0_2
import tasks.Tag
import tasks.TagRemoveClick
import tasks.TaskFilter
import app.ui.compose2.AppColors
import theme.LabelText
import urls.ApiUrls
import users.UserInfo
import w4.d0_2
import w4.j_2
import w4.s_2
import widgets.ButtonTextStyle

/**
 * Holds several three-argument lambdas in one class; [kind] selects the one that runs,
 * [first] and [second] are the values it captured.
 */
class ComposeContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any, Any, Any, Any?> {

    /**
     * Dispatches on kind. Composable branches read the change mask from arg3 and, where needed,
     * the composer from arg2, while kinds 0, 8 and 15 use all three arguments as plain data. Every
     * branch except the last returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any, arg2: Any, arg3: Any): Any? {
        // These three values are read on every call, whichever branch runs, and shared by the
        // branches that need them; empty is the marker that slot values are compared against to
        // tell whether a handler has already been stored.
        val modifier = h3.o_2.s
        val rectangleShape = x_2.b
        val empty = t2.l.a
        return when (kind) {
            0 -> {
                // Kind 0 resolves the font described by a span style and applies it as a typeface
                // span to the characters from start to end of the captured spannable.
                val spannable = first as Spannable
                val span = second as a5.c_2
                val spanStyle = arg1 as f0_2
                val start = arg2 as Int
                val end = arg3 as Int
                val fontFamily = spanStyle.f
                // Missing style parts fall back to defaults: s_2.f0 for the weight, 0 for the
                // style and 65535 for the synthesis flags, so a style with only a family still
                // resolves.
                val fontWeight = spanStyle.c ?: s_2.f0
                val fontStyle = spanStyle.d?.a ?: 0
                val fontSynthesis = spanStyle.e?.a ?: 65535
                val paragraph = span.X as a5.d_2
                val result = (paragraph.e0 as j_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // Two result shapes are handled: a d0_2 already carries its typeface in s, while
                // any other result is wrapped and chained onto paragraph.j0, which receives the
                // previous j0 as its second argument.
                if (result !is d0_2) {
                    // Remember the mutable result so later font loads can be tracked.
                    val tracker = t9.h_2(result, paragraph.j0)
                    paragraph.j0 = tracker
                    typeface = tracker.Z as Typeface
                } else {
                    typeface = result.s as Typeface
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text later inserted at
                // either end of the range.
                spannable.setSpan(mk.d_2(2, typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                Unit
            }
            1 -> {
                // Kind 1 shows the captured text in the button style's colour with the shared
                // ButtonTextStyle font size.
                val buttonStyle = first as ButtonTextStyle
                val text = second as String
                val composer = arg2 as t2.p_2
                val changed = arg3 as Int
                // The second argument is true unless the 0x11 bits of changed equal 16. For
                // example, changed 16 gives 16 and 0 for the two arguments and leads to W(), while
                // changed 17 gives 1 and true and draws the text.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    e9_2.d(text, null, buttonStyle.color, ButtonTextStyle.fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                } else {
                    composer.W()
                }
                Unit
            }
            2 -> {
                // Kind 2 is one row showing the attachment count and either an uploading hint or
                // an add-attachment icon.
                val attachments = (first as CalendarEvent).attachments
                val editState = second as EventEditState
                val rowScope = arg1 as r1_2
                val composer = arg2 as t2.p_2
                val changed = arg3 as Int
                // When bits 1 and 2 of changed are both clear, the row scope's own bit is filled
                // in: 4 if f(rowScope) is true, else 2. For example, changed 16 becomes 20 or 18,
                // and only 18 passes the 0x13 == 18 test on the next line, so only then can the
                // drawing be skipped.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(rowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.F()) {
                    composer.W()
                } else {
                    // An empty list shows one fixed message; otherwise a prefix is followed by the
                    // size, so three attachments end in "3".
                    val label = if (attachments.isEmpty()) "Нет ни одного вложения" else "Вложений: " + attachments.size
                    // rowScope.a with weight 1.0 and true lets the label take the width left over
                    // after the trailing hint or icon.
                    e9_2.b(label, rowScope.a(modifier, 1.0F, true), EventFields.primaryText, k.x(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131056)
                    if (editState.isUploading) {
                        // Each branch opens with its own integer key and closes with p(false), so
                        // the uploading hint and the icon stay distinct in the composer.
                        composer.c0(431847778)
                        e9_2.b("Загрузка…", null, EventFields.secondaryText, k.x(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                        composer.p(false)
                    } else {
                        composer.c0(432012388)
                        val icon = ba.f0_2.p()
                        z3_2.b(icon, "Добавить вложение", u1_2.p(modifier, 18f), EventFields.secondaryText, composer, 3504, 0)
                        composer.p(false)
                    }
                }
                Unit
            }
            3 -> {
                // Kind 3 shows the event's start time, formatted with the captured formatter, in
                // the primary text style.
                val event = first as CalendarEvent
                val formatter = second as DateTimeFormatter
                val composer = arg2 as t2.p_2
                val changed = arg3 as Int
                // Drawing is skipped only when the 0x11 bits equal 16 and F() is true. Changed 16
                // may skip, while 17 or 0 always draw.
                if ((changed and 0x11) == 16 && composer.F()) {
                    composer.W()
                } else {
                    val formatted = event.start.format(formatter)
                    e9_2.b(formatted, null, EventFields.primaryText, k.x(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                }
                Unit
            }
            4 -> {
                // Kind 4 is a one-line input whose value comes from the captured holder and whose
                // edits go through a FieldChangeHandler.
                val text = first as u0_2<Any?>
                val onValueChange = second as (Any?) -> Any?
                val rowScope = arg1 as r1_2
                val composer = arg2 as t2.p_2
                val changed = arg3 as Int
                // This is the same row-scope bit fill-in as in kind 2: with changed 0 it becomes 4
                // or 2, and 2 never matches 18, so the field is drawn.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(rowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.F()) {
                    composer.W()
                } else {
                    val value = text.value as String
                    // The non-short-circuit or runs both f checks on every call, unlike ||.
                    val inputsChanged = composer.f(text) or composer.f(onValueChange)
                    var handler = composer.Q()
                    // A new handler is built only when an input changed or the slot still holds
                    // the empty marker; otherwise the object returned by Q() is passed on.
                    if (inputsChanged || handler === empty) {
                        handler = FieldChangeHandler(onValueChange, text, 0)
                        composer.n0(handler)
                    }
                    EventFields.inputField(value, handler as (Any?) -> Any?, "Пользователь или группа", rowScope.a(modifier, 1.0F, true), false, composer, 384, 16)
                }
                Unit
            }
            5 -> {
                // Kind 5 draws one menu entry for each element of the captured list, and each
                // element must be a Pair of a String title and a no-argument click function.
                val items = first as ArrayList<*>
                val expanded = second as u0_2<Any?>
                val composer = arg2 as t2.p_2
                val changed = arg3 as Int
                if ((changed and 0x11) == 16 && composer.F()) {
                    composer.W()
                } else {
                    val size = items.size
                    // An empty list draws no entries but still takes the non-skipping branch.
                    for (index in 0 until size) {
                        val item = items[index] as Pair<*, *>
                        val title = item.first as String
                        val onClick = item.second as () -> Any?
                        val label = b3.k.c(-568375081, LabelText(title, 1), composer)
                        // Each entry checks only its own onClick for changes, and expanded is
                        // captured into the MenuItemClick so a click can use both.
                        val clickChanged = composer.f(onClick)
                        var handler = composer.Q()
                        if (clickChanged || handler === empty) {
                            handler = MenuItemClick(onClick, expanded, 2)
                            composer.n0(handler)
                        }
                        q_2.b(label, handler as () -> Any?, null, null, false, null, null, composer, 6, 508)
                    }
                }
                Unit
            }
            6 -> {
                // Kind 6 lays out a box that stacks a placeholder under the text field passed in
                // as arg1, showing the placeholder only while value is empty.
                val value = first as String
                val placeholder = second as String
                val inner = arg1 as (Any?, Any?) -> Any?
                val composer = arg2 as t2.p_2
                var changed = arg3 as Int
                // The bit for inner is filled in the same way as in kinds 2 and 4, here through h
                // instead of f.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(inner)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.F()) {
                    composer.W()
                } else {
                    // Box holding the placeholder and the inner text field.
                    val measurePolicy = q1.l.d(h3.c_2.s, false)
                    val compositeKeyHash = t2.q_2.w(composer)
                    val localMap = composer.l()
                    val materialized = h3.a_2.c(composer, modifier)
                    val factory = g_2.b
                    // This is the box's node sequence: g0() opens it, either k(factory) or q0()
                    // runs depending on S, and then the measure policy, locals, key hash and
                    // modifier are set in turn. The p(true) below closes what g0() opened, so
                    // adding or removing steps between them must keep that pairing.
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    t2.q_2.G(composer, measurePolicy, g_2.f)
                    t2.q_2.G(composer, localMap, g_2.e)
                    val setCompositeKeyHash = g_2.g
                    // The composite key hash is written only when S is true or the value from Q()
                    // differs from the current hash.
                    if (composer.S || composer.Q() != compositeKeyHash) {
                        m7.d_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    t2.q_2.G(composer, materialized, g_2.d)
                    // Both branches open and close a keyed group even though the non-empty one
                    // draws nothing, so the placeholder's group keeps a stable position whether or
                    // not text is present.
                    if (value.isEmpty()) {
                        composer.c0(-1837990152)
                        e9_2.b(placeholder, null, EventFields.secondaryText, k.x(14), null, 0L, null, null, k.x(20), 0, false, 0, 0, null, composer, 3456, 6, 130034)
                        composer.p(false)
                    } else {
                        composer.c0(-1837872910)
                        composer.p(false)
                    }
                    // Only bits 1 to 3 of changed are passed on. For example, a mask of 20 becomes
                    // 20 and 14, which is 4, the bit set earlier for inner.
                    inner.invoke(composer, changed and 0xe)
                    composer.p(true)
                }
                Unit
            }
            7 -> {
                // Kind 7 shows the contact sheet for the captured details with the captured
                // dismiss action.
                val details = first as ContactDetails
                val onDismiss = second as () -> Any?
                val composer = arg2 as t2.p_2
                val changed = arg3 as Int
                if ((changed and 0x11) == 16 && composer.F()) {
                    composer.W()
                } else {
                    ContactSheet.content(details, onDismiss, composer, 0)
                }
                Unit
            }
            8 -> {
                // Kind 8 is a save action called with name, email and phone, and it does nothing
                // while the form state reports isSaving.
                val viewModel = first as ContactEditViewModel
                val onSaved = second as ContactSavedCallback
                val name = arg1 as String
                val email = arg2 as String
                val phone = arg3 as String
                val state = viewModel.state
                if (!(state.value as ContactFormState).isSaving) {
                    // Only name and email are trimmed; phone is passed through as given. Names "
                    // " and "" count as both blank and set the error, while " Ann " is saved as
                    // "Ann".
                    val trimmedName = name.trim()
                    val trimmedEmail = email.trim()
                    if (trimmedName.isBlank() && trimmedEmail.isBlank()) {
                        // Retry until the state flow accepts the update.
                        while (true) {
                            // Each pass reads value again, so the error is written onto the newest
                            // state and not onto a copy taken before the loop.
                            val current = state.value
                            if (state.i(current, (current as ContactFormState).copy(error = "Укажите имя или email"))) break
                        }
                    } else {
                        val scope = f1_2.i(viewModel)
                        // The save runs as y0_2 on the scope from f1_2.i(viewModel), with the
                        // trimmed values and the onSaved callback.
                        pm.a0_2.y(scope, xm.d_2.Y, null, y0_2(viewModel, onSaved, trimmedName, trimmedEmail, phone, null, 2), 2)
                    }
                }
                Unit
            }
            9 -> {
                // Kind 9 fills the available size with a list whose content is built from the
                // captured items holder and view model.
                val items = first as u0_2<Any?>
                val viewModel = second as ContactEditViewModel
                val composer = arg2 as t2.p_2
                val changed = arg3 as Int
                if ((changed and 0x11) == 16 && composer.F()) {
                    composer.W()
                } else {
                    val fillMaxSize = u1_2.c
                    // items is checked with f and the view model with h, and the
                    // ContactListContent is rebuilt only when either check is true or the slot is
                    // still empty.
                    val inputsChanged = composer.f(items) or composer.h(viewModel)
                    var content = composer.Q()
                    if (inputsChanged || content === empty) {
                        content = ContactListContent(items, viewModel, 1)
                        composer.n0(content)
                    }
                    bb.k0_2.a(fillMaxSize, null, null, null, null, null, false, content as (Any?) -> Any?, composer, 6, 254)
                }
                Unit
            }
            10 -> {
                // Kind 10 shows a user banner and does not read the change mask, so it has no skip
                // path. A null display name is shown as an empty string.
                val user = first as UserInfo
                val onClick = second as () -> Any?
                val composer = arg2 as Composer
                UserBanner.content(user.displayName ?: "", onClick, composer, 0)
                Unit
            }
            11 -> {
                // Kind 11 keeps one l1.d_2 per call site and has the captured build function fill
                // it again on every call before it is applied to target.
                val build = first as (Any?) -> Any?
                val target = second as l1.c_2
                val composer = arg2 as t2.p_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    var holder = composer.Q()
                    // The holder is created only when the slot is still empty, so later calls
                    // reuse the same object.
                    if (holder === empty) {
                        holder = l1.d_2()
                        composer.n0(holder)
                    }
                    val scope = holder as l1.d_2
                    // Clearing a before build runs keeps entries from the previous call from
                    // piling up next to the new ones.
                    scope.a.clear()
                    build.invoke(scope)
                    scope.a(target, composer, 0)
                } else {
                    composer.W()
                }
                Unit
            }
            12 -> {
                // Kind 12 is a clickable chip showing the filter's label followed by a "×" mark.
                val onClick = first as () -> Any?
                val filter = second as TaskFilter
                val composer = arg2 as t2.p_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val chip = k1.o_2.l(k1.o_2.f(l3.g_2.b(modifier, x1.e_2.a(100)), AppColors.chipBackground, rectangleShape), false, null, null, onClick, 15)
                    // The same 6f is used both as the second padding value and as the width of the
                    // spacer between the label and the "×".
                    val vertical = 6f
                    val padded = q1.d_2.u(chip, 12f, vertical)
                    val centerVertically = h3.c_2.k0
                    val rowPolicy = p1_2.a(q1.h_2.a, centerVertically, composer, 48)
                    // This chip and the rows in kinds 13 and 14 take the key hash from
                    // composer.T.hashCode() and write it through y, unlike kind 6, which reads it
                    // from t2.q_2.w and writes it only when it changed.
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = h3.a_2.c(composer, padded)
                    val factory = g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    t2.q_2.G(composer, rowPolicy, g_2.f)
                    t2.q_2.G(composer, localMap, g_2.e)
                    t2.q_2.y(composer, compositeKeyHash, g_2.g)
                    t2.q_2.C(composer, g_2.h)
                    t2.q_2.G(composer, materialized, g_2.d)
                    e9_2.d(filter.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(qa_2.a) as pa_2).n, composer, 0, 0, 131070)
                    q1.d_2.e(composer, u1_2.t(modifier, vertical))
                    e9_2.d("×", null, AppColors.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
                    composer.p(true)
                } else {
                    composer.W()
                }
                Unit
            }
            13 -> {
                // Kind 13 lists every TaskFilter entry under a heading, marks the selected one
                // with a background and a check mark, and calls onSelect with the option that is
                // clicked.
                val selected = first as TaskFilter
                val onSelect = second as (Any?) -> Any?
                val composer = arg2 as t2.p_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val fullWidth = u1_2.f(modifier, 1.0F)
                    val horizontal = 16f
                    val spacing = 8f
                    val padded = q1.d_2.u(fullWidth, horizontal, spacing)
                    // Items in the column are spaced 8f apart through q1.h_2.g(spacing), and the
                    // same 8f is the second padding value.
                    val columnPolicy = r_2.a(q1.h_2.g(spacing), h3.c_2.m0, composer, 6)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = h3.a_2.c(composer, padded)
                    val factory = g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    t2.q_2.G(composer, columnPolicy, g_2.f)
                    t2.q_2.G(composer, localMap, g_2.e)
                    t2.q_2.y(composer, compositeKeyHash, g_2.g)
                    t2.q_2.C(composer, g_2.h)
                    t2.q_2.G(composer, materialized, g_2.d)
                    e9_2.d("Фильтр", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(qa_2.a) as pa_2).h, composer, 6, 0, 131070)
                    // This keyed group wraps the whole loop and is closed by the p(false) after
                    // it, so the number of options can change without disturbing the surrounding
                    // nodes.
                    composer.c0(1669809151)
                    for (option in TaskFilter.entries) {
                        val optionWidth = u1_2.f(modifier, 1.0F)
                        val inset = 12f
                        // Only the selected option gets the chip background; every other option
                        // uses o3.r_2.f.
                        val background = k1.o_2.f(l3.g_2.b(optionWidth, x1.e_2.a(inset)), if (option == selected) AppColors.chipBackground else o3.r_2.f, rectangleShape)
                        // The handler is keyed on the option's ordinal and not on the option
                        // itself, so each row keeps its own handler in its own slot.
                        val inputsChanged = composer.f(onSelect) or composer.d(option.ordinal)
                        var handler = composer.Q()
                        if (inputsChanged || handler === empty) {
                            // k1.l0_2 receives onSelect and this option, so the click selects the
                            // row it belongs to.
                            handler = k1.l0_2(18, onSelect, option)
                            composer.n0(handler)
                        }
                        val optionModifier = q1.d_2.u(k1.o_2.l(background, false, null, null, handler as () -> Any?, 15), inset, inset)
                        val centerVertically = h3.c_2.k0
                        val rowPolicy = p1_2.a(q1.h_2.a, centerVertically, composer, 48)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocalMap = composer.l()
                        val rowMaterialized = h3.a_2.c(composer, optionModifier)
                        val rowFactory = g_2.b
                        composer.g0()
                        if (composer.S) {
                            composer.k(rowFactory)
                        } else {
                            composer.q0()
                        }
                        t2.q_2.G(composer, rowPolicy, g_2.f)
                        t2.q_2.G(composer, rowLocalMap, g_2.e)
                        t2.q_2.y(composer, rowKeyHash, g_2.g)
                        t2.q_2.C(composer, g_2.h)
                        t2.q_2.G(composer, rowMaterialized, g_2.d)
                        val label = option.label
                        if (!(1.0F > 0.0)) {
                            r1.a_2.a("invalid weight; must be greater than zero")
                        }
                        // a1_2 with weight 1.0 and true makes the label take the row's free width,
                        // which pushes the check mark to the end.
                        e9_2.d(label, a1_2(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140)
                        // The two branches open groups with different keys, the shared p(false)
                        // closes whichever one was opened, and the p(true) after it closes the
                        // row.
                        if (option == selected) {
                            composer.c0(1568767146)
                            e9_2.d("✓", null, AppColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
                        } else {
                            composer.c0(1387174907)
                        }
                        composer.p(false)
                        composer.p(true)
                    }
                    composer.p(false)
                    // A spacer of height 16f, the same value as the horizontal padding, ends the
                    // column before it is closed.
                    q1.d_2.e(composer, u1_2.h(modifier, horizontal))
                    composer.p(true)
                } else {
                    composer.W()
                }
                Unit
            }
            14 -> {
                // Kind 14 draws one removable chip per tag. Every element must be a Tag, and an
                // empty list draws nothing.
                val tags = first as List<*>
                val onRemoveTag = second as (Any?) -> Any?
                val composer = arg2 as t2.p_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    for (item in tags) {
                        val tag = item as Tag
                        val chipBackground = k1.o_2.f(l3.g_2.b(modifier, x1.e_2.a(100)), AppColors.chipBackground, rectangleShape)
                        // Each chip's handler depends on both the remove callback and its own tag,
                        // so a TagRemoveClick stays bound to the tag it removes.
                        val inputsChanged = composer.f(onRemoveTag) or composer.f(tag)
                        var handler = composer.Q()
                        if (inputsChanged || handler === empty) {
                            handler = TagRemoveClick(onRemoveTag, tag, 0)
                            composer.n0(handler)
                        }
                        val chip = k1.o_2.l(chipBackground, false, null, null, handler as () -> Any?, 15)
                        val vertical = 6f
                        val padded = q1.d_2.u(chip, 12f, vertical)
                        val centerVertically = h3.c_2.k0
                        val rowPolicy = p1_2.a(q1.h_2.a, centerVertically, composer, 48)
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap = composer.l()
                        val materialized = h3.a_2.c(composer, padded)
                        val factory = g_2.b
                        composer.g0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.q0()
                        }
                        t2.q_2.G(composer, rowPolicy, g_2.f)
                        t2.q_2.G(composer, localMap, g_2.e)
                        t2.q_2.y(composer, compositeKeyHash, g_2.g)
                        t2.q_2.C(composer, g_2.h)
                        t2.q_2.G(composer, materialized, g_2.d)
                        e9_2.d(tag.name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(qa_2.a) as pa_2).n, composer, 0, 0, 131070)
                        q1.d_2.e(composer, u1_2.t(modifier, vertical))
                        e9_2.d("×", null, AppColors.secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
                        // Each chip closes its own row node inside the loop, so the opens and
                        // closes balance for any number of tags.
                        composer.p(true)
                    }
                } else {
                    composer.W()
                }
                Unit
            }
            15 -> {
                // Kind 15 schedules a message: arg1 is the message, arg2 the scheduled time as an
                // Int, and arg3 the silent flag.
                val activity = first as ScheduledMessagesActivity
                val account = second as users.ConversationUser
                val message = arg1 as ChatMessage
                val scheduledAt = arg2 as Int
                val silent = arg3 as Boolean
                val viewModel = activity.scheduledMessagesViewModel
                val credentials = account.getCredentials()
                // The URL is built from the account's base URL, the activity's token and the
                // message id, and a null message body is sent as an empty string.
                val url = ApiUrls.scheduledMessageUrl(account.baseUrl, activity.token, message.id)
                val text = message.message ?: ""
                val scheduleState = viewModel.scheduleState
                // SchedulingInProgress is handed to scheduleState before the update is launched,
                // so it is in place before the background work begins.
                scheduleState.k(null, SchedulingInProgress)
                // The update runs as ScheduledMessageUpdate on the scope from f1_2.i(viewModel),
                // carrying the credentials read above.
                pm.a0_2.y(f1_2.i(viewModel), null, null, ScheduledMessageUpdate(viewModel, credentials, url, text, scheduledAt, silent, null, 1), 3)
                Unit
            }
            else -> {
                // Any other kind builds a press-handling modifier around the shared modifier and
                // returns it as the call's result. Here arg1 and arg3 are not used.
                val onPress = first as (Any?) -> Any?
                val interactionSource = second as o1.i_2
                val composer = arg2 as t2.p_2
                composer.c0(-102778667)
                // The scope and the press holder are each created only when their slot is still
                // empty, so both survive across calls.
                var scopeHolder = composer.Q()
                if (scopeHolder === empty) {
                    scopeHolder = t2.q_2.r(composer)
                    composer.n0(scopeHolder)
                }
                val scope = scopeHolder as pm.y_2
                var pressHolder = composer.Q()
                if (pressHolder === empty) {
                    pressHolder = t2.q_2.A(null)
                    composer.n0(pressHolder)
                }
                val pressInteraction = pressHolder as u0_2<Any?>
                // currentOnPress comes from E(onPress, composer), and that value is what the
                // pointer handler captures.
                val currentOnPress = t2.q_2.E(onPress, composer)
                val sourceChanged = composer.f(interactionSource)
                var disposeEffect = composer.Q()
                // The effect built from pressInteraction and interactionSource is replaced only
                // when the interaction source changes.
                if (sourceChanged || disposeEffect === empty) {
                    disposeEffect = pr.a_2(26, pressInteraction, interactionSource)
                    composer.n0(disposeEffect)
                }
                t2.q_2.c(interactionSource, disposeEffect as (Any?) -> Any?, composer)
                // The pointer handler is rebuilt when the scope, the source or currentOnPress
                // changes, and h is used for the scope while f is used for the other two.
                val inputsChanged = composer.h(scope) or composer.f(interactionSource) or composer.f(currentOnPress)
                var pointerHandler = composer.Q()
                if (inputsChanged || pointerHandler === empty) {
                    pointerHandler = y1.a1_2(scope, pressInteraction, interactionSource, currentOnPress)
                    composer.n0(pointerHandler)
                }
                val result = b4.o0_2.b(modifier, interactionSource, pointerHandler as PointerInputEventHandler)
                // p(false) closes the group opened by c0(-102778667) at the start of this branch
                // before the modifier is returned.
                composer.p(false)
                result
            }
        }
    }
}
