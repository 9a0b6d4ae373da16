package bits

/** ZXing's BitMatrix (com.google.zxing:core, in pom.xml) under the name the Data Matrix reader uses. */
typealias BitMatrix = com.google.zxing.common.BitMatrix
