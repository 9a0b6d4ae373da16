package app.mail

import android.graphics.drawable.Drawable
import coil.request.ErrorResult
import coil.request.SuccessResult

// Coil members under the R8 names this package's compiled coroutines (CoroutineBlock) read them by.

/** SuccessResult.drawable. */
val SuccessResult.a: Drawable get() = drawable

/** ErrorResult.drawable. */
val ErrorResult.a: Drawable? get() = drawable
