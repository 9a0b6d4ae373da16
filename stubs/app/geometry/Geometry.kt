package app.geometry

/** JTS's Point under an invented name (the JTS library is not in the build). */
class GeoPoint(@JvmField val coordinate: Coordinate)

/** JTS's Coordinate. */
class Coordinate(@JvmField val x: Double, @JvmField val y: Double)

/** JTS's CoordinateSequence: values are its coordinates. */
class CoordinateList(@JvmField val values: List<Coordinate>)

/** JTS's GeometryFactory, reduced to making points. */
class PointFactory {
    fun createPoint(coordinate: Coordinate): GeoPoint = GeoPoint(coordinate)
}

/** JTS's LineString: its coordinates and the factory that made it. */
class PointSeries(@JvmField val coordinates: CoordinateList, @JvmField val factory: PointFactory)

/** JTS's GeometryCollection: members are its geometries. */
class GeometryGroup(@JvmField val members: List<Any?>)

/** geogson's line geometry (a GeoJSON LineString) handed to the JTS codec. */
open class GeometryInput

/** geogson's linear ring (a GeoJSON polygon ring) handed to the JTS codec. */
open class GeometryRing
