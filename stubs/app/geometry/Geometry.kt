package app.geometry

/** JTS's Point under an invented name. */
typealias GeoPoint = com.vividsolutions.jts.geom.Point

/** JTS's LineString: its coordinates and the factory that made it. */
typealias PointSeries = com.vividsolutions.jts.geom.LineString

/** JTS's GeometryCollection. */
typealias GeometryGroup = com.vividsolutions.jts.geom.GeometryCollection

/** geogson's line geometry (a GeoJSON LineString) handed to the JTS codec. */
typealias GeometryInput = com.github.filosganga.geogson.model.LineString

/** geogson's linear ring (a GeoJSON polygon ring) handed to the JTS codec. */
typealias GeometryRing = com.github.filosganga.geogson.model.LinearRing
