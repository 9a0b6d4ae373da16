package androidx.compose.ui.autofill

import android.view.autofill.AutofillValue

/** Compose 1.8's autofill data of a node (newer than the Compose 1.7 served here): the value it reports. */
class AndroidFillableData(val autofillValue: AutofillValue)
