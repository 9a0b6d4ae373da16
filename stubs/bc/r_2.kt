package bc

/** Coil's SuccessResult under its R8 name (its drawable, a, is read through stubs/app/mail/CoilMembers.kt). */
typealias r_2 = coil.request.SuccessResult
