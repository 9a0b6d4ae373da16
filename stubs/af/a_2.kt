package af

import dalvik.system.DelegateLastClassLoader

/** The API 29+ module class loader helper under its R8 name: a builds a delegate-last loader over a path. */
object a_2 {
    @JvmStatic fun b() {}

    @JvmStatic fun a(parent: ClassLoader, path: String): ClassLoader = DelegateLastClassLoader(path, parent)
}
