package app.talk

import app.account.SessionExpiredException
import app.auth.AuthSession
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.syncRoom(text: String, vm: RoomViewModel, session: AuthSession, token: String) {
    // Optimistic UI: пузырь появляется сразу со статусом «отправляется».
    // Временный messageId отрицательный, чтобы не пересечься с настоящими id.
    val tempId = -System.currentTimeMillis()
    val nowSec = System.currentTimeMillis() / 1000
    val optimistic = TalkMessage(
        id = tempId, actorDisplayName = "Вы", text = text,
        timestamp = nowSec, status = MessageStatus.SENDING,
    )
    vm.state.value = vm.state.value.copy(
        messages = vm.state.value.messages + optimistic,
        sending = true,
        error = null,
    )

    // Read after the optimistic update, which keeps replyToMessage. It is cleared only on success,
    // so a failed send keeps its reply target.
    val replyTo = vm.state.value.replyToMessage?.id
    val result = runCatching { session.sendMessage(token, text, replyTo) }
    if (result.isSuccess) {
        // После отправки перечитываем сообщения комнаты; если это не удалось,
        // просто убираем временное сообщение из текущего списка.
        val finalMessages = runCatching { session.getRecentMessages(token) }
            .getOrElse { vm.state.value.messages.filter { it.id != tempId } }
        // An empty refreshed list keeps the previous cursor instead of resetting it.
        val newLastId = finalMessages.maxOfOrNull { it.id } ?: vm.cursor
        vm.cursor = newLastId
        // With no repository, messages are shown but not cached.
        vm.repository?.saveMessages(token, finalMessages)
        vm.state.value = vm.state.value.copy(
            messages = finalMessages,
            sending = false,
            error = null,
            replyToMessage = null,
        )
        vm.markItem(token)
    }

    // Exactly one branch runs: exceptionOrNull is null only when isSuccess.
    val ex = result.exceptionOrNull()
    if (ex is CancellationException) throw ex
    if (ex != null) {
        // Помечаем временное сообщение как не отправленное, остальные сообщения остаются.
        val withFailed = vm.state.value.messages.map {
            // Only this call's bubble changes. Other pending bubbles keep their status.
            if (it.id == tempId) it.copy(status = MessageStatus.FAILED) else it
        }
        // unauthorized is set only here. The success copy leaves it as it was.
        vm.state.value = vm.state.value.copy(
            messages = withFailed,
            sending = false,
            error = ex.message,
            unauthorized = ex is SessionExpiredException,
        )
    }
}
