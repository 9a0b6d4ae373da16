package parceling

/** A Parcel writer of values of T (a Parcelize-style Parceler's write side). */
interface FilesUiState<T> {
    fun toParcel(map: T?, parcel: android.os.Parcel)
}
