package app.files

import app.auth.AuthSession

/**
 * Builds what the files screen needs to open a document in the office editor. The kind number is
 * only kept.
 */
class EffectChannel(@JvmField val kind: Int) {

    /**
     * The editor page of the file with this id on the session's server. No Collabora address is
     * given, so the editor loads the page with the server's session cookies.
     */
    fun openDocument(fileId: Long, session: AuthSession, name: String): OfficeEditorLaunch =
        OfficeEditorLaunch(
            url = session.serverUrl.trimEnd('/') + "/index.php/apps/richdocuments/index?fileId=" + fileId,
            title = name,
            username = session.username,
            password = session.appPassword,
            trustAllCerts = session.trustAllCerts,
            serverUrl = session.serverUrl,
            collaboraBaseUrl = "",
        )

    /** The same launch, for a file that was just created. */
    fun prepareEditorLaunch(fileId: Long, session: AuthSession, name: String): OfficeEditorLaunch =
        openDocument(fileId, session, name)
}
