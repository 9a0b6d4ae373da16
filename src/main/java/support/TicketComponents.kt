/*
 * Builds the support screens in Compose: a home list of tickets grouped into status sections, a
 * full-screen chat dialog for one ticket, and dialogs for creating a ticket and sending a
 * complaint. supportScreen collects SupportViewModel state and passes plain values and callbacks
 * down to the stateless composables. Those callbacks either write into the view model's state flow
 * directly or launch work on viewModelScope with Dispatchers.IO. Opening, sending and complaining
 * all wait until viewModel.config is loaded and do nothing before that. The TicketComponents
 * object exposes the same composables as static functions that take an explicit Composer and
 * untyped callbacks.
 */
package support

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.auth.AuthSession
import coil.compose.AsyncImage
import app.ui.compose2.Palette as AppColors
import ui.PrimaryButton
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Header fill for the New section in TicketSection; ClosedStatusColor fills the Closed header,
 * while Progress uses the palette's AccentSoft.
 */
private val NewStatusColor = Color(0xFFDEF9F8)
private val ClosedStatusColor = Color(0xFFF5F5F5)
/**
 * Shared fill for text fields and pending-file chips, so the inputs and the chips match.
 */
private val FieldBackground = Color(0xFFFDFDFD)
/**
 * Twelve entries, which EmojiPicker splits into two rows of six; changing the count changes the
 * number and fill of those rows.
 */
private val ReactionEmojis = listOf("😀", "😂", "😍", "👍", "🙏", "🔥", "❤️", "🎉", "😢", "👏", "✅", "🤔")

/**
 * One tappable pill per attachment inside a message bubble: the name on the left and, on the
 * right, either a spinner while that attachment downloads or its size.
 */
@Composable
private fun AttachmentRow(attachment: SupportAttachment, loading: Boolean, onClick: () -> Unit) {
    // The clip comes before background and clickable, so the fill and the ripple follow the pill
    // shape; the padding after clickable puts the inner margin inside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(Color.White.copy(alpha = 0.6f))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name only the width the size label leaves, so the label stays
        // visible and a long name is cut to one line with an ellipsis.
        Text(
            text = attachment.name,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        // MessageBubble computes loading by matching the attachment id against the id being
        // downloaded, and the spinner takes the place of the size label.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = AppColors.Accent,
                strokeWidth = 2.dp,
            )
        } else {
            // A null or negative size yields an empty sizeText, and the check below then draws no
            // size label at all.
            val size = attachment.size
            // Human-readable size in bytes, kilobytes or megabytes
            val sizeText = if (size != null && size >= 0L) {
                // Units step at 1024 and 1048576 bytes: 500 gives "500 Б", 1536 gives "1 КБ"
                // because the division is integer, and 3500000 gives "3.3 МБ".
                when {
                    size < 1024L -> "$size Б"
                    // Locale.US keeps the decimal point as "." whatever the device locale, so 3.34
                    // MB never prints as "3,3".
                    size < 1048576L -> "${size / 1024} КБ"
                    else -> String.format(Locale.US, "%.1f МБ", size / 1048576.0)
                }
            } else {
                ""
            }
            // Skips the label for the empty string produced when the size is missing or negative.
            if (!sizeText.isBlank()) {
                Text(
                    text = sizeText,
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * The chat's reply bar: an emoji button, the text field and an attach button in one pill, plus a
 * round send button. The caller owns the text, and only the emoji toggle is kept here.
 */
@Composable
private fun MessageInputBar(
    user: AuthSession,
    text: String,
    onTextChange: (String) -> Unit,
    sending: Boolean,
    canSend: Boolean,
    onAttachClick: () -> Unit,
    onSendClick: () -> Unit,
    modifier: Modifier,
) {
    // Toggled by the smiley button and cleared by the picker once an emoji is picked; it is not
    // keyed to anything, so it stays as it was across text changes.
    var showEmojis by remember { mutableStateOf(false) }
    // Stripping trailing slashes keeps a server URL that ends in "/" from producing "//" before
    // the image path.
    val baseUrl = user.serverUrl.trimEnd('/')
    // Remembered per baseUrl, so the URL builder is rebuilt only when the server changes;
    // AsyncImage then loads every icon of the bar from that server.
    val iconUrl: (String) -> String = remember(baseUrl) { { name -> "$baseUrl/apps/f7support/img/$name" } }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // A picked emoji goes to the end of the text, not at the cursor: "Hi" plus "👍" becomes
        // "Hi👍".
        EmojiPicker(
            visible = showEmojis,
            onDismiss = { showEmojis = false },
            onSelect = { emoji -> onTextChange(text + emoji) },
        )
        // The pill takes all the width the 48dp send button leaves.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The pill draws the only visible outline and fill; the inner text field's borders and
            // container are made transparent so two outlines don't stack.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 48.dp)
                    .clip(RoundedCornerShape(100.dp))
                    .background(FieldBackground)
                    .border(1.dp, AppColors.InputBorder, RoundedCornerShape(100.dp))
                    .padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Disabled while sending, like the field and the attach button, so a send cannot
                // be edited once it has started.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable(enabled = !sending) { showEmojis = !showEmojis },
                    contentAlignment = Alignment.Center,
                ) {
                    AsyncImage(
                        model = iconUrl("smile-icon-black.svg"),
                        contentDescription = "Смайлики",
                        modifier = Modifier.size(20.dp),
                    )
                }
                // Grows from one to four lines and scrolls inside after that; the pill's
                // heightIn(min = 48dp) keeps the bar at least as tall as the send button.
                OutlinedTextField(
                    value = text,
                    onValueChange = onTextChange,
                    modifier = Modifier.weight(1f),
                    enabled = !sending,
                    placeholder = { Text("Сообщение") },
                    maxLines = 4,
                    minLines = 1,
                    shape = RoundedCornerShape(100.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = AppColors.Accent,
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent,
                        disabledBorderColor = Color.Transparent,
                    ),
                )
                // Calls onAttachClick directly; the caller decides which file picker to launch.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable(enabled = !sending, onClick = onAttachClick),
                    contentAlignment = Alignment.Center,
                ) {
                    AsyncImage(
                        model = iconUrl("paramrts-black.svg"),
                        contentDescription = "Вложение",
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
            // Tappable only when canSend is true and no send is running; the gradient is clipped
            // to a circle, so the button keeps its round shape while it is disabled.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(
                        Brush.linearGradient(listOf(AppColors.GradientStart, AppColors.GradientEnd)),
                        CircleShape,
                    )
                    .clickable(enabled = canSend && !sending, onClick = onSendClick),
                contentAlignment = Alignment.Center,
            ) {
                // The spinner replaces the arrow icon for the whole send, and the click is
                // disabled at the same time.
                if (sending) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = AppColors.OnAccent,
                        strokeWidth = 2.dp,
                    )
                } else {
                    AsyncImage(
                        model = iconUrl("chevron-up-icon-white.svg"),
                        contentDescription = "Отправить",
                        modifier = Modifier.size(18.dp),
                    )
                }
            }
        }
    }
}

