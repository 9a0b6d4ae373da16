package kj

/** Material's BottomSheetDialogFragment under its R8 name. */
typealias d_2 = com.google.android.material.bottomsheet.BottomSheetDialogFragment
