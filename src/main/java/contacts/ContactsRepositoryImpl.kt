package contacts

import ru.pelrotra.talk.api.NcApiCoroutines

/** The contacts search's server side (TalkSuspendAction kind 7 searches through [ncApiCoroutines]). */
class ContactsRepositoryImpl(val ncApiCoroutines: NcApiCoroutines)
