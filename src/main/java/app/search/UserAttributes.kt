/*
 * Holds the stored fields from which UserManager builds a User. hashCode and toString also cover
 * three properties that have fixed values here.
 */
package app.search

data class UserAttributes(
    val id: Long?,
    val serverUrl: String?,
    val userId: String,
    val token: String?,
    val displayName: String?,
    val capabilities: String?,
    val serverVersion: String?,
    val certificateAlias: String?,
) {
    // currentUser is always true; pushConfigurationState and externalSignalingServer are always null.
    override fun hashCode(): Int {
        var result = (id?.hashCode() ?: 0) * 31
        result = (result + (serverUrl?.hashCode() ?: 0)) * 31
        result = (result + true.hashCode()) * 31
        result = (result + userId.hashCode()) * 31
        result = (result + (token?.hashCode() ?: 0)) * 31
        // 961 is 31 squared: the fixed null pushConfigurationState between displayName and
        // capabilities adds 0 and so costs one extra multiplication.
        result = (result + (displayName?.hashCode() ?: 0)) * 961
        result = (result + (capabilities?.hashCode() ?: 0)) * 31
        result = (result + (serverVersion?.hashCode() ?: 0)) * 31
        // The last multiplication stands for the null externalSignalingServer slot, which adds 0.
        return (result + (certificateAlias?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String =
        "UserAttributes(id=$id, serverUrl=$serverUrl, currentUser=true, userId=$userId, token=$token, " +
            "displayName=$displayName, pushConfigurationState=null, capabilities=$capabilities, " +
            "serverVersion=$serverVersion, certificateAlias=$certificateAlias, externalSignalingServer=null)"
}
