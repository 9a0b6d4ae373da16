package d6

import android.util.Size

/** Kind 23: CameraX's CompareSizesByArea under its R8 name (smaller area first), as sizes.SizeAreaComparator. */
class a_2(private val kind: Int) : Comparator<Size> by sizes.SizeAreaComparator(false)
