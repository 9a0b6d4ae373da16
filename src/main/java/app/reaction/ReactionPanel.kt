package app.reaction

/** A panel of the settings screen (SettingsBinding.reactionPanel); the binding only holds it. */
class ReactionPanel
