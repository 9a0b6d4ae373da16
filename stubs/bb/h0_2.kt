package bb

/** WorkManager WorkInfo.State under its R8 name: the same enum the code also names app.core2.h0_2. */
typealias h0_2 = app.core2.h0_2
