package bc

/** Coil's ErrorResult under its R8 name (its drawable, a, is read through app.mail's LibraryMembers). */
typealias f_2 = coil.request.ErrorResult
