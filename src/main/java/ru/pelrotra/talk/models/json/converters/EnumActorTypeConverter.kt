package ru.pelrotra.talk.models.json.converters

import ru.pelrotra.talk.models.json.participants.Participant.ActorType

/** Actor types to and from the strings the server uses. */
class EnumActorTypeConverter {
    fun convertToString(value: ActorType?): String = value?.value ?: ""

    fun getFromString(value: String?): ActorType = ActorType.entries.firstOrNull { it.value == value } ?: ActorType.DUMMY
}
