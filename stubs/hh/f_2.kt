package hh

/** ZXing HybridBinarizer. */
typealias f_2 = com.google.zxing.common.HybridBinarizer
