package windows

/** Stand-in: a library dialog's settings under an invented name; only passed on (DelegatingComposable variant 2). */
class DialogConfig
