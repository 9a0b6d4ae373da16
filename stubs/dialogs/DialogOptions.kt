package dialogs

/**
 * The options of an alert dialog of the QR scanner library (com.blikoon.qrcodescanner, not served by
 * the registry); its dismiss listener (qrscanner.DismissClickListener) is built from them and reads
 * nothing of them.
 */
class DialogOptions
