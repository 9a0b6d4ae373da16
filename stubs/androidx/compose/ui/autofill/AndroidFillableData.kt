package androidx.compose.ui.autofill

import android.view.autofill.AutofillValue

/** Compose 1.8's autofill data of a node (the Compose 1.9 served here has none): the value it reports. */
class AndroidFillableData(val autofillValue: AutofillValue)
