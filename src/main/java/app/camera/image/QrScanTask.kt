/*
 * Puts two unrelated jobs in one Runnable. The constructor used sets kind and stores its seven
 * arguments in shared untyped fields, and run() casts them back by kind. Kind 0 builds an f_2 from
 * the image, a rotation and the transform when state.u0 is set. It wraps outputImage in an o1_2,
 * applies any non-empty crop and passes the result to the consumer. Kind 1 checks a scanned
 * string, counts identical reads in a row in matchCount and updates the hint text. It invokes
 * onScanned once the count reaches 5.
 */
package app.camera.image

import ac.e_2
import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import androidx.concurrent.futures.k
import app.account.LoginUrlParser
import app.callback.ValueCallback2
import app.camera.image.b1_2
import app.camera.image.f0_2
import app.camera.image.f_2
import app.camera.image.m0_2
import app.camera.image.o1_2
import ru.torvanex.pelrotra.mobile.R
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity
import t2.a1_2
import t2.u0_2

class QrScanTask : Runnable {
    constructor(
        state: m0_2,
        image: b1_2,
        transform: Matrix,
        outputImage: b1_2,
        crop: Rect,
        consumer: f0_2,
        future: k<Void>
    ) {
        // The two constructors fill the fields in different ways. For example, matrix holds the
        // Matrix here but the callback in kind 1, so each field's meaning depends on kind, not on
        // its name.
        this.kind = 0
        this.target = state
        this.source = image
        this.matrix = transform
        this.context = outputImage
        this.cropRect = crop
        this.analyzer = consumer
        this.completer = future
    }

    constructor(
        qrData: kotlin.String?,
        activity: F7QrScannerActivity,
        appContext: Context,
        onScanned: ValueCallback2<kotlin.String>,
        lastValue: u0_2<kotlin.String?>,
        matchCount: a1_2,
        hint: u0_2<kotlin.String>
    ) {
        // In kind 1, target holds the scanned text, source the activity, cropRect the last
        // accepted value, analyzer the counter and completer the hint.
        this.kind = 1
        this.target = qrData
        this.source = activity
        this.context = appContext
        this.matrix = onScanned
        this.cropRect = lastValue
        this.analyzer = matchCount
        this.completer = hint
    }

    // kind 0 hands an analyzed frame to the consumer; kind 1 checks a scanned QR code
    override fun run() {
        // Each branch casts these locals to the types its own constructor stored. Reading them
        // under the other kind would throw ClassCastException.
        val target = this.target
        val source = this.source
        val matrix = this.matrix
        val context = this.context
        val cropRect = this.cropRect
        val analyzer = this.analyzer
        val completer = this.completer
        when (this.kind) {
            0 -> {
                val state = target as m0_2
                val image = source as b1_2

                val transform = matrix as Matrix

                val outputImage = context as b1_2

                val crop = cropRect as Rect

                val consumer = analyzer as f0_2

                val future = completer as k<Void>

                if (state.u0) {
                    val imageInfo = f_2(
                        image.E().b(),
                        image.E().g(),
                        if (!state.e0) state.X
                        else 0,
                        transform,
                        image.E().e()
                    )
                    val result = o1_2(outputImage, null, imageInfo)
                    // An empty Rect leaves the result without a crop call.
                    if (!crop.isEmpty()) {
                        result.c(crop)
                    }
                    consumer.e(result)
                    future.b(null)
                    return
                } else {
                    // When state.u0 is false, the consumer is never called and the future gets an
                    // e_2 carrying the detached message.
                    future.c(
                        e_2(
                            "ImageAnalysis is detached"
                        )
                    )
                    return
                }

            }

            else -> {

                val qrData = target as kotlin.String?
                val activity = source as F7QrScannerActivity

                val appContext = context as Context

                val onScanned = matrix as ValueCallback2<kotlin.String>

                val lastValue = cropRect as u0_2<kotlin.String?>

                val matchCount = analyzer as a1_2

                val hint = completer as u0_2<kotlin.String>

                // While activity.scanning is true, every read is ignored and the counter and hint
                // stay as they are.
                if (activity.scanning.get()) {
                    return
                } else if ((qrData.isNullOrBlank()) == true) {
                    lastValue.value = null
                    matchCount.x(0)
                    hint.value = appContext.getString(R.string.qr_scan_hint_idle)
                    return
                } else {
                    val trimmed = qrData.trim()

                    val pattern = LoginUrlParser.loginFlowPattern

                    val candidate = trimmed.trim()
                    // login links must carry parsable credentials, anything else must be a matching http(s) link
                    val isValid = if (!candidate.startsWith("f7://login/", false) &&
                        !candidate.startsWith("f7://onetime-login/", false)
                    ) {
                        pattern.containsMatchIn(candidate) &&
                            (candidate.startsWith("http://", true) || candidate.startsWith("https://", true)) &&
                            pattern.containsMatchIn(candidate)
                    } else {
                        // The login prefix is stripped and the credentials are parsed. A null
                        // parse rejects the link.
                        LoginUrlParser.parseCredentials(
                            LoginUrlParser.stripLoginPrefix(
                                candidate
                            )
                        ) != null
                    }
                    // A rejected read also breaks the streak, so the count starts again from 1 on
                    // the next valid read.
                    if (!isValid) {
                        lastValue.value = null
                        matchCount.x(0)
                        hint.value = appContext.getString(R.string.qr_scan_hint_align)
                        return
                    } else {
                        // A new value restarts the streak at 1 and a repeat adds 1. For example,
                        // reads A, A, B give counts 1, 2, 1.
                        if ((trimmed != lastValue.value)) {
                            lastValue.value = trimmed
                            matchCount.x(1)
                        } else {
                            matchCount.x(matchCount.w() + 1)
                        }
                        // the same code has to be read 5 times in a row before it is accepted
                        val message = if (matchCount.w() >= 5) {
                            appContext.getString(R.string.qr_scan_hint_done)
                        } else {
                            // The progress hint gets the current count and the target of 5, for
                            // example 3 and 5.
                            appContext.getString(
                                R.string.qr_scan_hint_progress,
                                matchCount.w(),
                                5
                            )
                        }
                        hint.value = message
                        // The count keeps rising on repeats, so every identical read after the
                        // fifth (6, 7, …) calls onScanned again until activity.scanning turns
                        // true.
                        if (matchCount.w() >= 5) {
                            onScanned.invoke(trimmed)
                        }
                        return
                    }
                }

            }
        }
    }

    /**
     * 0 selects the frame branch and any other value selects the QR branch. The constructors only
     * ever assign 0 or 1.
     */
    val kind: Int
    val analyzer: Any?
    val completer: Any?
    val context: Any?
    val cropRect: Any?
    val matrix: Any?
    val source: Any?
    val target: Any?
}
