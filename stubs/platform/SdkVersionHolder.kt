package platform

/** Kotlin's PlatformImplementations SDK probe: Build.VERSION.SDK_INT read reflectively, null off Android. */
object SdkVersionHolder {
    @JvmField
    val value: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
