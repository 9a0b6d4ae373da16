package dialogs

/** material-dialogs MaterialDialog, as its background colour lambda reads it. */
typealias BottomDialog = com.afollestad.materialdialogs.MaterialDialog
