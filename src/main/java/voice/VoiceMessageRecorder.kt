package voice

import ru.pelrotra.talk.chat.ChatActivity

/** Records a voice message for the chat [voiceMessageInterface], following its view model's recording state. */
class VoiceMessageRecorder(val voiceMessageInterface: ChatActivity)
