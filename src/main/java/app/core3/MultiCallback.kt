/*
 * Acts as one object that implements many unrelated callback and adapter interfaces. The `kind`
 * field picks the branch in the methods that switch on it, and `target` holds the single
 * collaborator that each method casts to the type it expects. Constructors set both fields, either
 * directly or by building a default target from the kind, so each instance only works with the
 * methods whose cast matches its target. Besides the callbacks it holds a Galois-field
 * error-correcting decoder, position mapping around two separator slots, and helpers that write
 * text unit values into a Parcel.
 */
package app.core3

import android.os.Parcel
import androidx.compose.foundation.gestures.ScrollScope
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
import androidx.room.driver.SupportSQLiteConnection
import app.support.w0
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.google.android.material.appbar.AppBarLayout
import animation.AnimationStates
import animation.DecaySpec
import callbacks.FrameCallback
import calls.CallParams
import checks.Checks
import codec.GaloisPoly
import app.account.HeaderList
import async.CancellableFuture
import dialogs.PhoneNumberDialog
import disposables.Disposable
import fling.AnimationContinuation
import fling.AnimationOutcome
import fling.FlingAnimations
import fling.FlingAnimator
import formatting.SeparatorLayout
import fragments.HostActivity
import fragments.MenuProviderEntry
import functions.ValueFunction
import futures.AsyncTransform
import futures.FutureHelpers
import futures.ResourceReference
import mapping.PositionMapping
import menu.ActionMenuBuilder
import menu.MenuCallback
import menu.NestedMenu
import menu.PresenterCallback
import reactive.Observer
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.models.ExternalSignalingServer
import ru.pelrotra.talk.models.json.signaling.settings.SignalingSettingsOverall
import ru.pelrotra.talk.models.json.userprofile.UserProfileOverall
import ru.pelrotra.talk.settings.SettingsActivity
import sqlite.DatabaseConnection
import sqlite.DatabaseDriver
import state.States
import storage.ArbitraryStoragesDao
import strings.Strings
import tabs.PageSelector
import transforms.IdentityTransform
import transforms.OffsetSource
import transforms.OffsetTransform
import transforms.Transform
import units.TextUnitType
import units.TextUnitUtils
import websocket.ConnectionFactory
import widgets.MenuPresenter
import widgets.PositionListener
import windowinsets.InsetsListener
import windowinsets.InsetsSnapshot
import windowinsets.ViewRegistry
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class MultiCallback : AsyncTransform, CallbackToFutureAdapter.Resolver<Any?>, Observer, FlingAnimator,
    DatabaseDriver, InsetsListener, PresenterCallback, PositionListener, MenuCallback, PositionMapping {
    /**
     * Read only by onResponse, onSubscribe, onError and onApplyWindowInsets. Kind 13 routes the
     * first three to the chat activity paths, 20 routes insets to an AppBarLayout, and any other
     * value takes each method's fallback branch.
     */
    val kind: Int
    /**
     * Its runtime type must match whatever the called method casts it to, or that call throws
     * ClassCastException.
     */
    var target: Any? = null

    constructor(paramType: Int, target: Any?) {
        this.kind = paramType
        this.target = target
    }

    /**
     * Sets only the kind and leaves target null until it is assigned through its setter.
     */
    constructor(paramType: Int, flag: Boolean) {
        this.kind = paramType
    }

    /**
     * Builds a default target from the kind: 6 gets a fresh lock, 18 a mutable state starting at
     * false, 19 call parameters built with 6, 10 nothing, and every other kind a small
     * string-to-int map.
     */
    constructor(paramType: Int) {
        kind = paramType
        target = when (paramType) {
            6 -> ReentrantLock()
            10 -> null
            18 -> States.mutableOf(false)
            19 -> CallParams(6)
            else -> HashMap<String?, Int?>(3)
        }
    }

    constructor(arbitraryStoragesDao: ArbitraryStoragesDao) {
        this.kind = 27
        target = arbitraryStoragesDao
    }

    /**
     * Kind 15 pairs with openDatabase, which checks requested names against this helper's
     * configured name.
     */
    constructor(helper: SupportSQLiteOpenHelper) {
        this.kind = 15
        target = helper
    }

    /**
     * Keeps only the first entry of that class from the header list, not the list itself.
     */
    constructor(headers: HeaderList) {
        this.kind = 28
        target = headers.firstOfClass(IncorrectJpegMetadataQuirk::class.java)
    }

    private fun clearState() {}

    private fun resetState() {}

    /**
     * Kind 13 treats the response as signaling settings for a chat activity; every other kind
     * treats it as a user profile for the settings screen.
     */
    override fun onResponse(response: Any?) {
        when (this.kind) {
            13 -> {
                val signalingSettingsOverall = response as SignalingSettingsOverall
                val activity = target as ChatActivity
                // A non-null, non-empty server string sets up external signaling. A null or empty
                // one does nothing further, and the method returns either way.
                if (signalingSettingsOverall.ocs!!.settings!!.externalSignalingServer != null) {
                    if (signalingSettingsOverall.ocs!!.settings!!.externalSignalingServer
                            ?.length != 0
                    ) {
                        // Server, ticket and federation are stored on the activity first, because
                        // the connection call below reads them back from that object.
                        activity.externalSignalingServer = ExternalSignalingServer().also {
                            it.externalSignalingServer =
                                signalingSettingsOverall.ocs!!.settings!!.externalSignalingServer
                            it.externalSignalingTicket =
                                signalingSettingsOverall.ocs!!.settings!!.externalSignalingTicket
                            it.federation = signalingSettingsOverall.ocs!!.settings!!.federation
                        }
                        activity.apply {
                            signalingConnection = ConnectionFactory.getConnection(
                                externalSignalingServer!!.externalSignalingServer,
                                currentUser(),
                                externalSignalingServer!!.externalSignalingTicket,
                                TextUtils.isEmpty(credential)
                            )
                            // Joins the room first, then takes the sender and registers both
                            // listeners on that same connection.
                            signalingConnection!!.joinRoom(roomToken(), sessionId, externalSignalingServer?.federation)
                            signalingSender = signalingConnection?.sender
                            signalingConnection?.listenerRegistry?.addSignalingListener(signalingListener)
                            signalingConnection?.listenerRegistry?.addStateListener(stateListener)
                        }
                    }
                    return
                }
            }
            else -> {
                val userProfileOverall = response as UserProfileOverall
                // Only an empty phone string opens the dialog. A null phone makes this comparison
                // false and, like a filled one, only logs.
                if (userProfileOverall.ocs!!.data!!.phone?.length == 0) {
                    val activity: HostActivity = target as SettingsActivity
                    PhoneNumberDialog().show(
                        activity.fragmentManager(),
                        "f1"
                    )
                    return
                }
                Log.d("SettingsActivity", "phone number already set")
            }
        }
    }

    override fun onIndexChanged(i: Int) {
    }

    /**
     * Applies the function held in target synchronously and wraps its value in an already
     * completed future.
     */
    override fun apply(input: Any?): CancellableFuture = FutureHelpers.immediate((target as ValueFunction).apply(input))

    /**
     * Closing a nested menu also closes its root menu with the all-closing flag false. The
     * original close event is then forwarded to the presenter's callback if one is set.
     */
    override fun onCloseMenu(menu: ActionMenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is NestedMenu) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (target as MenuPresenter).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * Kind 13 adds the subscription to the activity's disposables listener list; other kinds drop
     * it.
     */
    override fun onSubscribe(d: Disposable) {
        when (this.kind) {
            13 -> {
                (target as ChatActivity).disposables.listeners.add(d)
            }

            else -> {
            }
        }
    }

    override fun onComplete() {
        when (this.kind) {
            else -> {
            }
        }
    }

    override fun animateValue(
        scope: ScrollScope,
        initialValue: Float,
        initialVelocity: Float,
        callback: FrameCallback,
        continuation: AnimationContinuation
    ): Any? {
        // Starts the decay from a state at value 0 with the given velocity, using the DecaySpec
        // held in target.
        val result = FlingAnimations.animate(
            scope,
            initialValue,
            AnimationStates.create(0.0f, initialVelocity, 28),
            target as DecaySpec,
            callback,
            continuation
        )
        // The coroutine suspension marker is returned unchanged so the caller suspends. Any other
        // result is the finished value and is cast to an animation outcome.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimationOutcome
    }

    override fun openDatabase(fileName: String): DatabaseConnection {
        val helper = target as SupportSQLiteOpenHelper
        val databaseName: String? = helper.databaseName
        // A helper with no database name means in-memory, so only the literal ":memory:" is
        // accepted.
        if (databaseName == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException(
                    Strings.concat(
                        "This driver is configured to open an in-memory database but a file-based named '",
                        fileName,
                        "' was requested."
                    )
                )
            }
        } else if (databaseName != fileName && databaseName.substringAfterLast('/', databaseName) != fileName.substringAfterLast(
                '/',
                fileName
            )
        ) {
            // Names match either exactly or by their last path segment. For example, a configured
            // "data/app.db" accepts "app.db", while "other.db" throws.
            throw IllegalArgumentException(
                "This driver is configured to open a database named '" + helper.databaseName + "' but '" + fileName + "' was requested."
            )
        }
        // Each call wraps the helper's writable database in a new connection object.
        return SupportSQLiteConnection(helper.writableDatabase)
    }

    override fun onStateChanged(i: Int) {
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val reference = target as ResourceReference
        // A second call on the same reference fails this check, so the completer is set only once.
        // The returned string is the tag the adapter uses when describing the future.
        Checks.checkState(reference.completer == null, "The result can only set once!")
        reference.completer = completer
        return "ListFuture[" + this + "]"
    }

    override fun onMenuItemSelected(menu: ActionMenuBuilder, item: MenuItem): Boolean {
        // Returning false reports the selection as not handled.
        return false
    }

    /**
     * Removes one slot for each separator before i. With firstSeparator 3, secondSeparator 7 and
     * maxLength 10: i=2 gives 2, i=5 gives 4, i=9 gives 7, and i=15 is clamped to 10.
     */
    override fun mapPosition(i: Int): Int {
        val layout = target as SeparatorLayout
        if (i <= layout.firstSeparator - 1) {
            return i
        }
        if (i <= layout.secondSeparator - 1) {
            return i - 1
        }
        val maxLength = layout.maxLength
        if (i <= maxLength + 1) {
            return i - 2
        }
        return maxLength
    }

    override fun onOpenSubMenu(menu: ActionMenuBuilder): Boolean {
        val presenter = target as MenuPresenter
        // The presenter's own menu is declined. Any other menu must be a NestedMenu with a
        // non-null item, and the callback then decides, giving false when there is none.
        if (menu === presenter.menu) return false
        (menu as NestedMenu).item!!
        return presenter.callback?.onOpenSubMenu(menu) ?: false
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun onPageScrolled(i: Int, f: Float) {
    }

    fun setEnabledAt(i: Int, flag: Boolean) {
        val params = target as CallParams
        // Only a true flag marks index i enabled; false leaves the parameters as they were.
        if (flag) params.markEnabled(i)
    }

    fun toCached(d: Transform): Transform {
        if (d is IdentityTransform) {
            return d
        }
        // The offset is read and negated once here, so later changes at the source do not alter
        // the returned transform.
        return OffsetTransform(-(target as OffsetSource).offset(), d)
    }

    override fun onError(e: Throwable) {
        when (this.kind) {
            13 -> {
                // Kind 13 logs under the chat activity's tag; other kinds ignore the error.
                Log.e(ChatActivity.TAG, e.message, e)
            }

            else -> {
            }
        }
    }

    // Reed-Solomon error correction; fixes the received codewords in place.
    @Throws(ReedSolomonException::class)
    fun decode(received: IntArray, twoS: Int) {
        // Leading zeros are trimmed only in this copy used for syndromes. Corrections go into the
        // original array, so positions count back from its last element.
        var coefficients = received
        val field = target as GaloisField
        if (received.size == 0) {
            throw IllegalArgumentException()
        }
        val length = received.size
        // Drops leading zero coefficients so the first term is non-zero. For example, [0,0,5,3]
        // becomes [5,3], and an all-zero array becomes [0].
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                coefficients = IntArray(trimmedLength)
                System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength)
            }
        }
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        for (index in 0 until twoS) {
            // Syndrome i is the polynomial evaluated at exp(generatorBase + i). It is stored in
            // reverse, so index 0 holds the highest-degree term.
            val point = field.expTable[field.generatorBase + index]
            var evaluation: Int
            // At 0 the value is the constant term; at 1 it is the XOR of all coefficients, since
            // field addition is XOR; otherwise Horner's rule is used.
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                val coefficientCount = coefficients.size
                evaluation = 0
                for (position in 0 until coefficientCount) {
                    evaluation = evaluation xor coefficients[position]
                }
            } else {
                evaluation = coefficients[0]
                for (position in 1 until coefficients.size) {
                    evaluation = field.multiply(point, evaluation) xor coefficients[position]
                }
            }
            syndromeCoefficients[twoS - 1 - index] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        // All-zero syndromes mean no detectable error, and the array is left untouched.
        if (!noError) {
            var rLast = GaloisPoly(field, syndromeCoefficients)
            val zero = field.zero
            if (twoS < 0) {
                throw IllegalArgumentException()
            }
            // Runs the extended Euclidean algorithm on x^twoS (coefficients [1,0,...,0]) and the
            // syndrome polynomial, keeping the higher-degree one as rLast.
            val monomialCoefficients = IntArray((twoS + 1))
            monomialCoefficients[0] = 1
            var r = GaloisPoly(field, monomialCoefficients)
            if (r.degree() >= rLast.degree()) {
                val swap = r
                r = rLast
                rLast = swap
            }
            var t: GaloisPoly = field.one
            var tLast: GaloisPoly = zero
            // Stops once the remainder's degree falls below twoS/2. At that point t is the error
            // locator up to a constant and r is the evaluator.
            while (2 * r.degree() >= twoS) {
                if (r.isZero()) {
                    throw ReedSolomonException("r_{i-1} was zero")
                }
                val leadingInverse = field.inverse(r.coefficient(r.degree()))
                var quotient = zero
                // Long division of rLast by r: each pass cancels rLast's leading term with
                // scale·x^degreeDiff·r and adds that same monomial to the quotient.
                while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                    val degreeDiff = rLast.degree() - r.degree()
                    val scale = field.multiply(rLast.coefficient(rLast.degree()), leadingInverse)
                    if (degreeDiff < 0) {
                        throw IllegalArgumentException()
                    }
                    val monomial: GaloisPoly =
                        if (scale == 0) zero else run {
                            val terms = IntArray((degreeDiff + 1))
                            terms[0] = scale
                            GaloisPoly(field, terms)
                        }
                    quotient = quotient.addOrSubtract(monomial)
                    val rTerms = r.coefficients as IntArray
                    val rField = r.field as GaloisField
                    if (degreeDiff < 0) {
                        throw IllegalArgumentException()
                    }
                    // Multiplying by x^degreeDiff is done by leaving degreeDiff zero low-order
                    // coefficients after the scaled terms.
                    val product: GaloisPoly =
                        if (scale == 0) rField.zero else run {
                            val termCount = rTerms.size
                            val terms = IntArray((degreeDiff + termCount))
                            for (position in 0 until termCount) {
                                terms[position] = rField.multiply(rTerms[position], scale)
                            }
                            GaloisPoly(rField, terms)
                        }
                    rLast = rLast.addOrSubtract(product)
                }
                val quotientField = quotient.field as GaloisField
                if (quotientField != t.field as GaloisField) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                // Schoolbook convolution of quotient and t, with XOR as the field's addition.
                val quotientTimesT: GaloisPoly
                if (quotient.isZero() || t.isZero()) {
                    quotientTimesT = quotientField.zero
                } else {
                    val leftTerms = quotient.coefficients as IntArray
                    val leftCount = leftTerms.size
                    val rightTerms = t.coefficients as IntArray
                    val rightCount = rightTerms.size
                    val productTerms = IntArray((leftCount + rightCount - 1))
                    for (left in 0 until leftCount) {
                        val leftTerm = leftTerms[left]
                        for (right in 0 until rightCount) {
                            productTerms[left + right] =
                                productTerms[left + right] xor quotientField.multiply(leftTerm, rightTerms[right])
                        }
                    }
                    quotientTimesT = GaloisPoly(quotientField, productTerms)
                }
                // The new t is quotient·t minus the previous t; subtraction and addition are the
                // same XOR here.
                val nextT: GaloisPoly = quotientTimesT.addOrSubtract(tLast)
                // The remainder must end below r's degree, or this step is treated as a failure.
                if (rLast.degree() >= r.degree()) {
                    throw IllegalStateException("Division algorithm failed to reduce polynomial?")
                }
                val remainder = rLast
                rLast = r
                r = remainder
                tLast = t
                t = nextT
            }
            // Dividing both polynomials by t(0) gives sigma a constant term of 1. A zero here
            // leaves no valid locator.
            val sigmaTildeAtZero = t.coefficient(0)
            if (sigmaTildeAtZero == 0) {
                throw ReedSolomonException("sigmaTilde(0) was zero")
            }
            val sigmaOmega = arrayOfNulls<GaloisPoly>(2)
            val inverse = field.inverse(sigmaTildeAtZero)
            sigmaOmega[0] = t.multiplyBy(inverse)
            sigmaOmega[1] = r.multiplyBy(inverse)
            val sigma = sigmaOmega[0]
            val omega = sigmaOmega[1]
            // The locator's degree is the error count. With one error, its location is read
            // directly from the x coefficient. Otherwise every non-zero field element is tried as
            // a root, and the inverse of each root is stored.
            val errorCount = sigma!!.degree()
            val errorLocations: IntArray
            if (errorCount == 1) {
                errorLocations = intArrayOf(sigma.coefficient(1))
            } else {
                errorLocations = IntArray(errorCount)
                var found = 0
                var candidate = 1
                while (candidate < field.size && found < errorCount) {
                    if (sigma.evaluateAt(candidate) == 0) {
                        errorLocations[found] = field.inverse(candidate)
                        found++
                    }
                    candidate++
                }
                // Finding fewer roots than the degree means the errors exceed what twoS syndromes
                // can correct.
                if (found != errorCount) {
                    throw ReedSolomonException("Error locator degree does not match number of roots")
                }
            }
            val locationCount = errorLocations.size
            val errorMagnitudes = IntArray(locationCount)
            // Each magnitude is omega at the inverse location divided by the product, over the
            // other errors, of (1 - X_other/X_current).
            for (current in 0 until locationCount) {
                val locationInverse = field.inverse(errorLocations[current])
                var denominator = 1
                for (other in 0 until locationCount) {
                    if (current != other) {
                        val term = field.multiply(errorLocations[other], locationInverse)
                        // Flipping the lowest bit XORs term with 1, giving 1 - term in this field;
                        // for example, 6 becomes 7 and 7 becomes 6.
                        denominator = field.multiply(denominator, (if ((term and 1) == 0) term or 1 else term and 1.inv()))
                    }
                }
                val magnitude = field.multiply(omega!!.evaluateAt(locationInverse), field.inverse(denominator))
                errorMagnitudes[current] = magnitude
                // A non-zero generator base requires one extra factor of the inverse location.
                if (field.generatorBase != 0) {
                    errorMagnitudes[current] = field.multiply(magnitude, locationInverse)
                }
            }
            for (current in errorLocations.indices) {
                val lastIndex = received.size - 1
                val location = errorLocations[current]
                if (location == 0) {
                    throw IllegalArgumentException()
                }
                // The location's discrete log is its power of x, counted back from the last
                // element. Log 0 fixes the final entry, and a log beyond lastIndex is rejected.
                val position = lastIndex - field.logTable[location]
                if (position < 0) {
                    throw ReedSolomonException("Bad error location")
                }
                // XOR removes the error magnitude, since adding and subtracting are the same in
                // this field.
                received[position] = received[position] xor errorMagnitudes[current]
            }
        }
    }

    fun writeByte2(b: Byte) {
        (target as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    override fun unmapPosition(i: Int): Int {
        val layout = target as SeparatorLayout
        if (i < layout.firstSeparator) {
            return i
        }
        if (i < layout.secondSeparator) {
            return i + 1
        }
        var maxLength = layout.maxLength
        if (i <= maxLength) {
            return i + 2
        }
        return maxLength + 2
    }

    override fun onMenuUpdated(menu: ActionMenuBuilder) {
        val toolbar = target as Toolbar
        val presenter = toolbar.s.w0
        // Menu hosts are invalidated unless an overflow is currently showing. The update is then
        // passed to R0 if it is set.
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (entry in toolbar.J0.Y as CopyOnWriteArrayList<MenuProviderEntry>) {
                entry.host.invalidateMenu()
            }
        }
        toolbar.R0?.onMenuUpdated(menu)
    }

    // Writes the unit type as a byte (0, 1 or 2) followed by the value unless the type is 0.
    fun writeUnitValue(packedValue: Long) {
        val type = TextUnitUtils.type(packedValue)
        val isUnspecified = TextUnitType.isSame(type, 0L)
        // The first type writes code 0 and no value; the other two compared types write 1 and 2. A
        // type matching none of the three also writes 0, yet still writes a value below.
        var typeCode = 0
        if (!isUnspecified) {
            if (TextUnitType.isSame(type, 4294967296L)) {
                typeCode = 1
            } else if (TextUnitType.isSame(type, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte2(typeCode.toByte())
        // The type is read again from the packed value. The float always follows its code byte, so
        // a reader must consume the byte first.
        if (!TextUnitType.isSame(TextUnitUtils.type(packedValue), 0L)) {
            writeFloat2(TextUnitUtils.value(packedValue))
        }
    }

    /**
     * Both branches return the insets unchanged and request layout only when the stored insets
     * actually change.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: InsetsSnapshot): InsetsSnapshot {
        when (this.kind) {
            20 -> {
                val layout = target as AppBarLayout
                // Kind 20 keeps the insets only while the bar fits system windows and clears them
                // otherwise.
                val applied: InsetsSnapshot? = if (layout.fitsSystemWindows) windowInsets else null
                if (!Objects.equals(layout.j0, applied)) {
                    layout.j0 = applied
                    // Drawing stays on only when z0 is non-null and the top inset is positive.
                    layout.setWillNotDraw(!(layout.z0 != null && layout.getTopInset() > 0))
                    layout.requestLayout()
                }
                return windowInsets
            }

            else -> {
                val impl = windowInsets.impl
                val layout = target as CoordinatorLayout
                if (!Objects.equals(layout.q0, windowInsets)) {
                    layout.q0 = windowInsets
                    // A positive top system inset is recorded and keeps the layout drawing even
                    // without a background.
                    val hasTopInset = windowInsets.systemTop() > 0
                    layout.r0 = hasTopInset
                    layout.setWillNotDraw(!(hasTopInset || layout.getBackground() != null))
                    if (!impl.isConsumed()) {
                        val childCount = layout.childCount
                        for (i in 0 until childCount) {
                            val childAt = layout.getChildAt(i)
                            ViewRegistry.views
                            if (childAt.fitsSystemWindows && (childAt.layoutParams as LayoutParams).behavior != null && impl.isConsumed()) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return windowInsets
            }
        }
    }

    fun hideAndReset(view: View) {
        // Visibility is set to View.GONE only when the view has a parent, but the selector is
        // reset to page 0 in every case.
        if (view.parent != null) {
            view.visibility = 8
        }
        (target as PageSelector).selectPage(0)
    }
}
