package ru.pelrotra.talk.chat

import android.content.Context
import app.api.ApiService
import app.avatar.DateFormatter
import app.contact.ViewModelFactory
import app.coroutines2.CurrentUserProvider
import app.di.DiApplication
import app.network.HttpClientFactory
import app.search.UserManager
import app.talk.network.NetworkMonitor
import app.talk.state.ScheduleState
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.pelrotra.talk.api.NcApi
import java.text.DateFormat

/**
 * Stand-in for the Talk injector (app.di.TalkComponent, not in the build yet), with only what
 * ScheduledMessagesActivity's injection needs. Once DiApplication has its componentApplication
 * member (TalkComponent, whose inject(ScheduledMessagesActivity) does the same), that member
 * shadows this extension.
 */
val DiApplication.componentApplication: ScheduledMessagesInjector get() = ScheduledMessagesInjector(this)

class ScheduledMessagesInjector(private val context: Context) {
    fun inject(activity: ScheduledMessagesActivity) {
        // Every call gives its full URL, so the base URL is never used.
        val ncApi = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(NcApi::class.java)
        val users = CurrentUserProvider(UserManager(ApiService(HttpClientFactory())))
        activity.viewModelFactory =
            ViewModelFactory(1, mapOf(ScheduleState::class.java to Provider { ScheduleState(ncApi, users) }))
        activity.dateFormatter = DateFormatter().apply {
            dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
            timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
        }
        activity.networkMonitor = NetworkMonitor(context)
    }
}
