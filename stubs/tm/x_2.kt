package tm

/** A kotlinx.coroutines shared flow under its R8 name; its one user (app.mail.CoroutineBlock kind 27) collects it as the shared flow sm.l0_2. */
typealias x_2 = sm.l0_2
