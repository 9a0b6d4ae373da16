package app.profile

/** The settings screen's avatar view (SettingsBinding.avatarLoader); the binding only holds it. */
class ProfileBinding