/**
 * A full-screen dialog for one ticket: a header with the topic and the complaint and close
 * buttons, the subject when shown, the message list, and, only when editable, the pending files
 * and the reply bar. The draft text lives here; files, sending and download state come from the
 * caller.
 */
@Composable
fun TicketDetailsContent(
    user: AuthSession,
    ticket: SupportTicket,
    messages: List<SupportMessageDto>,
    editable: Boolean,
    showPlaceholder: Boolean,
    pendingFiles: List<SupportPendingFile>,
    selected: Long?,
    onDismiss: () -> Unit,
    onSend: (String) -> Unit,
    onPickFiles: () -> Unit,
    onRemoveFile: (SupportPendingFile) -> Unit,
    onAttachmentClick: (SupportAttachment) -> Unit,
    onComplaintClick: () -> Unit,
) {
    // The draft is keyed on ticket.id, so opening another ticket starts with an empty draft while
    // the same ticket keeps its text across recompositions.
    var reaction by remember(ticket.id) { mutableStateOf("") }
    val listState = rememberLazyListState()
    // Keyed on the message count, so it runs on first show and whenever messages are added or
    // removed, jumping to the newest; an edit that keeps the count does not scroll.
    LaunchedEffect(messages.size) {
        // Guards the empty list, where messages.size - 1 would be -1.
        if (messages.isNotEmpty()) {
            listState.animateScrollToItem(messages.size - 1)
        }
    }
    // Compares the raw status text with the literal "Новый", not statusType(); tickets whose
    // status reads exactly that never show a subject line, and a subject of only spaces trims to
    // "" and is hidden below.
    val ticketTitle = if (ticket.status != "Новый") ticket.subject.trim() else ""

    // usePlatformDefaultWidth = false lets the Surface fill the whole screen instead of the
    // platform's dialog width; back or an outside tap calls onDismiss, the same as the close
    // button.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Тема: " + ticket.topic,
                        modifier = Modifier.weight(1f),
                        color = AppColors.TextPrimary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    IconButton(onClick = onComplaintClick) { Text("⚠") }
                    IconButton(onClick = onDismiss) { Text("✕") }
                }
                if (ticketTitle.isNotBlank()) {
                    Text(
                        text = ticketTitle,
                        color = AppColors.TextSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // weight(1f) gives the list all the height between the header and the input, so
                // the reply bar stays pinned to the bottom.
                LazyColumn(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    state = listState,
                ) {
                    // selected is handed on as downloadingId, so only the attachment being
                    // downloaded shows a spinner.
                    items(messages) { message ->
                        MessageBubble(message, selected, onAttachmentClick)
                    }
                }
                // A read-only ticket shows neither the pending files nor the reply bar.
                if (editable) {
                    PendingFilesRow(pendingFiles, onRemoveFile, Modifier.padding(vertical = 8.dp))
                    // canSend is true when the draft has non-blank text or files are pending, so a
                    // files-only message can go out with an empty draft; onSendClick clears the
                    // draft right after handing it to onSend.
                    MessageInputBar(
                        user = user,
                        text = reaction,
                        onTextChange = { reaction = it },
                        sending = showPlaceholder,
                        canSend = reaction.isNotBlank() || pendingFiles.isNotEmpty(),
                        onAttachClick = onPickFiles,
                        onSendClick = {
                            onSend(reaction)
                            reaction = ""
                        },
                        modifier = Modifier,
                    )
                }
            }
        }
    }
}

