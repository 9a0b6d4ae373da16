/*
 * Configures connection-related objects from mutable fields whose meaning depends on which
 * constructor was used. The two-argument constructor stores a MultiAdapter and a LocalBinding in
 * the untyped cipherSuites and tlsVersions fields and sets tls. The setters instead replace those
 * fields with copied string arrays. createSpec and build read the fields back through casts, so
 * each field must hold the type its reader expects. addAccount uses the stored LocalBinding and
 * blocking repository queries to choose one of three outcomes: schedule account removal, refresh
 * an existing user, or return a Bundle describing a new account.
 */
package app.sync2

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.auth.OneTimeLoginResult
import app.network.MultiAdapter
import app.ui.binding.LocalBinding
import app.util.MediaResource
import app.util4.NullChecks
import io.reactivex.Single
import parcel.Feature
import ru.pelrotra.talk.jobs.AccountRemovalWorker

class ConnectionSpecBuilder {
    /**
     * Holds either the MultiAdapter from the two-argument constructor or a copied array of cipher
     * suite names; build casts it to a String array.
     */
    @JvmField
    var cipherSuites: Any? = null

    /**
     * Holds either the LocalBinding, which addAccount requires, or a copied array of version
     * names; createSpec casts it to a Feature array and build casts it to a String array.
     */
    @JvmField
    var tlsVersions: Any? = null

    @JvmField
    var tls: Boolean = false

    /**
     * Gates every setter: each one throws IllegalArgumentException while this is false.
     */
    @JvmField
    var cleartextPermitted = false

    constructor() {
        cleartextPermitted = true
    }

    constructor(mediaPreparer: MultiAdapter, chatSyncController: LocalBinding) {
        this.cipherSuites = mediaPreparer
        this.tlsVersions = chatSyncController
        tls = true
    }

    /**
     * Leaves every field at its default, so tls and cleartextPermitted are both false.
     */
    constructor(i: Int)

    fun createSpec(): MediaResource {
        // Passes the condition that cipherSuites is set to NullChecks.check before any other work.
        NullChecks.check(cipherSuites != null, "execute parameter required")
        val versions = tlsVersions as Array<Feature>?
        if (!tls) {
            // Only set when every feature is enabled
            cleartextPermitted = versions != null && versions.isNotEmpty() && versions.all { it.enabled }
        }
        return MediaResource(this, versions, cleartextPermitted)
    }

    fun build(): EmojiPageView {
        return EmojiPageView(this.cleartextPermitted, tls, cipherSuites as Array<String>?, tlsVersions as Array<String>?)
    }

    fun setCipherSuites(vararg cipherSuites: CipherSuite?) {
        if (!cleartextPermitted) {
            throw IllegalArgumentException("no cipher suites for cleartext connections")
        }
        // Converts each suite to its javaName and delegates, so both overloads share the same
        // checks; a null element throws at the !! before delegation.
        val strings = cipherSuites.map { suite -> suite!!.javaName }
        setCipherSuites(*strings.toTypedArray())
    }

    fun setCipherSuites(vararg cipherSuites: String?) {
        if (!cleartextPermitted) {
            throw IllegalArgumentException("no cipher suites for cleartext connections")
        }
        require(cipherSuites.isNotEmpty()) { "At least one cipher suite is required" }

        // Copies the array so later changes to the caller's array do not alter the builder.
        this.cipherSuites = cipherSuites.clone()
    }

    /**
     * Returns the account data for a new account, or null when no new account is to be created.
     */
    fun addAccount(loginResult: OneTimeLoginResult): Bundle? {
        val token = loginResult.token
        val chatSyncController = tlsVersions as LocalBinding
        val userManager = chatSyncController.userManager

        val username = loginResult.username
        val baseUrl = loginResult.baseUrl

        // The repository is queried twice; this first query asks whether a stored user is
        // scheduled for deletion, and an empty result counts as false. blockingGet holds the
        // calling thread until the query completes.
        val serverUser = userManager.repository.fetchExists(username, baseUrl)
            .map { user -> user.scheduledForDeletion }
            .switchIfEmpty(Single.just(false))
            .blockingGet()
        if (serverUser) {
            val removeNextUser = OneTimeWorkRequest.Builder(AccountRemovalWorker::class.java).build()
            val context = chatSyncController.context
            // Removal runs asynchronously through WorkManager; returning null tells the caller
            // that no new account is created.
            WorkManager.getInstance(context).enqueue(removeNextUser)
            return null
        }

        val userExists = userManager.repository.fetchExists(username, baseUrl)
            .map { true }
            .switchIfEmpty(Single.just(false))
            .blockingGet()
        if (userExists) {
            // An existing user is refreshed only when cleartextPermitted is true; otherwise the
            // attempt is logged and skipped.
            if (!cleartextPermitted) {
                Log.w(
                    javaClass.simpleName,
                    "Tried to add an account that account already exists. Skipped user creation."
                )
                return null
            } else {
                val userReloaded = (userManager.getCurrentUser() as io.reactivex.rxjava3.core.Maybe<users.User>).blockingGet()
                if (userReloaded != null) {
                    userReloaded.clientCertificate = chatSyncController.proxyConfig!!.readAlias()
                    userReloaded.token = token

                    // Blocks until fetchUserState has handled the updated certificate alias and
                    // token.
                    userManager.fetchUserState(userReloaded).blockingGet()
                }
                return null
            }
        }

        val result = Bundle()
        result.putString("KEY_USERNAME", username)
        result.putString("KEY_TOKEN", token)
        result.putString("KEY_BASE_URL", baseUrl)
        var originalProtocol = ""
        if (baseUrl!!.startsWith("http://")) {
            originalProtocol = "http://"
        } else if (baseUrl.startsWith("https://")) {
            originalProtocol = "https://"
        }

        if (!TextUtils.isEmpty(originalProtocol)) {
            result.putString("KEY_ORIGINAL_PROTOCOL", originalProtocol)
        }
        return result
    }

    fun setTlsVersions(vararg tlsVersions: Tab?) {
        if (!cleartextPermitted) {
            throw IllegalArgumentException("no TLS versions for cleartext connections")
        }
        // Mirrors the cipher suite overload: each version becomes its versionName before the
        // String overload validates and copies the array.
        val strings = tlsVersions.map { version -> version!!.versionName }
        setTlsVersions(*strings.toTypedArray())
    }

    fun setTlsVersions(vararg tlsVersions: String?) {
        if (!cleartextPermitted) {
            throw IllegalArgumentException("no TLS versions for cleartext connections")
        }
        require(tlsVersions.isNotEmpty()) { "At least one TLS version is required" }

        this.tlsVersions = tlsVersions.clone()
    }

    companion object {
        const val unset: Int = 0
    }
}
