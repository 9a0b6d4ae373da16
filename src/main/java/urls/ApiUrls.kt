package urls

/** URLs of the server's OCS endpoints. */
object ApiUrls {
    @JvmStatic
    fun capabilitiesUrl(baseUrl: String?): String = "$baseUrl/ocs/v1.php/cloud/capabilities"

    @JvmStatic
    fun userProfileUrl(baseUrl: String?): String = "$baseUrl/ocs/v2.php/cloud/user"

    /** A scheduled message of a room. */
    @JvmStatic
    fun scheduledMessageUrl(baseUrl: String?, roomToken: String?, messageId: Any?): String =
        "$baseUrl/ocs/v2.php/apps/spreed/api/v1/chat/$roomToken/schedule/$messageId"

    /** The threads of a room. */
    @JvmStatic
    fun threadsUrl(baseUrl: String?, roomToken: String?): String = "$baseUrl/ocs/v2.php/apps/spreed/api/v1/chat/$roomToken/threads"

    /** A square preview of size px of the file with fileId. */
    @JvmStatic
    fun filePreviewUrl(size: Int, baseUrl: String, fileId: String): String =
        "$baseUrl/index.php/core/preview?fileId=$fileId&x=$size&y=$size&a=1&forceIcon=1"
}
