package nfc

import android.nfc.NfcAdapter

/** The NFC reader's callback (stand-in for the scanner library's tag listener): told of each tag the adapter discovers. */
interface TagCallback : NfcAdapter.ReaderCallback
