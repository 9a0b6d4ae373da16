/*
 * Runs one of several bodies from a single three-argument invoke, picked by the stored integer
 * through the when cases 0 to 15, with any other value going to the last case. Most bodies emit
 * Compose UI: layout nodes, a date heading, task rows, an unscheduled-task list, action buttons,
 * entry rows and message text. The others handle a selection change, build modifiers, measure
 * against a cached size, forward a drag change or a throwable, or act on a mutex or semaphore.
 * Every branch casts the stored parameters, and whichever of p1 to p3 it uses, to the types it
 * expects, so pairing a switch value with the wrong captured object throws ClassCastException at
 * call time. Branch 13 creates and remembers a SwitchLambda with switch 14 that shares its mutable
 * cache object, so values written by the first are read by the second. Wherever a branch calls
 * composerImpl.g0 or c0, a matching p(true) or p(false) follows later in the same branch.
 */
package app.ui.compose2

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import actions.ActionButtons
import actions.ActionGroup

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.LayoutDirection
import buttons.ButtonContents

import entries.Entry
import entries.EntryViews

import formatting.TaskFormatter

import items.NamedItem

import app.calendar.DAY_TITLE_FORMATTER
import tasks.TaskItem
import tasks.UnscheduledTask

import app.background2.m1_2

import java.time.LocalDate
import java.util.Locale

import app.compose.content.e9_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.compose.content.z3_2
import app.compose.content.z6_2

import q1.p1_2
import q1.u1_2

import t2.n2

import app.ui8.e1_2

/**
 * Several lambdas merged into one class: [switch] selects the body to run,
 * [parameters] holds the value the selected body captured.
 */
