package m1

/** Compose foundation's drag event under its R8 name (internal there): only passed on to drag blocks. */
interface d0_2
