package sc

/** material-dialogs BottomSheet (dialog behavior). */
typealias c_2 = com.afollestad.materialdialogs.bottomsheets.BottomSheet
