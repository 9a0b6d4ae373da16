package app.session

/**
 * The user data a chat screen is opened with (ChatRoute.Screen's second argument; DualFlagReset
 * receives it too). No member of it is read in the sources.
 */
class UserAvatarData
