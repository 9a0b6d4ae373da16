/*
 * Renders the new-chat form: a one-to-one/group switch, a group name field in group mode, member
 * search, chips for chosen members, and the create button. The sheet keeps no state of its own;
 * every value comes in as a parameter and every edit goes back out through a callback, so the
 * caller owns the mode, the texts, the selection and the busy flag. Search results appear only
 * when no search is running and the trimmed query has at least two characters. Tapping a chip or a
 * result goes through the same onMemberToggle, so the caller's toggle handles both adding and
 * removing.
 */
package app.talk

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.auth.AuthSession
import app.ui.compose2.Palette as AppColors
import app.ui.compose2.PrimaryButton

/**
 * Declared on ColumnScope, so it can only be called inside a column-like parent. FlowRow requires
 * the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ColumnScope.NewChatSheet(
    chatMode: ConversationType,
    groupName: String,
    onGroupNameChange: (String) -> Unit,
    query: String,
    onQueryChange: (String) -> Unit,
    selectedMembers: List<TalkUserCandidate>,
    isSearching: Boolean,
    searchResults: List<TalkUserCandidate>,
    onMemberToggle: (TalkUserCandidate) -> Unit,
    session: AuthSession,
    onCreate: () -> Unit,
    isBusy: Boolean,
    onSelect: (ConversationType) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Новый чат", style = MaterialTheme.typography.titleMedium)
        // Переключатель типа чата
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip compares chatMode on its own, so if chatMode is neither of the two values,
            // both chips stay unhighlighted.
            val isOneToOne = chatMode == ConversationType.ONE_TO_ONE
            // onSelect fires even when the chip is already selected, so the caller must accept a
            // repeated value.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(100.dp))
                    .background(if (isOneToOne) AppColors.chipSelected else AppColors.chipUnselected)
                    .clickable { onSelect(ConversationType.ONE_TO_ONE) }
                    .padding(horizontal = 16.dp, vertical = 10.dp)
            ) {
                Text("Личный", fontWeight = if (isOneToOne) FontWeight.SemiBold else FontWeight.Normal)
            }
            val isGroup = chatMode == ConversationType.GROUP
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(100.dp))
                    .background(if (isGroup) AppColors.chipSelected else AppColors.chipUnselected)
                    .clickable { onSelect(ConversationType.GROUP) }
                    .padding(horizontal = 16.dp, vertical = 10.dp)
            ) {
                Text("Группа", fontWeight = if (isGroup) FontWeight.SemiBold else FontWeight.Normal)
            }
        }

        // In one-to-one mode the field is hidden but not cleared, so whatever groupName the caller
        // holds is kept.
        if (chatMode == ConversationType.GROUP) {
            OutlinedTextField(
                value = groupName,
                onValueChange = onGroupNameChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Название группы") },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = AppColors.fieldBackground,
                    unfocusedContainerColor = AppColors.fieldBackground
                )
            )
        }
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Поиск участников") },
            singleLine = true,
            shape = RoundedCornerShape(24.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = AppColors.fieldBackground,
                unfocusedContainerColor = AppColors.fieldBackground
            )
        )

        // Every chip is drawn as selected, and tapping one calls onMemberToggle, which is how a
        // member is removed.
        if (selectedMembers.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                selectedMembers.forEach { member ->
                    InputChip(
                        selected = true,
                        onClick = { onMemberToggle(member) },
                        label = { Text(member.displayName) }
                    )
                }
            }
        }

        // The spinner takes priority: while isSearching is true the list is hidden even for a long
        // query. For example, " a " trims to one character and shows nothing, while "ab" shows the
        // list. The list has a fixed 180dp height and scrolls inside it.
        if (isSearching) {
            CircularProgressIndicator(color = AppColors.progress)
        } else if (query.trim().length >= 2) {
            // Результаты поиска показываем от двух символов запроса.
            LazyColumn(
                modifier = Modifier.height(180.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // A result is bold only if it equals an element of selectedMembers, because the
                // check uses the in operator.
                items(searchResults) { member ->
                    val isSelected = member in selectedMembers
                    Text(
                        member.displayName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onMemberToggle(member) }
                            .padding(vertical = 8.dp),
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                    )
                }
            }
        }

        // Every mode other than ONE_TO_ONE gets the group label.
        val buttonText = if (chatMode == ConversationType.ONE_TO_ONE) "Начать чат" else "Создать группу"
        // The group name is not checked here. A group with an empty name and one member still
        // enables the button.
        PrimaryButton(buttonText, onCreate, enabled = !isBusy && selectedMembers.isNotEmpty())
        Spacer(Modifier.height(16.dp))
    }
}
