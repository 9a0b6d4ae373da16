package dav

/** dav4jvm's Property.Name: an XML namespace and local name. */
data class h_2(val namespace: String?, val name: String?)