class SwitchLambda(
    val switch: Int,
    val parameters: Any?,
) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the switch-15 form with mutex as the captured value, so invoking it runs branch 15 on
     * that mutex.
     */
    constructor(mutex: ym.c_2, owner: ym.b_2?) : this(15, mutex)

    /**
     * The return value is Unit for most branches, a Boolean for branch 5, a Modifier for branches
     * 7 and 13, and whatever scope.h returns for branch 14.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Branches 7, 12 and 13 compare this value by identity (===) with what composerImpl.Q()
        // returns. A match means nothing usable was stored yet, so the branch builds the value and
        // hands it to composerImpl.n0; otherwise it reuses the returned object.
        val empty = t2.l.a
        val modifierCompanion = h3.o_2.s
        val unit = Unit
        val captured = parameters
        return when (switch) {
            // Branch 0 ignores p1 and p3 and has no skip check. It sets up one node whose policy
            // is q1.l.d(h3.c_2.h0, false), runs the captured content with composer and 0, and then
            // closes the node with p(true).
            0 -> {
                val content = captured as b3.j_2
                val composer = p2 as Composer
                val measurePolicy = q1.l.d(h3.c_2.h0, false)
                val compositeKeyHash = t2.q_2.w(composer)
                val composerImpl = composer as t2.p_2
                val localMap = composerImpl.l()
                val materialized = h3.a_2.c(composer, modifierCompanion)
                val factory = h4.g_2.b
                // Most UI branches repeat this setup order. First g0, then composerImpl.k(factory)
                // when composerImpl.S is true or composerImpl.q0() when it is false. Then the
                // measure policy, local map, key hash and modifier are each passed on with their
                // h4.g_2 setter. Content comes after this and before the closing p(true).
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.q0()
                }
                t2.q_2.G(composer, measurePolicy, h4.g_2.f)
                t2.q_2.G(composer, localMap, h4.g_2.e)
                val setCompositeKeyHash = h4.g_2.g
                // The key hash is written through m7.d_2.q when composerImpl.S is true or when
                // composerImpl.Q() differs from compositeKeyHash; otherwise nothing is written.
                if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                    m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                t2.q_2.G(composer, materialized, h4.g_2.d)
                content.invoke(composer, 0)
                composerImpl.p(true)
                unit
            }

            // Branch 1 composes only when composerImpl.T(changed and 1, shouldCompose) returns
            // true, and calls composerImpl.W() otherwise. Inside its node come the captured icon,
            // then q1.d_2.e with u1_2.t(modifierCompanion, 8f), then the fixed text "Custom"
            // passed to e9_2.d.
            1 -> {
                val icon = captured as ImageVector
                val composerImpl = p2 as t2.p_2
                val changed = p3 as Int
                // changed = 16 gives 16 and 0x11 = 16, so shouldCompose is false. changed = 17
                // gives 17 and changed = 0 gives 0, so both of those leave it true. The low bit
                // (changed and 1) is passed to T on its own.
                val shouldCompose = (changed and 0x11) != 16
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    val measurePolicy = p1_2.a(q1.h_2.a, h3.c_2.k0, composerImpl, 54)
                    // This branch takes its hash from t2.q_2.w and passes it to t2.q_2.y
                    // without the S/Q() comparison used in the other branches.
                    val compositeKeyHash = t2.q_2.w(composerImpl)
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composerImpl, modifierCompanion)
                    val factory = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f)
                    t2.q_2.G(composerImpl, localMap, h4.g_2.e)
                    t2.q_2.y(composerImpl, compositeKeyHash, h4.g_2.g)
                    // Unlike branch 0, this branch also calls t2.q_2.C with h4.g_2.h between the
                    // key hash and the modifier.
                    t2.q_2.C(composerImpl, h4.g_2.h)
                    t2.q_2.G(composerImpl, materialized, h4.g_2.d)
                    // The icon receives the modifier u1_2.p(modifierCompanion, 24f) and null as
                    // its second argument.
                    z3_2.b(icon, null, u1_2.p(modifierCompanion, 24f), 0L, composerImpl, 432, 8)
                    q1.d_2.e(composerImpl, u1_2.t(modifierCompanion, 8f))
                    e9_2.d(
                        "Custom", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 0, 0, 262142
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
                unit
            }

            // Branch 2 formats the captured LocalDate with DAY_TITLE_FORMATTER, changes at most
            // its first character, and passes the text to e9_2.b with a 4f modifier from q1.d_2.x
            // and field i of the typography value.
            2 -> {
                val date = captured as LocalDate
                val composer = p2 as Composer
                val changed = p3 as Int
                // Branches 2, 3, 4, 6, 8 and 10 use this skip check. When changed and 0x11 equals
                // 16 and composerImpl.F() returns true, composerImpl.W() is called and the branch
                // returns Unit without emitting anything. For example, changed = 16 or 18 both
                // give 16 and reach F(), while changed = 1 gives 1 and always runs the body.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                var text = date.format(DAY_TITLE_FORMATTER)
                // Capitalize the first letter using Russian casing rules
                if (text.length > 0) {
                    val builder = StringBuilder()
                    val first = text[0]
                    val firstText = if (Character.isLowerCase(first)) {
                        on.m_2.L(first, Locale.forLanguageTag("ru"))
                    } else {
                        first.toString()
                    }
                    text = builder.append(firstText).append(text.substring(1)).toString()
                }
                // style is field i of the pa_2 value read from composerImpl.j(qa_2.a). Branches 3
                // and 4 read fields h, i and o from the same source.
                val style = ((composer as t2.p_2).j(qa_2.a) as pa_2).i
                e9_2.b(
                    text, q1.d_2.x(h3.o_2.s, 0f, 4f, 0f, 0f, 13), 0L, 0L, w4.s_2.h0, 0L, null, null, 0L, 0,
                    false, 0, 0, style, composer, 196656, 0, 65500
                )
                unit
            }

            // Branch 3 opens a row node with modifier u1_2.f(modifierCompanion, 1.0f) and a policy
            // built from q1.h_2.g(10f). Inside it, q1.l.a receives a modifier chain carrying
            // AppColors.accent. A nested column node then holds the title, the summary, an
            // optional note and the caption.
            3 -> {
                val task = captured as TaskItem
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val rowModifier = u1_2.f(modifierCompanion, 1.0f)
                val rowPolicy = p1_2.a(q1.h_2.g(10f), h3.c_2.j0, composer, 54)
                val rowKeyHash = t2.q_2.w(composer)
                val composerImpl = composer as t2.p_2
                val rowLocalMap = composerImpl.l()
                val rowMaterialized = h3.a_2.c(composer, rowModifier)
                val factory = h4.g_2.b
                // This opens the row node. The column node opened below nests inside it, so of the
                // two p(true) calls at the end, the first closes the column and the second closes
                // the row.
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.q0()
                }
                val setMeasurePolicy = h4.g_2.f
                t2.q_2.G(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = h4.g_2.e
                t2.q_2.G(composer, rowLocalMap, setLocalMap)
                val setCompositeKeyHash = h4.g_2.g
                if (composerImpl.S || composerImpl.Q() != rowKeyHash) {
                    m7.d_2.q(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                val setModifier = h4.g_2.d
                t2.q_2.G(composer, rowMaterialized, setModifier)
                q1.l.a(
                    k1.o_2.f(
                        l3.g_2.b(u1_2.h(u1_2.t(modifierCompanion, 4f), 42f), x1.e_2.a(100)),
                        AppColors.accent,
                        o3.x_2.b
                    ),
                    composer,
                    0
                )
                if (!(1.0f > 0.0)) {
                    r1.a_2.a("invalid weight; must be greater than zero")
                }
                // The column's modifier comes from q1.a1_2(1.0f, true) alone, not from
                // modifierCompanion.
                val weight = q1.a1_2(1.0f, true)
                // The column node repeats the setup order and reuses factory and the three setters
                // taken for the row.
                val columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, composer, 0)
                val columnKeyHash = t2.q_2.w(composer)
                val columnLocalMap = composerImpl.l()
                val columnMaterialized = h3.a_2.c(composer, weight)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.q0()
                }
                t2.q_2.G(composer, columnPolicy, setMeasurePolicy)
                t2.q_2.G(composer, columnLocalMap, setLocalMap)
                if (composerImpl.S || composerImpl.Q() != columnKeyHash) {
                    m7.d_2.q(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                t2.q_2.G(composer, columnMaterialized, setModifier)
                val typography = qa_2.a
                val titleStyle = (composerImpl.j(typography) as pa_2).i
                e9_2.b(
                    task.title, null, 0L, 0L, w4.s_2.h0, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, 196608, 0, 65502
                )
                // The summary is recomputed by TaskFormatter.summary on every run of this branch;
                // no value is remembered in the composer.
                val summary = TaskFormatter.summary(task)
                val summaryStyle = (composerImpl.j(typography) as pa_2).o
                e9_2.b(
                    summary, null, AppColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    summaryStyle, composer, 0, 0, 65530
                )
                // The note is emitted only when mm.l.e0(task.note) returns false. Both arms open a
                // c0 group under a distinct key and close it with p(false), so the call sequence
                // has the same shape whether or not the note appears.
                if (!mm.l.e0(task.note)) {
                    composerImpl.c0(435606564)
                    val note = task.note
                    val noteStyle = (composerImpl.j(typography) as pa_2).o
                    e9_2.b(
                        note, null, AppColors.tertiaryText, 0L, null, 0L, null, null, 0L, 0, false, 1, 0,
                        noteStyle, composer, 0, 3072, 57338
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.c0(435727247)
                    composerImpl.p(false)
                }
                val caption = task.caption
                val captionStyle = (composerImpl.j(typography) as pa_2).o
                e9_2.b(
                    caption, null, AppColors.tertiaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    captionStyle, composer, 0, 0, 65530
                )
                // This p(true) closes the column node; the next one closes the row node.
                composerImpl.p(true)
                composerImpl.p(true)
                unit
            }

            // Branch 4 opens a column whose modifier comes from q1.d_2.v with horizontalPadding
            // (16f) and q1.d_2.x with 24f. The column holds a header, a placeholder text when the
            // captured list is empty, and, for each task, a nested column node followed by a
            // z6_2.e call with AppColors.divider. The last task is followed by that call as well.
            4 -> {
                val tasks = captured as List<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                val start = h3.c_2.m0
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val horizontalPadding = 16f
                val companion = h3.o_2.s
                val sheetModifier = q1.d_2.x(q1.d_2.v(companion, horizontalPadding, 0f, 2), 0f, 0f, 0f, 24f, 7)
                val sheetPolicy = q1.r_2.a(q1.h_2.c, start, composer, 0)
                val sheetKeyHash = t2.q_2.w(composer)
                val composerImpl = composer as t2.p_2
                val sheetLocalMap = composerImpl.l()
                val sheetMaterialized = h3.a_2.c(composer, sheetModifier)
                val factory = h4.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.q0()
                }
                t2.q_2.G(composer, sheetPolicy, h4.g_2.f)
                t2.q_2.G(composer, sheetLocalMap, h4.g_2.e)
                val setCompositeKeyHash = h4.g_2.g
                if (composerImpl.S || composerImpl.Q() != sheetKeyHash) {
                    m7.d_2.q(sheetKeyHash, composerImpl, sheetKeyHash, setCompositeKeyHash)
                }
                t2.q_2.G(composer, sheetMaterialized, h4.g_2.d)
                val headerStyle = (composerImpl.j(qa_2.a) as pa_2).h
                e9_2.b(
                    "Незапланированные задачи",
                    null, 0L, 0L, w4.s_2.i0, 0L, null, null, 0L, 0, false, 0, 0, headerStyle, composer,
                    196614, 0, 65502
                )
                // With an empty list, only the "Нет задач без срока" text is emitted in this c0
                // group, and the loop below runs zero times. With a non-empty list, the c0 group
                // under the other key is opened and closed with nothing in it.
                if (tasks.isEmpty()) {
                    composerImpl.c0(-541772322)
                    val color = AppColors.secondaryText
                    e9_2.b(
                        "Нет задач без срока",
                        q1.d_2.x(companion, 0f, 12f, 0f, 0f, 13), color, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 54, 0, 131064
                    )
                } else {
                    composerImpl.c0(-541675261)
                }
                composerImpl.p(false)
                // The loop sits in its own c0 group, which is closed by p(false) after the loop.
                // Each iteration opens a node with g0 and closes it with p(true) before calling
                // z6_2.e.
                composerImpl.c0(-1541493085)
                for (entry in tasks) {
                    // Each element is cast to UnscheduledTask. A list holding any other type
                    // throws ClassCastException at that element, after the earlier items have
                    // already been emitted.
                    val task = entry as UnscheduledTask
                    val itemModifier = q1.d_2.v(companion, 0f, 8f, 1)
                    val itemPolicy = q1.r_2.a(q1.h_2.c, start, composer, 0)
                    val itemKeyHash = t2.q_2.w(composer)
                    val itemLocalMap = composerImpl.l()
                    val itemMaterialized = h3.a_2.c(composer, itemModifier)
                    val itemFactory = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(itemFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, itemPolicy, h4.g_2.f)
                    t2.q_2.G(composer, itemLocalMap, h4.g_2.e)
                    val setItemKeyHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != itemKeyHash) {
                        m7.d_2.q(itemKeyHash, composerImpl, itemKeyHash, setItemKeyHash)
                    }
                    t2.q_2.G(composer, itemMaterialized, h4.g_2.d)
                    e9_2.b(
                        task.title, null, 0L, 0L, w4.s_2.g0, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 196608, 0, 131038
                    )
                    val details = task.details
                    val detailsStyle = (composerImpl.j(qa_2.a) as pa_2).o
                    e9_2.b(
                        details, null, AppColors.tertiaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        detailsStyle, composer, 0, 0, 65530
                    )
                    composerImpl.p(true)
                    z6_2.e(null, 0f, AppColors.divider, composer, 0, 3)
                }
                composerImpl.p(false)
                composerImpl.p(true)
                unit
            }

            // Branch 5 takes start and end offsets from p1 and p2 and a flag from p3. It returns
            // true only when state.t0 is true, the requested pair differs from the stored
            // selection, and both offsets lie within the text.
            5 -> {
                val state = captured as h2.h_2
                var startOffset = p1 as Int
                var endOffset = p2 as Int
                val isFromStartToEnd = p3 as Boolean
                // When the flag is false, both offsets are first mapped through state.v0.j; when
                // it is true, they are used as given.
                if (!isFromStartToEnd) {
                    startOffset = state.v0.j(startOffset)
                }
                if (!isFromStartToEnd) {
                    endOffset = state.v0.j(endOffset)
                }
                var isConsumed = true
                if (state.t0) {
                    // The stored selection is a packed Long, with the start in the upper 32 bits
                    // and the end in the lower 32. For a stored value of (3 shl 32) or 7, a
                    // request of (3, 7) matches it and returns false without calling
                    // onValueChange.
                    val previousSelection = state.r0.b
                    if (startOffset != (previousSelection shr 32).toInt() ||
                        endOffset != (previousSelection and 0xffffffffL).toInt()
                    ) {
                        // For text of length 5, the pairs (2, 5) and (5, 2) both pass, because min
                        // and max are compared. Pairs such as (2, 6) or (-1, 3) fail; they lead to
                        // t(false) and q(None) on state.w0 and a result of false.
                        if (minOf(startOffset, endOffset) >= 0 &&
                            maxOf(startOffset, endOffset) <= state.r0.a.X.length
                        ) {
                            // A non-collapsed pair that came through the mapped path calls
                            // state.w0.h(true). A collapsed pair, or any pair given directly,
                            // calls t(false) and q(y1.c0_2.None) instead. Either way this happens
                            // before the new value is sent.
                            if (!isFromStartToEnd && startOffset != endOffset) {
                                state.w0.h(true)
                            } else {
                                val manager = state.w0
                                manager.t(false)
                                manager.q(y1.c0_2.None)
                            }
                            val onValueChange = state.s0.v
                            val text = state.r0.a
                            // The value passed to state.s0.v keeps the same text object from
                            // state.r0.a. It carries the selection built by s4.e0_2.b from the two
                            // offsets, with null as the third argument.
                            val selection = s4.e0_2.b(startOffset, endOffset)
                            onValueChange.invoke(x4.x_2(text, selection, null))
                        } else {
                            val manager = state.w0
                            manager.t(false)
                            manager.q(y1.c0_2.None)
                            isConsumed = false
                        }
                    } else {
                        isConsumed = false
                    }
                } else {
                    isConsumed = false
                }
                isConsumed
            }

            // Branch 6 passes each element of group.actions, cast to ActionItem, to
            // ActionButtons.WeatherActionButton in list order. An empty list emits nothing.
            6 -> {
                val group = captured as ActionGroup
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val iterator = group.actions.iterator()
                while (iterator.hasNext()) {
                    ActionButtons.WeatherActionButton(iterator.next() as ActionItem, composer, 0)
                }
                unit
            }

            // Branch 7 combines p1, which must be a Modifier, with j2.g0_2(onClick, position)
            // through h3.a_2.a and returns the result. The three values it needs are remembered
            // inside a c0 group that is closed by p(false).
            7 -> {
                val context = captured as j2.x0_2
                val composerImpl = p2 as t2.p_2
                composerImpl.c0(1980580247)
                val localDensity = composerImpl.j(m1_2.h) as e5.c_2
                // containerSize is created once from t2.q_2.A(e5.l(0L)) and is never rebuilt here.
                // onClick and position both receive it, so they share the same object.
                var rememberedSize = composerImpl.Q()
                if (rememberedSize === empty) {
                    rememberedSize = t2.q_2.A(e5.l(0L))
                    composerImpl.n0(rememberedSize)
                }
                val containerSize = rememberedSize as t2.u0_2<Any?>
                // onClick is rebuilt when composerImpl.h(context) returns true or nothing was
                // stored. position is rebuilt on the same terms, using
                // composerImpl.f(localDensity).
                val contextChanged = composerImpl.h(context)
                var rememberedOnClick = composerImpl.Q()
                if (contextChanged || rememberedOnClick === empty) {
                    rememberedOnClick = coil.decode.a_2(27, context, containerSize)
                    composerImpl.n0(rememberedOnClick)
                }
                val onClick = rememberedOnClick as dm.a_2
                val densityChanged = composerImpl.f(localDensity)
                var rememberedPosition = composerImpl.Q()
                if (densityChanged || rememberedPosition === empty) {
                    rememberedPosition = j2.b1_2(localDensity, containerSize, 0)
                    composerImpl.n0(rememberedPosition)
                }
                val position = rememberedPosition as dm.c_2
                val modified = h3.a_2.a(p1 as Modifier, j2.g0_2(onClick, position))
                composerImpl.p(false)
                modified
            }

            // Branch 8 passes "«", item.name and "» будет удалён." to m7.d_2.g and hands the
            // result to e9_2.b with no modifier or style.
            8 -> {
                val item = captured as NamedItem
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                e9_2.b(
                    m7.d_2.g("«", item.name, "» будет удалён."), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 131070
                )
                unit
            }

            // Branch 9 ignores p1 and p3. It takes field c of the event in p2, wraps it with
            // n3.a_2, and passes the result to the captured onDrag.
            9 -> {
                val onDrag = captured as dm.c_2
                val currentEvent = p2 as b4.w_2
                val change = currentEvent.c
                onDrag.invoke(n3.a_2(change))
                unit
            }

            // Branch 10 forwards entry.label and entry.value to EntryViews.EntryRow, together with
            // a modifier from q1.d_2.x that carries 4f.
            10 -> {
                val entry = captured as Entry
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return unit
                    }
                }
                EntryViews.EntryRow(
                    entry.label, entry.value, q1.d_2.x(h3.o_2.s, 0f, 0f, 0f, 4f, 7), composer, 384
                )
                unit
            }

            // Branch 11 passes p1, which must be a Throwable, to the captured handler and ignores
            // p2 and p3.
            11 -> {
                val handler = captured as r6.h_2
                val original = p1 as Throwable
                handler.invoke(original)
                unit
            }

            // Branch 12 uses the same T/W gate as branch 1. The onClick it passes to z6_2.g comes
            // from coil.decode.c_2(context, 3) and is reused until composerImpl.h(context) returns
            // true. ButtonContents.label is passed as the content.
            12 -> {
                val context = captured as Context
                val composerImpl = p2 as t2.p_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    val contextChanged = composerImpl.h(context)
                    var rememberedOnClick = composerImpl.Q()
                    if (contextChanged || rememberedOnClick === empty) {
                        rememberedOnClick = coil.decode.c_2(context, 3)
                        composerImpl.n0(rememberedOnClick)
                    }
                    z6_2.g(
                        rememberedOnClick as dm.a_2, null, false, null, null, ButtonContents.label,
                        composerImpl, 1572864, 62
                    )
                } else {
                    composerImpl.W()
                }
                unit
            }

            // Branch 13 returns a modifier made by f4.z_2.k from modifierCompanion and a
            // remembered SwitchLambda(14, cache). It reads density, font family resolver and
            // layout direction through composerImpl.j, and remembers four values across runs: the
            // resolved style, the typeface, the cache and the measure lambda.
            13 -> {
                val style = captured as s4.n0_2
                val composerImpl = p2 as t2.p_2
                composerImpl.c0(1582736677)
                val localDensity = composerImpl.j(m1_2.h) as e5.c_2
                val fontFamilyResolver = composerImpl.j(m1_2.k) as w4.h_2
                val layoutDirection = composerImpl.j(m1_2.n) as LayoutDirection
                // resolvedStyle is rebuilt by s4.e0_2.h when either check returns true or nothing
                // was stored. Because or is used rather than ||, both composerImpl.f and
                // composerImpl.d always run. The same holds for resolverChanged below.
                val styleChanged = composerImpl.f(style) or composerImpl.d(layoutDirection.ordinal)
                var rememberedStyle = composerImpl.Q()
                if (styleChanged || rememberedStyle === empty) {
                    rememberedStyle = s4.e0_2.h(style, layoutDirection)
                    composerImpl.n0(rememberedStyle)
                }
                val resolvedStyle = rememberedStyle as s4.n0_2
                val resolverChanged = composerImpl.f(fontFamilyResolver) or composerImpl.f(resolvedStyle)
                var rememberedTypeface = composerImpl.Q()
                if (resolverChanged || rememberedTypeface === empty) {
                    // When the span style leaves weight, style or synthesis null, the values
                    // w4.s_2.f0, 0 and 65535 are passed to the resolver's b in their place.
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val fontWeight = spanStyle.c ?: w4.s_2.f0
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                    rememberedTypeface = (fontFamilyResolver as w4.j_2).b(
                        fontFamily, fontWeight, fontStyleValue, fontSynthesisValue
                    )
                    composerImpl.n0(rememberedTypeface)
                }
                // The typeface's value is read again on every run. A changed value therefore
                // reaches the comparison below even when the remembered n2 object is the same.
                val typeface = rememberedTypeface as n2<*>
                var rememberedCache = composerImpl.Q()
                // The cache is built only once, with all its inputs and an f computed by
                // y1.v0_2.b. Later runs only refresh its fields through the comparison below.
                if (rememberedCache === empty) {
                    val typefaceValue = typeface.value
                    val newCache = e1_2()
                    rememberedCache = newCache
                    newCache.a = layoutDirection
                    newCache.b = localDensity
                    newCache.c = fontFamilyResolver
                    newCache.d = style
                    newCache.e = typefaceValue
                    newCache.f = y1.v0_2.b(style, localDensity, fontFamilyResolver)
                    composerImpl.n0(rememberedCache)
                }
                val cache = rememberedCache as e1_2
                val typefaceValue = typeface.value
                // Recompute the minimum size only when one of its inputs changed
                if (layoutDirection != cache.a || localDensity != cache.b || fontFamilyResolver != cache.c ||
                    resolvedStyle != cache.d || typefaceValue != cache.e
                ) {
                    // The cache is updated in place, not replaced. The SwitchLambda(14) that holds
                    // this same reference therefore reads the new f on its next invoke.
                    cache.a = layoutDirection
                    cache.b = localDensity
                    cache.c = fontFamilyResolver
                    cache.d = resolvedStyle
                    cache.e = typefaceValue
                    cache.f = y1.v0_2.b(resolvedStyle, localDensity, fontFamilyResolver)
                }
                // The measure lambda is rebuilt only when composerImpl.h(cache) returns true or
                // nothing was stored. Because the cache object itself is kept, its in-place
                // updates reach an existing lambda either way.
                val cacheChanged = composerImpl.h(cache)
                var rememberedMeasure = composerImpl.Q()
                if (cacheChanged || rememberedMeasure === empty) {
                    rememberedMeasure = SwitchLambda(14, cache)
                    composerImpl.n0(rememberedMeasure)
                }
                @Suppress("UNCHECKED_CAST")
                val modifier2 = f4.z_2.k(
                    modifierCompanion,
                    rememberedMeasure as Function3<Any?, Any?, Any?, Any?>
                )
                composerImpl.p(false)
                modifier2
            }

            // Branch 14 is the body created by branch 13. It splits cache.f into its upper and
            // lower 32 bits and combines each half with two constraint values through l0.f_2.g.
            // For example, cache.f = (120 shl 32) or 48 sends 120 with e5.a_2.j and h, and 48 with
            // e5.a_2.i and g.
            14 -> {
                val cache = captured as e1_2
                val scope = p1 as f4.v0_2
                val measurable = p2 as f4.s0_2
                val constraints = p3 as e5.a_2
                val size = cache.f
                val value = constraints.a
                val minWidth = l0.f_2.g((size shr 32).toInt(), e5.a_2.j(value), e5.a_2.h(value))
                val minHeight = l0.f_2.g((size and 0xffffffffL).toInt(), e5.a_2.i(value), e5.a_2.g(value))
                // minWidth and minHeight go into e5.a_2.a along with the original constraints
                // value. The placeable's s and X become the width and height passed to scope.h,
                // together with an empty map and i2.h_2(placeable, 13).
                val placeable = measurable.E(e5.a_2.a(minWidth, 0, minHeight, 0, 10, value))
                val width = placeable.s
                val height = placeable.X
                val placement = i2.h_2(placeable, 13)
                scope.h(width, height, emptyMap<Any?, Any?>(), placement)
            }

            // Branch 15 first sets the field reached through ym.c_2.h0 to null on the mutex, and
            // only then calls mutex.c(null).
            15 -> {
                val mutex = captured as ym.c_2
                ym.c_2.h0.set(mutex, null)
                mutex.c(null)
                unit
            }

            else -> {
                // Any switch value outside 0 to 15, such as 16 or -1, lands here. It casts
                // parameters to ym.h_2 and calls its e.
                val semaphore = captured as ym.h_2
                semaphore.e()
                unit
            }
        }
    }
}
