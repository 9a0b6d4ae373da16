/*
 * A composable body picked by kind, with its four stored arguments and the invoke argument cast
 * back to the types that kind expects. Kind 0 lays out the board column's refreshable content, and
 * kind 1 a row of tag chips followed by a text field for the next tag. Kind 2 draws one menu item,
 * kind 3 two dropdown items sharing an open-menu state, and any other kind builds a text cursor
 * modifier. The invoke argument is the receiver: a ColumnScope, FlowRowScope, colours or Modifier.
 * Every kind but the last returns Unit; the last returns a Modifier.
 */
package app.board

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.AuthSession
import menus.MenuLabel
import menus.MenuTexts
import stacks.MenuItemClick
import tags.TagChip
import app.common.MenuItemText
import ui.BoardRefreshContent
import ui.TagFieldDecoration
import app.ui.compose2.Palette as ThemeColors

/**
 * Holds several composable content blocks; [kind] selects the one rendered for the given scope.
 */
class ModuleContentCallback private constructor(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?
) : @Composable (Any?) -> Any? {
    /**
     * Stores menuOpen as arg3 and label as arg4, the reverse of the parameter order, and kind 3
     * reads them back that way.
     */
    constructor(
        onFirstItem: () -> Unit,
        onSecondItem: () -> Unit,
        label: MenuLabel,
        menuOpen: MutableState<Boolean>
    ) : this(3, onFirstItem, onSecondItem, menuOpen, label)

    /**
     * Takes the kind last; BoardScreen uses it with kind 0.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        kind: Int
    ) : this(kind, arg1, arg2, arg3, arg4)

    constructor(
        label: @Composable () -> String,
        menuScope: l1.d_2,
        leadingIcon: @Composable (Color) -> Unit,
        onClick: () -> Unit
    ) : this(2, label, menuScope, leadingIcon, onClick)

    @Composable
    override fun invoke(arg0: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = arg1 as BoardViewModel
                val account = arg2 as AuthSession
                val state = arg3 as MutableState<DeckUiState>
                val otherState = arg4 as MutableState<*>
                val scope = arg0 as ColumnScope
                val detail = state.value.boardDetail
                // The indicator shows only for a reload over content already on screen: loading
                // with no boards and no open board, as at first start, gives false.
                val refreshing = state.value.loading && (state.value.boards.isNotEmpty() || detail != null)
                // Keyed on detail, so opening another board builds a new refresh callback for it.
                val onRefresh = remember(detail, viewModel, account) { b3.b_2(detail, viewModel, account, 15) }
                r2.j_2.b(
                    refreshing,
                    onRefresh,
                    q1.u1_2.f(q1.t_2.b(scope, Modifier), 1.0f),
                    null,
                    null,
                    null,
                    BoardRefreshContent(detail, viewModel, account, state, otherState),
                    androidx.compose.runtime.currentComposer, 0
                )
                return Unit
            }

            1 -> {
                val tags = arg1 as ArrayList<String>
                val text = arg2 as String
                val onTagsChange = arg3 as (Any?) -> Unit
                val placeholder = arg4 as String
                val scope = arg0 as FlowRowScope
                // remember runs once per tag in list order, so each chip's click object is tied to
                // its index. It is rebuilt when the tags, the text or the change callback change.
                tags.forEachIndexed { index, tag ->
                    val onTagClick = remember(tags, index, onTagsChange, text) {
                        CardReorderAction(tags, onTagsChange, text, index, 1)
                    }
                    TagChip(tag, onTagClick)
                }
                // weight with fill true lets the field take the row space left after the chips.
                val fieldModifier = q1.u1_2.h(
                    with(scope) { q1.u1_2.v(Modifier, 80f, 0.0f, 2).weight(1.0f, true) },
                    26f
                ).padding(horizontal = 4.dp)
                val textStyle = TextStyle(
                    color = ThemeColors.primaryContainer,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
                val onValueChange = remember(onTagsChange, tags) { k1.b_2(6, onTagsChange, tags) } as (String) -> Unit
                BasicTextField(
                    value = text,
                    onValueChange = onValueChange,
                    modifier = fieldModifier,
                    textStyle = textStyle,
                    singleLine = true,
                    cursorBrush = SolidColor(ThemeColors.white),
                    decorationBox = TagFieldDecoration(text, placeholder, tags)
                )
                return Unit
            }

            2 -> {
                val label = arg1 as @Composable () -> String
                val leadingIcon = arg3 as @Composable (Color) -> Unit
                val onClick = arg4 as () -> Unit
                val colors = arg0 as l1.c_2
                val resolvedLabel = label()
                // The label lambda is composable, so it is resolved on each composition, and a
                // blank result is passed to p1.a_2.c with the message below.
                if (resolvedLabel.isBlank()) {
                    p1.a_2.c("Label must not be blank")
                }
                l1.b_2.a.c(resolvedLabel, true, colors, leadingIcon, onClick)
                return Unit
            }

            3 -> {
                val onFirstItem = arg1 as () -> Unit
                val onSecondItem = arg2 as () -> Unit
                val label = arg4 as MenuLabel
                val menuOpen = arg3 as MutableState<Boolean>
                // Both click objects share menuOpen and differ only in the callback and the kind
                // passed, 9 or 10.
                val onFirstClick = remember(onFirstItem) { MenuItemClick(onFirstItem, menuOpen, 9) }
                DropdownMenuItem(
                    text = MenuItemText(18, label),
                    onClick = onFirstClick
                )
                val onSecondClick = remember(onSecondItem) { MenuItemClick(onSecondItem, menuOpen, 10) }
                DropdownMenuItem(
                    text = MenuTexts.secondItemText,
                    onClick = onSecondClick
                )
                return Unit
            }

            else -> {
                val cursorBrush = arg1 as Brush
                val textFieldState = arg2 as y1.m0_2
                val value = arg3 as TextFieldValue
                val offsetMapping = arg4 as OffsetMapping
                val modifier = arg0 as Modifier
                // The blink setting comes from the composition local; a change rebuilds the cursor
                // animation.
                val blinkEnabled = i4.m1_2.w.current as Boolean
                val cursorAnimation = remember(blinkEnabled) { h2.i_2(blinkEnabled) }
                // An unspecified solid brush means no visible cursor
                val brushVisible = !(cursorBrush is SolidColor && cursorBrush.value == Color.Unspecified)
                // The cursor is drawn only when the window has focus, textFieldState.b() is true,
                // no text range is selected and the brush is visible. For example, selecting two
                // characters returns the plain Modifier.
                return if (LocalWindowInfo.current.isWindowFocused &&
                    textFieldState.b() &&
                    value.selection.collapsed &&
                    brushVisible
                ) {
                    val blink = remember(cursorAnimation) { t1.u_2(4, cursorAnimation, null) }
                    // blink is the effect's block; keying on the text and selection restarts it
                    // after each edit or caret move.
                    LaunchedEffect(value.annotatedString, value.selection, blink)
                    // Rebuilt whenever any input to the drawing changes.
                    val drawCursor = remember(cursorAnimation, offsetMapping, value, textFieldState, cursorBrush) {
                        ci.a_2(cursorAnimation, offsetMapping, value, textFieldState, cursorBrush, 8)
                    }
                    l3.g_2.f(modifier, drawCursor)
                } else {
                    Modifier
                }
            }
        }
    }
}
