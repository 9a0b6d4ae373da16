package ru.pelrotra.talk.models.json.autocomplete

import ru.pelrotra.talk.models.SerializableCreator
import ru.pelrotra.talk.models.SerializableParcel
import ru.pelrotra.talk.models.json.generic.GenericMeta

/** A contact suggestion: its id, shown name and where it comes from (users, groups, emails, ...). */
data class AutocompleteUser(
    var id: String? = null,
    var label: String? = null,
    var source: String? = null,
) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(AutocompleteUser::class.java)
    }
}

/** GET core/autocomplete/get. */
data class AutocompleteOverall(var ocs: AutocompleteOCS? = null)

data class AutocompleteOCS(
    var meta: GenericMeta? = null,
    var data: List<AutocompleteUser>? = null,
)
