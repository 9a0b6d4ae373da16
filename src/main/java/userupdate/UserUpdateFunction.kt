/*
 * Copies a login's attributes onto a User passed in as an untyped value and returns that same
 * object, so it can serve as a mapping step over a stored user.
 */
package userupdate

import android.text.TextUtils
import app.search.UserAttributes
import app.search.UserManager
import com.bluelinelabs.logansquare.LoganSquare
import ru.pelrotra.talk.models.json.capabilities.Capabilities
import ru.pelrotra.talk.models.json.capabilities.ServerVersion
import users.User

/**
 * Updates a stored user from the attributes, as UserManager.createUserFromAttributes fills a new
 * one: server, username and token always, the other values only when given; the user becomes current.
 */
class UserUpdateFunction(
    @JvmField val userManager: UserManager,
    @JvmField val username: String,
    @JvmField val attributes: UserAttributes,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Anything that is not a User, null included, makes this cast throw before any field
        // changes.
        val user = value as User
        // Server, username and token are overwritten even when empty. Each later field keeps its
        // old value when its attribute is null or empty, because TextUtils.isEmpty treats both as
        // empty.
        user.server = attributes.serverUrl
        user.username = username
        user.token = attributes.token
        if (!TextUtils.isEmpty(attributes.displayName)) user.displayName = attributes.displayName
        if (!TextUtils.isEmpty(attributes.userId)) user.userId = attributes.userId
        if (!TextUtils.isEmpty(attributes.capabilities)) {
            // A LoganSquare parse failure propagates out of invoke after the fields above have
            // already been set on the user.
            user.capabilities = LoganSquare.parse(attributes.capabilities, Capabilities::class.java)
        }
        if (!TextUtils.isEmpty(attributes.serverVersion)) {
            user.serverVersion = LoganSquare.parse(attributes.serverVersion, ServerVersion::class.java)
        }
        if (!TextUtils.isEmpty(attributes.certificateAlias)) user.clientCertificate = attributes.certificateAlias
        // Only this object's flag is set; no other user is touched here.
        user.current = true
        return user
    }
}