/**
 * A single-field complaint form. Its text lives only while the dialog is composed, so reopening
 * starts empty, and nothing is trimmed or checked before onSubmit.
 */
@Composable
fun ComplaintDialog(submitting: Boolean, onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
    var text by remember { mutableStateOf("") }
    // While submitting, back and outside taps are ignored, so the dialog cannot close in the
    // middle of a send.
    Dialog(
        onDismissRequest = { if (!submitting) onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                DescriptionField(
                    value = text,
                    onValueChange = { text = it },
                    placeholder = "Опишите проблему (до 4000 символов)",
                    modifier = Modifier,
                    minLines = 4,
                )
                // The button stays tappable while submitting, but the guard turns the tap into a
                // no-op, so one complaint is handed on per submit.
                PrimaryButton("Отправить", { if (!submitting) onSubmit(text) }, Modifier.align(Alignment.End))
            }
        }
    }
}

/**
 * The description field of the new-ticket form, with an attach button laid over its bottom-end
 * corner.
 */
@Composable
internal fun DescriptionInput(
    text: String,
    onTextChange: (String) -> Unit,
    onAttachClick: () -> Unit,
    modifier: Modifier,
    minLines: Int,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // The padding pulls the field's end and bottom edges in by 44dp and 36dp, making room for
        // the 36dp button placed 10dp from the box's bottom-end corner.
        DescriptionField(
            value = text,
            onValueChange = onTextChange,
            placeholder = "Опишите проблему (до 4000 символов)",
            modifier = Modifier.fillMaxWidth().padding(end = 44.dp, bottom = 36.dp),
            minLines = minLines,
        )
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 10.dp, bottom = 10.dp)
                .size(36.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onAttachClick),
            contentAlignment = Alignment.Center,
        ) {
            Text("📎", fontSize = 18.sp)
        }
    }
}

/**
 * The new-ticket form. Subject and description are local, while pending files come from the
 * caller, because they are filled by an activity-result launcher outside this dialog.
 */
@Composable
fun CreateTicketDialog(
    submitting: Boolean,
    pendingFiles: List<SupportPendingFile>,
    onDismiss: () -> Unit,
    onPickFiles: () -> Unit,
    onRemoveFile: (SupportPendingFile) -> Unit,
    onSubmit: (String, String) -> Unit,
) {
    // Both fields reset whenever the dialog leaves composition, so a reopened form is blank.
    var subject by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    // Like the complaint dialog, it ignores back and outside taps while submitting.
    Dialog(
        onDismissRequest = { if (!submitting) onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color.White,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                DescriptionField(
                    value = subject,
                    onValueChange = { subject = it },
                    placeholder = "Тема",
                    modifier = Modifier,
                    singleLine = true,
                )
                // Positional arguments: the last one is minLines, so the description starts five
                // lines tall.
                DescriptionInput(description, { description = it }, onPickFiles, Modifier, 5)
                PendingFilesRow(pendingFiles, onRemoveFile, Modifier)
                // Passes subject and description exactly as typed, which may be empty; the only
                // guard is the submitting flag.
                PrimaryButton(
                    "Создать",
                    { if (!submitting) onSubmit(subject, description) },
                    Modifier.align(Alignment.End),
                )
            }
        }
    }
}

/**
 * A grid of emojis shown above the reply bar. It returns early when hidden, so it takes no space
 * then.
 */
