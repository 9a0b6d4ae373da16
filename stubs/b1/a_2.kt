// Stand-in: the CameraX camera presence source's state under its R8 name; written from its caller in
// app/dispatch5/DispatchTask.kt (kind 26 casts the source's g0_3 to it and uses nothing of it).
package b1

interface a_2
