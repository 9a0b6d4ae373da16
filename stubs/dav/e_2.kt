package dav

/** dav4jvm's supported-property entry: the property name it stands for. */
data class e_2(val name: h_2)