@Composable
private fun EmojiPicker(visible: Boolean, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    if (!visible) return
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = AppColors.PopupBackground,
        shadowElevation = 4.dp,
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // chunked(6) turns the twelve emojis into two rows of six; a list of thirteen would
            // add a third row holding one, centred by SpaceEvenly.
            ReactionEmojis.chunked(6).forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    row.forEach { emoji ->
                        Text(
                            text = emoji,
                            fontSize = 22.sp,
                            modifier = Modifier.clickable {
                                // onSelect runs before onDismiss, so the emoji is appended first
                                // and the picker then closes; each opening inserts one emoji.
                                onSelect(emoji)
                                onDismiss()
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Chips for files picked but not yet sent; each chip's close button hands that file back to
 * onRemove.
 */
@Composable
internal fun PendingFilesRow(
    files: List<SupportPendingFile>,
    onRemove: (SupportPendingFile) -> Unit,
    modifier: Modifier,
) {
    // An empty list draws nothing, so the modifier's padding does not leave an empty gap.
    if (files.isEmpty()) return
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Chips share one row that does not scroll or wrap; each name is capped at 200dp and ends
        // in an ellipsis.
        files.forEach { file ->
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(100.dp))
                    .background(FieldBackground)
                    .border(1.dp, AppColors.Border, RoundedCornerShape(100.dp))
                    .padding(start = 12.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = file.fileName,
                    modifier = Modifier.widthIn(max = 200.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
                IconButton(onClick = { onRemove(file) }) {
                    Text("✕")
                }
            }
        }
    }
}

/**
 * The home screen with two layouts chosen by hasTickets: when empty, a centred illustration,
 * title, hint and create button; otherwise the same block left-aligned, followed by the status
 * sections. The whole column scrolls as one.
 */
@Composable
fun SupportHomeContent(
    serverUrl: String,
    isAdmin: Boolean,
    ticketsByStatus: LinkedHashMap<TicketStatus, List<SupportTicket>>,
    hasTickets: Boolean,
    onCreateClick: () -> Unit,
    onTicketClick: (SupportTicket) -> Unit,
    modifier: Modifier,
) {
    // Trailing slashes are stripped so the illustration path gets a single separator.
    val baseUrl = serverUrl.trimEnd('/')
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = if (hasTickets) Arrangement.Top else Arrangement.Center,
        horizontalAlignment = if (hasTickets) Alignment.Start else Alignment.CenterHorizontally,
    ) {
        // The illustration appears only in the empty layout; a null contentDescription marks it as
        // decorative for accessibility services.
        if (!hasTickets) {
            AsyncImage(
                model = "$baseUrl/apps/f7support/img/app.svg",
                contentDescription = null,
                modifier = Modifier.width(77.dp).padding(bottom = 20.dp),
                contentScale = ContentScale.Fit,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = if (hasTickets) Alignment.Start else Alignment.CenterHorizontally,
        ) {
            // isAdmin switches between the all-tickets and my-tickets titles; alignment follows
            // the layout mode.
            Text(
                text = if (isAdmin) "Все запросы" else "Мои запросы",
                color = AppColors.TextPrimary,
                textAlign = if (hasTickets) TextAlign.Start else TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall.copy(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp,
                ),
            )
            // The admin hint differs from the user hint; both explain that tapping a ticket opens
            // its chat.
            Text(
                text = if (isAdmin) {
                    "Режим администратора поддержки: видны все обращения с этого Pelrotra. Нажмите на запрос, чтобы открыть чат."
                } else {
                    "Нажмите на запрос, чтобы открыть чат. Закройте окно чата, чтобы выбрать другой запрос."
                },
                color = Color(0xFF888888),
                textAlign = if (hasTickets) TextAlign.Start else TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp,
                ),
            )
            PrimaryButton(
                "Создать",
                onCreateClick,
                Modifier.align(if (hasTickets) Alignment.Start else Alignment.CenterHorizontally),
            )
        }
        // The spacer sets the sections apart from the header block, and both appear only when
        // there are tickets.
        if (hasTickets) {
            Spacer(Modifier.height(16.dp))
            TicketSections(ticketsByStatus, isAdmin, onTicketClick)
        }
    }
}

/**
 * Draws one section per TicketStatus entry in enum order, not in the map's order; a status missing
 * from the map gets an empty list and shows its placeholder, so all three sections always appear.
 */
@Composable
private fun TicketSections(
    ticketsByStatus: LinkedHashMap<TicketStatus, List<SupportTicket>>,
    isAdmin: Boolean,
    onTicketClick: (SupportTicket) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Iterating entries instead of map keys means callers cannot hide or reorder sections
        // through the map.
        TicketStatus.entries.forEach { status ->
            TicketSection(status, ticketsByStatus[status] ?: emptyList(), isAdmin, onTicketClick)
        }
    }
}

@Composable
private fun TicketSection(
    status: TicketStatus,
    tickets: List<SupportTicket>,
    isAdmin: Boolean,
    onTicketClick: (SupportTicket) -> Unit,
) {
    // The when has no else branch, so a new TicketStatus entry stops this from compiling until it
    // gets a colour; TicketCard has the same rule.
    val headerColor = when (status) {
        TicketStatus.New -> NewStatusColor
        TicketStatus.Progress -> AppColors.AccentSoft
        TicketStatus.Closed -> ClosedStatusColor
    }
    // Clipping the column rounds the header's top corners and also bounds the cards drawn below
    // it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerColor)
                .padding(horizontal = 14.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = status.title,
                color = AppColors.TextPrimary,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
        // An empty section shows a placeholder text instead of cards.
        if (tickets.isEmpty()) {
            Text(
                text = "Нет обращений",
                modifier = Modifier.padding(16.dp),
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            // A plain column: the home screen scrolls as a whole, and a lazy list inside it would be
            // measured with an unbounded height.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each card's click lambda captures its own ticket, so onTicketClick receives the
                // tapped one.
                tickets.forEach { ticket ->
                    TicketCard(ticket, isAdmin, { onTicketClick(ticket) }, Modifier)
                }
            }
        }
    }
}

/**
 * One chat message. Other people's messages get an author row above the bubble; the bubble is
 * placed at the end for own messages and at the start for others; inside are the text, the
 * attachments and a footer with read marks for own messages and the time.
 */
@Composable
internal fun MessageBubble(
    message: SupportMessageDto,
    downloadingId: Long?,
    onAttachmentClick: (SupportAttachment) -> Unit,
) {
    val mine = message.isMine
    // bubbleAlignment positions the bubble in the Box below, while the column's
    // horizontalAlignment positions the author row.
    val bubbleAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
    ) {
        // Only other people's messages show a name; own messages show none.
        if (!mine) {
            Row(
                modifier = Modifier.padding(bottom = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed-text badge, not a picture, so every author shows the same badge.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(AppColors.AccentSoft),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "F7",
                        color = AppColors.Accent,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Text(
                    text = message.authorName,
                    color = Color(0xFF808080),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = bubbleAlignment,
        ) {
            // The bubble is always 88% of the row width, not the width of its text: a 360dp row
            // gives a 316.8dp bubble even for one word.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.88f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColors.BubbleBackground)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                // After trimming, a blank text or a lone "." hides the text, so an attachment-only
                // bubble shows just its files and footer.
                val text = message.text.trim()
                // A lone "." is sent as the body of attachment-only messages
                if (!text.isBlank() && text != ".") {
                    Text(
                        text = text,
                        color = AppColors.TextPrimary,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 20.sp,
                        ),
                    )
                }
                // A null downloadingId matches no attachment; otherwise only the attachment with
                // an equal attachmentId shows the spinner.
                message.attachments.forEach { attachment ->
                    AttachmentRow(
                        attachment = attachment,
                        loading = downloadingId != null && downloadingId == attachment.attachmentId,
                        onClick = { onAttachmentClick(attachment) },
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Read marks appear only on own messages: two ticks when isRead, one
                    // otherwise.
                    if (mine) {
                        Text(
                            text = if (message.isRead) "✓✓" else "✓",
                            modifier = Modifier.padding(end = 4.dp),
                            color = AppColors.TextSecondary,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    // Times are read with Instant.parse and shown as 24-hour HH:mm in the device
                    // zone; a string it rejects, such as one without a zone or offset, becomes ""
                    // through runCatching instead of throwing.
                    val createdAt = message.createdAt
                    val time = if (!createdAt.isBlank()) {
                        runCatching { Instant.parse(createdAt) }.getOrNull()
                            ?.atZone(ZoneId.systemDefault())
                            ?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""
                    } else {
                        ""
                    }
                    Text(
                        text = time,
                        color = AppColors.TextSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

/**
 * The outlined field shared by the forms, with the app's field fill and a border that does not
 * change colour on focus.
 */
@Composable
internal fun DescriptionField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier,
    singleLine: Boolean = false,
    minLines: Int = 1,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(placeholder) },
        singleLine = singleLine,
        minLines = if (singleLine) 1 else minLines,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = FieldBackground,
            unfocusedContainerColor = FieldBackground,
            focusedBorderColor = AppColors.Border,
            unfocusedBorderColor = AppColors.Border,
        ),
    )
}

/**
 * A card in a status section: a header with the topic and a status pill, the ticket number, the
 * last message preview with an unread dot, and a footer with the client name for admins and the
 * update date.
 */
@Composable
fun TicketCard(ticket: SupportTicket, isAdmin: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // The pill colour comes from statusType(), while its label is the raw status text, so both
    // come from the same ticket but through different fields.
    val statusColor = when (ticket.statusType()) {
        TicketStatus.New -> AppColors.StatusNew
        TicketStatus.Progress -> AppColors.StatusProgress
        TicketStatus.Closed -> AppColors.StatusClosed
    }
    // The clip comes before background and border, so both follow the 8dp corners; the padding
    // after clickable keeps the whole card tappable.
    Column(
        modifier = modifier
            .shadow(0.dp, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .border(1.dp, AppColors.Border, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(AppColors.CardHeader)
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Тема: " + ticket.topic,
                modifier = Modifier.weight(1f),
                color = AppColors.TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            // A blank status still draws a pill, showing "—", so the header layout does not shift.
            Text(
                text = if (ticket.status.isBlank()) "—" else ticket.status,
                modifier = Modifier
                    .clip(RoundedCornerShape(100.dp))
                    .background(statusColor)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // A null number prints "#—"; a number of 42 prints "#42".
        Text(
            text = "#" + (ticket.number?.toString() ?: "—"),
            modifier = Modifier.padding(top = 6.dp),
            color = AppColors.TextSecondary,
            style = MaterialTheme.typography.labelSmall.copy(fontSize = 12.sp),
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A blank last message shows a placeholder in a lighter grey, so an empty preview is
            // not mistaken for real text.
            val lastMessage = ticket.lastMessage
            Text(
                text = if (lastMessage.isBlank()) "Текст последнего сообщения…" else lastMessage,
                modifier = Modifier.weight(1f),
                color = if (lastMessage.isBlank()) Color(0xFF999999) else AppColors.TextSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp),
            )
            // An 8dp accent dot marks unread tickets; the top padding lines it up with the first
            // line of the preview.
            if (ticket.unread) {
                Box(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(AppColors.Accent),
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The client name is shown only to admins and only when it is non-blank; otherwise the
            // Spacer still pushes the date to the end.
            if (isAdmin && !ticket.clientName.isBlank()) {
                Text(
                    text = "Клиент: " + ticket.clientName,
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF606060),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            } else {
                Spacer(Modifier.weight(1f))
            }
            // The date pill is hidden when formatTicketDate returns "" for a blank or unreadable
            // value.
            val updated = formatTicketDate(ticket.updatedAt)
            if (!updated.isBlank()) {
                Text(
                    text = updated,
                    modifier = Modifier
                        .clip(RoundedCornerShape(100.dp))
                        .background(AppColors.CardHeader)
                        .padding(horizontal = 10.dp, vertical = 2.dp),
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/** Formats an ISO instant as "day month, HH:mm" with the Russian month name, or "" if it can't be parsed. */
private fun formatTicketDate(value: String): String {
    // A blank value skips parsing and goes straight to the empty result.
    if (!value.isBlank()) {
        // runCatching turns a parse failure into null, which also falls through to "".
        val instant = runCatching { Instant.parse(value) }.getOrNull()
        if (instant != null) {
            // Uses the device's default zone, so one instant can show a different day or hour on
            // devices in other zones.
            val time = instant.atZone(ZoneId.systemDefault())
            // "MMMM" gives the month form used inside a date phrase; "LLLL" would give the
            // standalone form.
            val month = time.format(DateTimeFormatter.ofPattern("MMMM", Locale("ru")))
            val clock = time.format(DateTimeFormatter.ofPattern("HH:mm"))
            // dayOfMonth is an Int without padding, so the 3rd prints as "3", not "03"; the clock
            // is 24-hour HH:mm.
            return "${time.dayOfMonth} $month, $clock"
        }
    }
    return ""
}


/**
 * The support tab: the user's tickets by state (all tickets for support admins), a ticket's chat,
 * and the forms to open a ticket or complain about one. pendingTicket is a ticket number from a
 * link, opened once the settings are in; onSessionExpired runs when the server refuses the
 * account.
 */
@Composable
fun supportScreen(
    session: AuthSession,
    modifier: Modifier,
    reloadKey: Int,
    pendingTicket: String,
    onPendingTicketOpened: () -> Unit,
    onSessionExpired: () -> Unit,
) {
    // viewModel() returns the instance owned by the nearest ViewModelStoreOwner, so state and
    // coroutines on viewModelScope outlive recompositions and this composable.
    val viewModel: SupportViewModel = viewModel()
    // Every emission recomposes the screen; the values below read this snapshot, while the click
    // handlers read viewModel.config and viewModel.state.value at the moment of the click.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Restarts whenever session or reloadKey changes and cancels the run it replaces, so a caller
    // can force a reload by changing reloadKey; StickerLoadCoroutine runs on the IO dispatcher.
    LaunchedEffect(session, reloadKey) { withContext(Dispatchers.IO) { StickerLoadCoroutine(viewModel, session).invoke(this) } }
    // Waits until config is loaded, then opens the linked ticket and reports it; if the caller
    // keeps pendingTicket non-blank, a later config change opens it again.
    LaunchedEffect(pendingTicket, state.config) {
        if (pendingTicket.isNotBlank() && state.config != null) {
            viewModel.openTicket(session, pendingTicket)
            onPendingTicketOpened()
        }
    }
    // The view model outlives the sign-out this starts: the flag is cleared as it is handed on, or the next sign-in ends at once.
    LaunchedEffect(state.unauthorized) {
        // The flag is cleared before onSessionExpired is called, so the sign-out runs once per
        // refusal.
        if (state.unauthorized) {
            viewModel.uiState.update { it.copy(unauthorized = false) }
            onSessionExpired()
        }
    }
    // Each file picker gets its own launcher, which is registered once per composition; the
    // library keeps the latest callback, so recreating SupportUploadCallback on recomposition is
    // picked up.
    val pickForCreate = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents(), SupportUploadCallback(viewModel, context, 0))
    val pickForChat = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents(), SupportUploadCallback(viewModel, context, 1))
    // Remembered per view model and context, and called with an attachment when a bubble's file is
    // tapped.
    val download = remember(viewModel, context) { SupportUploadCallback(viewModel, context, 2) }
    // The map is rebuilt on every recomposition; its insertion order follows TicketStatus.entries,
    // and each status gets a list, even when it is empty.
    val byStatus = LinkedHashMap<TicketStatus, List<SupportTicket>>()
    // Each state's tickets with the latest activity first (MessageDateComparator)
    TicketStatus.entries.forEach { status -> byStatus[status] = state.tickets.filter { it.statusType() == status }.sortedWith(MessageDateComparator()) }

    Box(modifier = modifier) {
        // isAdmin is true only once config has loaded with the admin flag set, so admins see the
        // user layout until then.
        SupportHomeContent(
            session.serverUrl,
            state.config?.isSupportAdmin == true,
            byStatus,
            state.tickets.isNotEmpty(),
            { viewModel.setShowDetails(true) },
            { ticket ->
                val config = viewModel.config
                // Taps are ignored until config has loaded; openTicket runs in viewModelScope, so
                // leaving the screen does not cancel it.
                if (config != null) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) { openTicket(viewModel, ticket, config, ticket.ticketNumber, session) }
                }
            },
            Modifier.fillMaxSize(),
        )
        // The spinner shows only while the first list is loading; a reload over existing tickets
        // keeps the list without one.
        if (state.loading && state.tickets.isEmpty()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AppColors.Accent)
        }
        // An error takes precedence over the snackbar text, and neither shows while a chat is
        // open.
        val notice = state.error ?: state.snackbar
        if (notice != null && state.selectedTicket == null) {
            Text(
                text = notice,
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    // The chat dialog is shown whenever a ticket is selected in state, whether by a tap or by a
    // link.
    val ticket = state.selectedTicket
    if (ticket != null) {
        // editable is false while sending or for Closed tickets, which hides the reply bar; the
        // bar's spinner is driven by loading with no messages yet.
        TicketDetailsContent(
            session,
            ticket,
            state.messages,
            !state.sending && ticket.statusType() != TicketStatus.Closed,
            state.loading && state.messages.isEmpty(),
            state.chatPendingFiles,
            state.downloadingAttachmentId,
            {
                // Closing clears the selection, the messages, the chat's pending files and the
                // error, so the next chat starts empty; the create form's files stay.
                viewModel.mutableState.update { it.copy(
                    selectedTicket = null,
                    messages = emptyList(),
                    chatPendingFiles = emptyList(),
                    error = null,
                ) }
            },
            { text ->
                val config = viewModel.config
                // Without loaded config, a send is dropped and the draft is still cleared by the
                // input bar.
                if (config != null) {
                    // The files are read from current state at tap time, not from the snapshot
                    // captured at composition.
                    val files = viewModel.state.value.chatPendingFiles
                    viewModel.viewModelScope.launch(Dispatchers.IO) { sendMessage(viewModel, config, ticket, text, files, session) }
                }
            },
            { pickForChat.launch("*/*") },
            { file ->
                viewModel.mutableState.update { current -> current.copy(chatPendingFiles = current.chatPendingFiles.filter { it.localId != file.localId }) }
            },
            { attachment -> download(attachment) },
            { viewModel.setRefreshing(true) },
        )
        // The complaint dialog can appear only inside an open chat, because it is nested under the
        // selected-ticket check.
        if (state.showComplaint) {
            ComplaintDialog(
                state.complaintSending,
                { viewModel.setRefreshing(false) },
                { text ->
                    val config = viewModel.config
                    if (config != null) {
                        // Uses the numeric number when present, otherwise the ticketNumber string,
                        // for the complaint subject.
                        val number = ticket.number?.toString() ?: ticket.ticketNumber
                        // complaintSending is set before the launch, so the dialog's guards block
                        // a second submit right away.
                        viewModel.mutableState.update { it.copy(complaintSending = true) }
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            // The complaint goes out through sendMessageCoroutine with a subject
                            // naming the ticket and no files; once that call returns, the flag is
                            // reset and the dialog hidden.
                            viewModel.sendMessageCoroutine(session, config, "Жалоба по запросу #$number", text, emptyList())
                            viewModel.mutableState.update { it.copy(complaintSending = false, showComplaint = false) }
                        }
                    }
                },
            )
        }
    }

    // The create form shows while showCreate is set, and uses the loading flag as its submitting
    // guard.
    if (state.showCreate) {
        CreateTicketDialog(
            state.loading,
            state.createPendingFiles,
            { viewModel.setShowDetails(false) },
            { pickForCreate.launch("*/*") },
            { file ->
                viewModel.mutableState.update { current -> current.copy(createPendingFiles = current.createPendingFiles.filter { it.localId != file.localId }) }
            },
            { subject, message ->
                val config = viewModel.config
                if (config != null) {
                    // The create form's files are read at submit time; the dialog is not closed
                    // here, so that depends on what sendMessageCoroutine does with showCreate.
                    val files = viewModel.state.value.createPendingFiles
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.sendMessageCoroutine(session, config, subject, message, files) }
                }
            },
        )
    }
}

/**
 * The support composables under the names the compiled callers use, callable with their
 * androidx.compose.runtime.Composer (Java and the Kotlin in app.board pass one explicitly). Callbacks arrive untyped and
 * are cast to the composables' parameter types.
 */
@Suppress("UNCHECKED_CAST")
object TicketComponents {
    /**
     * Calls the composable lambda as a function of Composer and Int, with the caller's composer
     * and 0, so the content runs inside the caller's composition; the wrappers' changed arguments
     * are not passed on.
     */
    private fun run(composer: androidx.compose.runtime.Composer, content: @Composable () -> Unit) {
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * Lists and callbacks are cast unchecked: a callback of the wrong function type fails at its
     * cast, while a list with the wrong element type fails only when an element is used.
     */
    @JvmStatic
    fun TicketDetailsContent(
        user: AuthSession, ticket: SupportTicket, messages: List<*>, editable: Boolean, showPlaceholder: Boolean,
        pendingFiles: List<*>, selected: Long?, onDismiss: Any?, onSend: Any?, onPickFiles: Any?, onRemoveFile: Any?,
        onAttachmentClick: Any?, onComplaintClick: Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = run(composer) {
        // The package-qualified name is needed, because inside this object the unqualified name
        // would resolve to this wrapper and call itself.
        support.TicketDetailsContent(
            user, ticket, messages as List<SupportMessageDto>, editable, showPlaceholder,
            pendingFiles as List<SupportPendingFile>, selected, onDismiss as () -> Unit, onSend as (String) -> Unit,
            onPickFiles as () -> Unit, onRemoveFile as (SupportPendingFile) -> Unit,
            onAttachmentClick as (SupportAttachment) -> Unit, onComplaintClick as () -> Unit,
        )
    }

    /** The home screen: tickets by state under the header. */
    @JvmStatic
    fun TicketListHeader(
        serverUrl: String, isAdmin: Boolean, ticketsByStatus: LinkedHashMap<*, *>, hasTickets: Boolean,
        onCreateClick: Any?, onTicketClick: Any?, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = run(composer) {
        // The map is cast without checks, so its keys must be TicketStatus values or lookups in
        // TicketSections find nothing.
        SupportHomeContent(
            serverUrl, isAdmin, ticketsByStatus as LinkedHashMap<TicketStatus, List<SupportTicket>>, hasTickets,
            onCreateClick as () -> Unit, onTicketClick as (SupportTicket) -> Unit, modifier,
        )
    }

    /** Every state's section of the tickets (TicketSections). */
    @JvmStatic
    fun TicketGroups(ticketsByStatus: LinkedHashMap<*, *>, isAdmin: Boolean, onTicketClick: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        run(composer) { TicketSections(ticketsByStatus as LinkedHashMap<TicketStatus, List<SupportTicket>>, isAdmin, onTicketClick as (SupportTicket) -> Unit) }

    /**
     * Draws one status section with the given tickets and colour rules.
     */
    @JvmStatic
    fun TicketGroupSection(
        status: TicketStatus, tickets: List<*>, isAdmin: Boolean, onTicketClick: Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = run(composer) { TicketSection(status, tickets as List<SupportTicket>, isAdmin, onTicketClick as (SupportTicket) -> Unit) }

    /** The reply bar of a ticket chat. */
    @JvmStatic
    fun ReplyComposer(
        user: AuthSession, text: String, onTextChange: Any?, sending: Boolean, canSend: Boolean,
        onAttachClick: Any?, onSendClick: Any?, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = run(composer) {
        // The same reply bar the chat uses; the caller has to hold the text and feed onTextChange
        // back into it.
        MessageInputBar(
            user, text, onTextChange as (String) -> Unit, sending, canSend,
            onAttachClick as () -> Unit, onSendClick as () -> Unit, modifier,
        )
    }

    /**
     * Delegates to ReplyComposer with the same arguments.
     */
    @JvmStatic
    fun MessageInput(
        user: AuthSession, text: String, onTextChange: Any?, sending: Boolean, canSend: Boolean,
        onAttachClick: Any?, onSendClick: Any?, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = ReplyComposer(user, text, onTextChange, sending, canSend, onAttachClick, onSendClick, modifier, composer, changed)

    /** A form field; defaultMask says which of singleLine and minLines were left out. */
    @JvmStatic
    fun HintLabel(
        value: String, onValueChange: Any?, placeholder: String, modifier: Modifier, singleLine: Boolean, minLines: Int,
        composer: androidx.compose.runtime.Composer, changed: Int, defaultMask: Int,
    ) = run(composer) {
        // Bit 16 drops the passed singleLine for false and bit 32 drops minLines for 1: a
        // defaultMask of 48 gives a multi-line field with a one-line minimum, while 0 uses both
        // arguments as passed.
        DescriptionField(
            value, onValueChange as (String) -> Unit, placeholder, modifier,
            if (defaultMask and 16 != 0) false else singleLine, if (defaultMask and 32 != 0) 1 else minLines,
        )
    }

    /** The message field of the new-ticket form, with its attach button. */
    @JvmStatic
    fun render(
        text: String, onTextChange: Any?, onAttachClick: Any?, modifier: Modifier, minLines: Int, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = run(composer) { DescriptionInput(text, onTextChange as (String) -> Unit, onAttachClick as () -> Unit, modifier, minLines) }

    /** The files picked for sending, each with a remove button. */
    @JvmStatic
    fun AttachmentList(files: List<*>?, onRemove: Any?, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) = run(composer) {
        // A null list becomes empty, and PendingFilesRow then draws nothing.
        PendingFilesRow((files ?: emptyList<Any>()) as List<SupportPendingFile>, onRemove as (SupportPendingFile) -> Unit, modifier)
    }

    /**
     * Same as AttachmentList, with the same arguments.
     */
    @JvmStatic
    fun AssigneeList(files: List<*>?, onRemove: Any?, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        AttachmentList(files, onRemove, modifier, composer, changed)

    /** The new-ticket form with its pending files. */
    @JvmStatic
    fun PendingFilesPanel(
        submitting: Boolean, pendingFiles: List<*>, onDismiss: Any?, onPickFiles: Any?, onRemoveFile: Any?, onSubmit: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = run(composer) {
        // The callbacks are cast to the form's exact types, so onSubmit must accept two strings:
        // the subject and the description.
        CreateTicketDialog(
            submitting, pendingFiles as List<SupportPendingFile>, onDismiss as () -> Unit, onPickFiles as () -> Unit,
            onRemoveFile as (SupportPendingFile) -> Unit, onSubmit as (String, String) -> Unit,
        )
    }

    /** The complaint dialog. */
    @JvmStatic
    fun SendButton(submitting: Boolean, onDismiss: Any?, onSubmit: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = run(composer) {
        // Shows ComplaintDialog, with the same guards while submitting.
        ComplaintDialog(submitting, onDismiss as () -> Unit, onSubmit as (String) -> Unit)
    }

    /** The emoji sheet of the ticket chat. */
    @JvmStatic
    fun ToggleRow(visible: Boolean, onDismiss: Any?, onSelect: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = run(composer) {
        // Shows the emoji grid, which draws nothing when visible is false.
        EmojiPicker(visible, onDismiss as () -> Unit, onSelect as (String) -> Unit)
    }

    /** An ISO instant as "day month, HH:mm", or "" when it cannot be read. */
    @JvmStatic
    fun formatDate(value: String): String = formatTicketDate(value)
}
