package app.talk.state

import androidx.lifecycle.ViewModel
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.json.opengraph.Reference

/** The link previews the server resolves (TalkSuspendAction kind 1 loads one through [referenceRepository]). */
class ReferenceViewModel(val referenceRepository: ReferenceRepository) : ViewModel()

class ReferenceRepository(private val ncApi: NcApi) {
    /** The server's preview of [url] for the account at [baseUrl]; throws when it has none. */
    suspend fun getReference(credentials: String?, baseUrl: String, url: String): Reference =
        ncApi.getReference(credentials, "$baseUrl/ocs/v2.php/references/resolve", url).ocs?.data?.references?.get(url)
            ?: throw NoSuchElementException("No preview of $url")
}
