package app.geojson

/** geogson's geometry value (one GeoJSON geometry) under an invented name; the geogson library is not served. */
open class GeoFeature
