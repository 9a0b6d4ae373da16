package af

import dalvik.system.PathClassLoader

/** The module class loader below API 29 under its R8 name. */
class h_2(path: String, parent: ClassLoader) : PathClassLoader(path, parent)
