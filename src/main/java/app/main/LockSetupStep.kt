package app.main

/** The lock-setup dialog's name for PinStep (Choose, PinCreate, PinConfirm). */
typealias LockSetupStep = PinStep
