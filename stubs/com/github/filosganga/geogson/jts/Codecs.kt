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
 * geogson-jts's JtsAdapterFactory codec under its R8 name: c converts a line, e a ring, g any
 * geometry. A stand-in: geogson and JTS are not served, so no conversion is made.
 */
class b_2 {
    fun c(info: GeometryInput): Any = throw UnsupportedOperationException("geogson-jts is not available")

    fun e(info: GeometryRing): Any = throw UnsupportedOperationException("geogson-jts is not available")

    fun g(info: GeoFeature): Any = throw UnsupportedOperationException("geogson-jts is not available")
}
