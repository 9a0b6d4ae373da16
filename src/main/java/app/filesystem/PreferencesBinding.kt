package app.filesystem

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import events.EventBus
import ru.pelrotra.talk.models.json.push.PushConfigurationState
import status.StatusEvent
import storage.ArbitraryStorageManager
import users.ConversationUser

/**
 * Three of the app's classes that R8 merged into one, told apart by [kind]:
 * - kind 8, the remote file browser's row binding (rv_item_browser_file): [root] and its icons,
 *   texts and checkbox;
 * - the push registration helper (Talk's PushUtils): the storage the time of the last
 *   registration at the push proxy goes to ([arbitraryStorageManager]) and the bus a
 *   registration's outcome is posted on ([eventBus]); see [registerWithServer];
 * - a value animator's target whose [animatedState] it moves (app.ui4.AnimationUpdateListener
 *   kind 0).
 * The members of the other roles are unset (reading them throws).
 */
class PreferencesBinding private constructor(val kind: Int) : ViewBinding {
    private var rootView: View? = null

    lateinit var encryptedIcon: ImageView
        private set
    lateinit var favoriteIcon: ImageView
        private set
    lateinit var fileIcon: ImageView
        private set
    lateinit var modifiedInfo: TextView
        private set
    lateinit var filename: TextView
        private set
    lateinit var selectBox: CheckBox
        private set

    lateinit var arbitraryStorageManager: ArbitraryStorageManager
        private set
    var eventBus: EventBus? = null
        private set

    /** The animated value's holder (a t2.z0_2 float state). */
    var animatedState: Any? = null

    constructor(
        root: RelativeLayout,
        encryptedIcon: ImageView,
        favoriteIcon: ImageView,
        fileIcon: ImageView,
        modifiedInfo: TextView,
        filename: TextView,
        selectBox: CheckBox,
        kind: Int,
    ) : this(kind) {
        rootView = root
        this.encryptedIcon = encryptedIcon
        this.favoriteIcon = favoriteIcon
        this.fileIcon = fileIcon
        this.modifiedInfo = modifiedInfo
        this.filename = filename
        this.selectBox = selectBox
    }

    /** The push helper (kind 0). */
    constructor(arbitraryStorageManager: ArbitraryStorageManager, eventBus: EventBus) : this(0) {
        this.arbitraryStorageManager = arbitraryStorageManager
        this.eventBus = eventBus
    }

    override fun getRoot(): View = rootView!!

    companion object {
        /**
         * The push proxy accepted this device: keeps what it answered ([proxy]: pushToken,
         * deviceIdentifier, deviceIdentifierSignature, userPublicKey) as [user]'s push
         * configuration and posts a successful push-registration StatusEvent for the user.
         */
        @JvmStatic
        fun registerWithServer(pushUtils: PreferencesBinding, proxy: HashMap<*, *>, user: ConversationUser) {
            user.pushConfigurationState = PushConfigurationState(
                proxy["pushToken"] as String?,
                proxy["deviceIdentifier"] as String?,
                proxy["deviceIdentifierSignature"] as String?,
                proxy["userPublicKey"] as String?,
            )
            pushUtils.eventBus?.post(StatusEvent(true, user.id ?: -1L, 1))
        }
    }
}
