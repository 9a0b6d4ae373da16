package com.github.filosganga.geogson.jts

import app.geojson.GeoFeature
import app.geometry.GeoPoint
import app.geometry.GeometryInput
import app.geometry.GeometryRing
import app.geometry.PointSeries

/** geogson-jts's point positions under its R8 name: o is their count, p the point at an index. */
interface i_2 {
    fun o(): Int

    fun p(i: Int): GeoPoint
}

/** geogson-jts's line positions under its R8 name: z is their count, t the line at an index. */
interface j_2 {
    fun z(): Int

    fun t(i: Int): PointSeries
}

/**
 * geogson-jts's AbstractJtsCodec under its R8 name, handing on to [codec]: c converts a line, e a ring, g any
 * geometry (the codec's own protected conversions, reachable from this package).
 */
class b_2(@JvmField val codec: AbstractJtsCodec<*, *>) {
    fun c(info: GeometryInput): Any = codec.toJtsLineString(info)

    fun e(info: GeometryRing): Any = codec.toJtsLinearRing(info)

    fun g(info: GeoFeature): Any = codec.toJtsGeometryCollection(info)
}
