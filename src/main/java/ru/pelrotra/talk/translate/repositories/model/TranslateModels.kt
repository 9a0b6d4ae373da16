package ru.pelrotra.talk.translate.repositories.model

import ru.pelrotra.talk.models.SerializableCreator
import ru.pelrotra.talk.models.SerializableParcel
import ru.pelrotra.talk.models.json.generic.GenericMeta

/** A translation pair the server offers: source language and target language, with labels. */
data class Language(
    var from: String? = null,
    var fromLabel: String? = null,
    var to: String? = null,
    var toLabel: String? = null,
) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(Language::class.java)
    }
}

/** Data of the languages reply: whether the server detects the source language, and the pairs. */
data class LanguagesData(
    var languageDetection: Boolean? = null,
    var languages: List<Language>? = null,
) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(LanguagesData::class.java)
    }
}

data class LanguagesOCS(var meta: GenericMeta? = null, var data: LanguagesData? = null) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(LanguagesOCS::class.java)
    }
}

/** Body of /ocs/v2.php/translation/languages. */
data class LanguagesOverall(var ocs: LanguagesOCS? = null) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(LanguagesOverall::class.java)
    }
}

/** A translated text and the language it was detected in. */
data class TranslateData(var text: String? = null, var from: String? = null) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(TranslateData::class.java)
    }
}

data class TranslationsOCS(var meta: GenericMeta? = null, var data: TranslateData? = null)

/** Body of /ocs/v2.php/translation/translate. */
data class TranslationsOverall(var ocs: TranslationsOCS? = null)
