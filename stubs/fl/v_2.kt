package fl

/** Stand-in for a library value the mail compose view model builds by kind (16) and keeps; nothing reads it. */
class v_2(val kind: Int) {
    companion object {
        /** CameraX's capture type of a use case (UseCaseConfigFactory's x): no use case here has one. */
        @JvmStatic
        fun x(useCase: d0.y1_2): f0.d_2 = f0.d_2.UNDEFINED
    }
}
