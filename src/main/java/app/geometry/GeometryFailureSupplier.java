/*
 * Supplier whose get never returns: each call throws IllegalArgumentException naming the id it was
 * built with.
 */
package app.geometry;

public final class GeometryFailureSupplier implements ug.v_2 {
    public final String $id;

    public GeometryFailureSupplier(String id) {
        this.$id = id;
    }

    @Override
    public final Object get() {
        throw new IllegalArgumentException(new StringBuilder().append("Cannot build a geometry for type: ").append(this.$id).toString());
    }
}
