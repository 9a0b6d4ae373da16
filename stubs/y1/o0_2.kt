package y1

/**
 * Compose foundation's LinksTextMeasurePolicy (private there) under its R8 name: a shouldMeasureLinks, which
 * its measure lambda (LambdaDispatch kind 25) passes on to the text-range measuring.
 */
class o0_2(@JvmField val a: () -> Boolean)
