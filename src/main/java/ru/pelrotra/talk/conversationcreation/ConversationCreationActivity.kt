package ru.pelrotra.talk.conversationcreation

import activities.BaseActivity

/**
 * The conversation creation screen's activity. Its screen is built by compiled lambdas (ComposeLambdaDispatcher
 * kind 21 over creation.CreationContentLambda); nothing in the sources starts it, so it is not in the manifest.
 */
class ConversationCreationActivity : BaseActivity()
