package ru.pelrotra.talk.models.json.opengraph

/** A resolved link: its OpenGraph preview, if the server has one. */
data class Reference(
    var referenceId: String? = null,
    var openGraphObject: OpenGraphObject? = null,
)

/** The preview of a link: title, description, link and thumbnail. */
data class OpenGraphObject(
    var id: String? = null,
    var name: String? = null,
    var description: String? = null,
    var thumb: String? = null,
    var link: String? = null,
)

/** GET /ocs/v2.php/references/resolve: the resolved links by their URL. */
data class ReferenceOverall(var ocs: ReferenceOcs? = null)

data class ReferenceOcs(var data: ReferenceData? = null)

data class ReferenceData(var references: Map<String, Reference>? = null)
