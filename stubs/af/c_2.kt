package af

import android.content.Context

/** Play services' DynamiteModule.VersionPolicy.IVersions under its R8 name: m the local module version, i the remote one. */
interface c_2 {
    fun m(context: Context): Int

    fun i(context: Context, remoteFlag: Boolean): Int
}
