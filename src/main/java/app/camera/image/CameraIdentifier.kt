/*
 * Identifies a camera by a list of one or more camera ID strings plus an optional compatId.
 * Equality, hashing and the text form all use both fields, so two identifiers built from the same
 * values match. internalId gives the sole ID and is meant only for identifiers that hold a single
 * camera.
 */
package app.camera.image

import j0.h_2
import app.shared.m_2

class CameraIdentifier constructor(
    val cameraIds: java.util.ArrayList<kotlin.String>,
    val compatId: h_2?
) {
    init {
        // Passes m_2.j the condition that the ID list is not empty, together with the message to
        // use.
        m_2.j(
            !this.cameraIds.isEmpty(),
            "Camera ID set cannot be empty."
        )
    }
    val internalId: kotlin.String
        get() {
            m_2.n(
                this.cameraIds.size == 1,
                "getInternalId() is only available for single-camera identifiers."
            )
            // single() throws unless the list holds exactly one element, so this returns the only
            // ID.
            return this.cameraIds.single()
        }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        other?.let {
            if ((this === it)) {
                return true
            } else if ((it is CameraIdentifier) && (this.cameraIds == it.cameraIds) && (this.compatId == it.compatId)) {
                return true
            } else {
                return false
            }

        }
        return false
    }

    override fun hashCode(): kotlin.Int {
        // Computes 31 times the list hash plus the compatId hash, with 0 for a null compatId, so
        // it covers the same fields that equals compares.
        return (((this.cameraIds.hashCode() * 31) + (this.compatId?.hashCode() ?: 0)))
    }

    override fun toString(): kotlin.String {
        val sb =
            StringBuilder("CameraIdentifier{cameraIds=").append(
                this.cameraIds.joinToString(",")
            )
        // For IDs ["0","1"] and no compatId, this gives CameraIdentifier{cameraIds=0,1}.
        sb.append(
            if ((this.compatId == null)) ""
            else ", compatId=" + this.compatId
        ).append('}')
        return sb.toString()
    }
}
