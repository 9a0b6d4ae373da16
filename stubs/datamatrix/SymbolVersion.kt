package datamatrix

import com.google.zxing.datamatrix.decoder.Version

/**
 * ZXing's Data Matrix (ECC 200) symbol Version, read through its public getters. [ALL] holds the
 * 24 square and 6 rectangular symbol sizes in ZXing's own table order.
 */
class SymbolVersion private constructor(val version: Version) {
    val rows: Int get() = version.symbolSizeRows
    val columns: Int get() = version.symbolSizeColumns
    val regionRows: Int get() = version.dataRegionSizeRows
    val regionColumns: Int get() = version.dataRegionSizeColumns

    override fun toString(): String = version.toString()

    companion object {
        private val SIZES = intArrayOf(
            10, 10, 12, 12, 14, 14, 16, 16, 18, 18, 20, 20, 22, 22, 24, 24, 26, 26, 32, 32, 36, 36, 40, 40,
            44, 44, 48, 48, 52, 52, 64, 64, 72, 72, 80, 80, 88, 88, 96, 96, 104, 104, 120, 120, 132, 132,
            144, 144, 8, 18, 8, 32, 12, 26, 12, 36, 16, 36, 16, 48
        )

        @JvmField
        val ALL: Array<SymbolVersion> =
            Array(SIZES.size / 2) { SymbolVersion(Version.getVersionForDimensions(SIZES[2 * it], SIZES[2 * it + 1])) }
    }
}
