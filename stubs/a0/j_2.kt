// Stand-in for CameraX (not served here): camera2's session capture callback; written from its caller in
// app/dispatch5/DispatchTask.kt. b holds the result listeners still waiting for a capture result.
package a0

class j_2 {
    @JvmField val b: HashSet<Any?> = HashSet()
}
