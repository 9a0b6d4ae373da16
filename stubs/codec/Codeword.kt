package codec

/**
 * ZXing's PDF417 Codeword under an invented name (package-private in ZXing core): a decoded
 * codeword [value] and the barcode row it was found in (-1 until known).
 */
class Codeword(@JvmField val value: Int) {
    @JvmField
    var rowNumber = -1
}
