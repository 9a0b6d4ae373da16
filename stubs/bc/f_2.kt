package bc

/** Coil's ErrorResult under its R8 name (its drawable, a, is read through stubs/app/mail/CoilMembers.kt). */
typealias f_2 = coil.request.ErrorResult
