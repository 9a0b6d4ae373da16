package app.support

import com.vividsolutions.jts.geom.Coordinate
import com.vividsolutions.jts.geom.Geometry
import com.vividsolutions.jts.geom.GeometryCollection

/** JTS's coordinate sequence as a list (MultiRoleDelegate reads a LineString's points through it). */
val Array<out Coordinate>.values: List<Coordinate>
    get() = asList()

/** A JTS GeometryCollection's geometries, read through (no copy). */
val GeometryCollection.members: List<Geometry>
    get() = object : AbstractList<Geometry>() {
        override val size: Int get() = numGeometries

        override fun get(index: Int): Geometry = getGeometryN(index)
    }
