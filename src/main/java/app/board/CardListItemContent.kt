@file:JvmName("BoardScreenKt")

package app.board

import actions.SessionCallback
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.auth.AuthSession
import boards.StackClickAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.res.stringResource
import ru.torvanex.pelrotra.mobile.R

class CardListItemContent(
    private val items: List<DeckStack>,
    private val boardDetail: DeckBoardDetail,
    private val viewModel: BoardViewModel,
    private val deckId: AuthSession,
    private val state: MutableState<*>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    // The lazy list calls item content in its compiled form; the stack is composed below.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        (@Composable { stackItem(scope, index) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

    @Composable
    fun stackItem(scope: LazyItemScope, index: Int) {
        // index comes from the lazy list and must lie within items, otherwise
        // IndexOutOfBoundsException.
        val stack = items[index]
        val canEdit = boardDetail.canEdit
        val onViewModelAction = remember(viewModel) { b4.j0_2(1, viewModel) }
        val onSessionAction = remember(viewModel, deckId) { SessionCallback(3, viewModel, deckId) }
        // Keyed only on stack, so the state captured here stays fixed for as long as the stack is
        // unchanged.
        val onStackClick = remember(stack) { StackClickAction(1, stack, state) }
        StackRow(stack, canEdit, onViewModelAction, onSessionAction, onStackClick)
    }
}

/**
 * The Deck tab: the account's boards, the selected board's stacks with their cards (back to the
 * boards through the board's bar), and the opened card with its actions. openCardId is a card from a link: its board
 * is opened, once; onSessionExpired runs when the server refuses the account.
 */
@Composable
fun BoardScreen(session: AuthSession, modifier: Modifier, openCardId: Int?, onCardOpened: () -> Any?, onSessionExpired: () -> Any?) {
    val viewModel: BoardViewModel = viewModel()
    val uiState = remember { mutableStateOf(viewModel.uiState.value) }
    val state = uiState.value
    val newCardStack = remember { mutableStateOf<DeckStack?>(null) }
    val newStack = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { uiState.value = it } }
    LaunchedEffect(session) { viewModel.loadBoard(session) }
    LaunchedEffect(openCardId) {
        if (openCardId != null) {
            withContext(Dispatchers.IO) { fetchDeckCard(viewModel, session, openCardId) }
            onCardOpened()
        }
    }
    // The view model outlives the sign-out this starts: the flag is cleared as it is handed on, or the next sign-in ends at once.
    LaunchedEffect(state.unauthorized) {
        if (state.unauthorized) {
            viewModel.uiState.value = viewModel.uiState.value.copy(unauthorized = false)
            onSessionExpired()
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        state.error?.let { error ->
            Text(error, modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error)
        }
        val detail = state.boardDetail
        if (detail == null && !state.loading && state.boards.isEmpty()) {
            Text("Нет досок", modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp))
        }
        if (detail != null) {
            // The open board's bar (app.ui.compose2.ScreenLambda kind 8): "+ Колонка" when the board can be edited, and "Назад"
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                @Suppress("UNCHECKED_CAST")
                (app.ui.compose2.ScreenLambda(viewModel, uiState, newStack, 8) as (Any?, Any?, Any?) -> Unit)(this, currentComposer, 0)
            }
        }
        // The open board's stacks, or the boards when none is open, under the pull-to-refresh box (ModuleContentCallback
        // kind 0 over app.ui.compose2.ContentLambda variant 2; a pull fetches them again through b3.b_2 kind 15)
        ModuleContentCallback(viewModel, session, uiState, newCardStack, 0).invoke(this)
    }

    newCardStack.value?.let { stack ->
        TitleDialog("Новая карточка", { newCardStack.value = null }) { title ->
            viewModel.moveCard(session, false, CreateDeckItemAction(viewModel, session, stack.id, title, 0))
            newCardStack.value = null
        }
    }
    if (newStack.value) {
        TitleDialog("Новая колонка", { newStack.value = false }) { title ->
            DeckScreenCallback(viewModel, session, mutableStateOf(true)).invoke(title)
            newStack.value = false
        }
    }
    val card = state.openedCard
    val detail = state.boardDetail
    if (card != null && detail != null) {
        // The opened card through the first commit's card dialog (app.mail.ContentLambda kind 2): closing, done,
        // the edit (app.ui.compose2.ScreenLambda kind 9), a label toggle and a move (CardSelectCallback kinds 0 and 1), archive, delete.
        app.mail.ContentLambda(
            CategoriesEvents(card), detail.labels as List<*>, detail.stacks, detail.canEdit, state.busy,
            dm.a_2 { b4.j0_2(1, viewModel).invoke(null) },
            dm.a_2 { CardActionCallback(viewModel, session, card, 1).invoke() },
            app.ui.compose2.ScreenLambda(viewModel, session, card, 9),
            object : dm.c_2 { override fun invoke(p1: Any?): Any? = CardSelectCallback(viewModel, session, card, 0).invoke(p1) },
            object : dm.c_2 { override fun invoke(p1: Any?): Any? = CardSelectCallback(viewModel, session, card, 1).invoke(p1) },
            dm.a_2 { CardActionCallback(viewModel, session, card, 2).invoke() },
            dm.a_2 { CardActionCallback(viewModel, session, card, 0).invoke() },
            0,
        ).invoke(currentComposer, 0)
    }
}

/** A dialog asking for a title; blank titles cannot be confirmed. */
@Composable
private fun TitleDialog(heading: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    var title by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(heading) },
        text = { OutlinedTextField(value = title, onValueChange = { title = it }, singleLine = true, label = { Text("Название") }) },
        confirmButton = { TextButton(onClick = { onConfirm(title.trim()) }, enabled = title.isNotBlank()) { Text("Создать") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
    )
}

