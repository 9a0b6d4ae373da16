package ru.pelrotra.talk.api

/** The Talk server's API in suspend form (Retrofit, built by app.di.TalkComponent); no call in the build uses it yet. */
interface NcApiCoroutines
