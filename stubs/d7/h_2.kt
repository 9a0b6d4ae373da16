package d7

import java.io.InputStream

/** ExifInterface under its R8 name: the platform's, read from a stream. */
class h_2(stream: InputStream) : android.media.ExifInterface(stream)
