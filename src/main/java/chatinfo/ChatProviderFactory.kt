package chatinfo

import android.content.Context
import app.coroutines2.CurrentUserProvider
import app.search.UserManager
import binding.ThemeBinding
import calltimer.CallTimer
import di.InstanceHolder
import javax.inject.Provider
import polls.viewmodel.PollDetailViewModel
import repositories.PollRepository
import ru.AppPreferences
import ui.Converters

/**
 * The Talk injector's providers over three others, [kind] picking the body: 4 PollDetailViewModel, 7 CallTimer, 20 the
 * login flow's ThemeBinding. The view models of kinds 0 (ChatInfoViewModel), 3 (MessageInputViewModel), 5
 * (WorkspaceState), 21 (GuestsViewModel) and 22 (StatusViewModel over the profile repository) are not in the sources:
 * asking them throws.
 */
class ChatProviderFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val kind: Int,
) : InstanceHolder {
    /** GuestsViewModel's provider. */
    constructor(first: Provider<*>, second: Provider<*>, third: Provider<*>) : this(first, second, third, 21)

    /** StatusViewModel's provider (the third is the conversation store). */
    constructor(first: Provider<*>, second: Provider<*>, third: Converters) : this(first, second, third, 22)

    /** ThemeBinding's provider; the module ([owner]) is not read. */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: Any?, first: Provider<*>, second: Provider<*>, third: Provider<*>) : this(first, second, third, 20)

    override fun get(): Any = when (kind) {
        4 -> PollDetailViewModel(first.get() as PollRepository, second.get() as CurrentUserProvider)
        7 -> CallTimer()
        20 -> ThemeBinding(first.get() as UserManager, second.get() as AppPreferences, third.get() as Context)
        else -> throw UnsupportedOperationException("ChatProviderFactory kind $kind is not in the sources")
    }
}
