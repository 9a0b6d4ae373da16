package qc

/** material-dialogs MaterialDialog. */
typealias b_2 = com.afollestad.materialdialogs.MaterialDialog
