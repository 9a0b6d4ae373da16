package ru.pelrotra.talk.conversationinfo

import activities.BaseActivity
import app.settings.SwitchStateStore

/** A conversation's info screen; so far only the store its switches save to (ToggleSwitchLambda kind 3). */
class ConversationInfoActivity : BaseActivity() {
    var switchStateStore: SwitchStateStore? = null
}