/**
 * One stack: its title, its cards in order (tap opens a card, the box marks it done) and, when
 * the board can be edited, a button to add a card. Callbacks arrive untyped from compiled callers.
 */
@Composable
@JvmName("DeckStackView")
fun StackRow(stack: DeckStack, canEdit: Boolean, onCardClick: Any?, onCardDone: Any?, onAddCard: Any?) {
    @Suppress("UNCHECKED_CAST")
    val openCard = onCardClick as (Any?) -> Any?
    @Suppress("UNCHECKED_CAST")
    val markDone = onCardDone as (Any?) -> Any?
    @Suppress("UNCHECKED_CAST")
    val addCard = onAddCard as () -> Any?
    Column(
        modifier = Modifier
            .width(280.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFFF2F4F7))
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(stack.title, style = MaterialTheme.typography.titleSmall)
        stack.cards.forEach { card ->
            Card(modifier = Modifier.fillMaxWidth().clickable { openCard(card) }) {
                Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = card.done, onCheckedChange = { markDone(card) }, enabled = canEdit)
                    Column(modifier = Modifier.weight(1f)) {
                        Text(card.title, style = MaterialTheme.typography.bodyMedium)
                        if (card.labels.isNotEmpty()) {
                            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) { card.labels.forEach { DeckLabelContent(it) } }
                        }
                        card.dueDate?.let { Text(it.substringBefore('T'), style = MaterialTheme.typography.labelSmall) }
                    }
                }
            }
        }
        if (canEdit) {
            TextButton(onClick = { addCard() }) { Text("+ Карточка") }
        }
    }
}

/** A label as a small chip in its colour. */
@Composable
fun DeckLabelContent(label: DeckLabel) {
    val color = parseHexColor(label.color) ?: Color.LightGray
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color.copy(alpha = 0.3f))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    ) {
        Text(label.title, style = MaterialTheme.typography.labelSmall)
    }
}

/** The label of a button that clears its state (app.ui4.ComposeContentLambda kind 2), which closes what it shows: the app's close word. */
@JvmField
val dateChipLambda: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { app.ui.compose2.ActionButtonContent(7)(this) }

/**
 * A card's details (app.mail.ContentLambda kind 2): its title, description and due date as fields saved through
 * [onSave], the board's [labels] as chips toggled by [onLabelClick], the other [stacks] to move it to, done,
 * archive and delete; the controls are off unless [canEdit] and while [busy].
 */
@Suppress("UNCHECKED_CAST")
fun CardDetailsDialog(
    events: CategoriesEvents, labels: List<*>, stacks: List<*>, canEdit: Boolean, busy: Boolean, onDismiss: () -> Any?,
    onToggleDone: () -> Any?, onSave: (Any?, Any?, Any?) -> Any?, onLabelClick: (Any?) -> Any?, onMove: (Any?) -> Any?,
    onArchive: () -> Any?, onDelete: () -> Any?, composer: Composer, changed: Int,
) = (@Composable {
    CardDetails(events, labels, stacks, canEdit, busy, onDismiss, onToggleDone, onSave, onLabelClick, onMove, onArchive, onDelete)
} as Function2<Composer, Int, Unit>).invoke(composer, changed)

/** CardDetailsDialog's body: compiled Java calls the dialog with a single changed int, which twelve parameters don't have. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CardDetails(
    events: CategoriesEvents, labels: List<*>, stacks: List<*>, canEdit: Boolean, busy: Boolean, onDismiss: () -> Any?,
    onToggleDone: () -> Any?, onSave: (Any?, Any?, Any?) -> Any?, onLabelClick: (Any?) -> Any?, onMove: (Any?) -> Any?,
    onArchive: () -> Any?, onDelete: () -> Any?,
) {
    val card = events.card
    val enabled = canEdit && !busy
    var title by remember(card) { mutableStateOf(card.title) }
    var description by remember(card) { mutableStateOf(card.description) }
    var dueDate by remember(card) { mutableStateOf(card.dueDate.orEmpty()) }
    AlertDialog(
        onDismissRequest = { onDismiss() },
        text = {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item { OutlinedTextField(title, { title = it }, enabled = enabled, label = { Text("Название") }) }
                item { OutlinedTextField(description, { description = it }, enabled = enabled, label = { Text("Описание") }) }
                item { OutlinedTextField(dueDate, { dueDate = it }, enabled = enabled, label = { Text("Срок") }) }
                if (card.assignedUsers.isNotEmpty()) item { Text("Назначено: " + card.assignedUsers.joinToString(), style = MaterialTheme.typography.bodySmall) }
                @Suppress("UNCHECKED_CAST")
                item { FlowRow { LabelChipsContent(labels as List<DeckLabel>, card, enabled, false) { onLabelClick(it) }.invoke(this) } }
                @Suppress("UNCHECKED_CAST")
                items((stacks as List<DeckStack>).filter { it.id != card.stackId }) { stack ->
                    TextButton(onClick = { onMove(stack.id) }, enabled = enabled) { Text(stack.title) }
                }
                item {
                    Row {
                        TextButton(onClick = { onToggleDone() }, enabled = enabled) { Text(if (card.done) "Не выполнено" else "Выполнено") }
                        TextButton(onClick = { onArchive() }, enabled = enabled) { Text("В архив") }
                        TextButton(onClick = { onDelete() }, enabled = enabled) { Text(stringResource(R.string.nc_delete)) }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onSave(title, description, dueDate.ifBlank { null }) }, enabled = enabled) { Text(stringResource(R.string.save)) }
        },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.close)) } },
    )
}
