package i5

/** The Dialog's layout view (Compose UI window's DialogLayout; here x_2.Layout): a(changed, composer) composes its content. */
interface v_2 : i4.a_2
