package sf

/** Material Components BottomSheetDialog. */
typealias e_2 = com.google.android.material.bottomsheet.BottomSheetDialog
