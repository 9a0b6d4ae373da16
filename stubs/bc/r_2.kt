package bc

/** Coil's SuccessResult under its R8 name (its drawable, a, is read through app.mail.s CoilMembers). */
typealias r_2 = coil.request.SuccessResult
