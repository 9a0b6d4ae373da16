package app.geojson

/** geogson's geometry value (one GeoJSON geometry) under an invented name. */
typealias GeoFeature = com.github.filosganga.geogson.model.Geometry<*>
