package j0

/**
 * Stand-in for CameraX (not served here): UseCaseAttachState's per-use-case entry, written from its caller in
 * app/dispatch5/DispatchTask.kt: e whether the use case is attached, f whether it is active.
 */
class m2 {
    @JvmField var e = false

    @JvmField var f = false
}
