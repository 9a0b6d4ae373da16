/*
 * Immutable value that pairs a nonzero type code with an optional CameraError. Equality, hashing
 * and the string form are all based on both fields.
 */
package app.camera.image;

import builders.BuilderUtil;

import camera.ToStringHelper;

public final class CameraState {
    public final int type;
    public final CameraError error;

    public CameraState(int type, CameraError error) {
        // A type of zero is rejected with a NullPointerException reading "Null type", so zero acts
        // as the absent value for type.
        if(type == 0) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.error = error;
    }

    @Override
    public final boolean equals(Object object) {
        if(object != this) {
            if(object instanceof CameraState) {
                CameraState other = (CameraState)object;
                CameraError otherError = other.error;
                if(ToStringHelper.isEqual(this.type, other.type)) {
                    CameraError error = this.error;
                    // A null error equals only another null error.
                    if(error == null ? otherError == null : error.equals(otherError)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The type's hash is xor-ed with 0xF4243, which is 1000003, and multiplied by 1000003. The
        // error's hash is then xor-ed in, with 0 used for a null error.
        int hash = (ToStringHelper.hashInt(this.type) ^ 0xF4243) * 1000003;
        CameraError error = this.error;
        return hash ^ (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraState{type=" + BuilderUtil.typeName(this.type) + ", error=" + this.error + "}";
    }
}
