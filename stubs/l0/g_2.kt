package l0

import java.util.concurrent.Executor

/** CameraX's SequentialExecutor under its R8 name (a stand-in: CameraX is treated as not served). */
interface g_2 : Executor
