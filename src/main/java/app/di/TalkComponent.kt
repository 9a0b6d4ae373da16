/*
 * Builds the app's dependency graph once, in the constructor, and then hands out objects from it.
 * The init block turns the eight constructor arguments into provider fields. Each provider is
 * built only from arguments and providers assigned above it. The public methods call get() on
 * those providers, cast the results to concrete types, and assemble view models, stores and the
 * injected fields of two activities, a login activity and a sync class. createSerializerMap links
 * the providers to screens: it keys most provider fields by the Class they serve and wraps them in
 * a ViewModelFactory.
 */
package app.di

import account.CapacityUtil
import account.Tab
import account.TabFactory
import api.ApiClient
import binding.ThemeBinding
import app.helpers.u_2
import browser.LoginHelper
import app.schedule.g1_2
import calltimer.CallTimer
import chat.ChatViewModel
import chat.MessageInputViewModel
import chatinfo.ChatInfoViewModel
import chatinfo.ChatProviderFactory
import app.compat2.AppUtils
import app.chat.presenter.ConversationViewModel
import conversation.SortColumn
import coroutines.CoroutinesRepository
import app.util.DeviceSupport
import diagnose.DiagnoseViewModel
import parcel.ErrorConsumer
import factory.ChatBindingFactory
import factory.ChatNetworkFactory
import factory.ChatRepositoryFactory
import app.sync2.e0_2
import guests.GuestsViewModel
import app.shared.SwitchingHolder
import http.NetworkClient
import ij.a_2
import ij.b_2
import ij.c_2
import app.invitation.InvitationViewModel
import app.chat.store.ConversationDao
import login.LoginRepository
import mentions.MentionsViewModel
import messages.MessagesViewModel
import modules.RepositoryModule
import app.talk.network.NetworkMonitor
import network.NetworkModule
import platform.PlatformUtils
import polls.viewmodel.PollCreateViewModel
import polls.viewmodel.PollDetailViewModel
import polls.viewmodel.PollListViewModel
import polls.PollResultsViewModel
import polls.PollResultsViewModelFactory
import polls.PollsProviderFactory
import app.chat.store.PreferenceStore
import profile.ProfileProviderFactory
import profile.ProfileViewModel
import app.core.ColorUtils
import app.core.ProviderFactory
import recording.RecordingController
import repository.RemoteSource
import ru.AppPreferences
import ru.pelrotra.talk.account.BrowserLoginActivity
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.api.NcApiCoroutines
import ru.pelrotra.talk.data.source.local.TalkDatabase
import schemes.SchemeRegistry
import search.SearchViewModel
import server.ServerSheetContent
import service.ApiService
import app.coroutines2.CurrentUserProvider
import app.coroutines2.UserSessionLoader
import auth.SessionViewModel
import app.filter.SharedItemsViewModel
import sites.ExternalSite
import status.StatusViewModel
import storage.StorageModule
import store.FlowMapper
import theme.CursorColumns
import theme.SchemesProvider
import theme.ThemeUtils
import theme.ThemeUtilsFactory
import theme.ViewThemeHelper
import translate.TranslateViewModel
import ui.Converters
import ui.SchemeRegistryItem
import ui.SchemeRegistryPair
import ui.SettingsFactory
import app.search.UserManager
import usersync.TalkUserSync
import app.avatar.DateFormatter
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import app.talk.state.ScheduleState
import utils.UtilsModule
import vg.q_2
import app.contact.ViewModelFactory
import workspace.WorkspaceState

/**
 * Wires the app's providers and builds the objects that depend on them.
 */
class TalkComponent(
    appUtils: AppUtils,
    deviceSupport: DeviceSupport,
    storageModule: StorageModule,
    networkModule: NetworkModule,
    extraStorageModule: StorageModule,
    repositoryModule: RepositoryModule,
    utilsModule: UtilsModule,
    errorConsumer: ErrorConsumer,
) {
    /**
     * Kept so createChatRepository can pass it as the first argument when building the offline
     * repository and the message store.
     */
    val application: RepositoryModule
    /**
     * Only its context property is read, and it is read again for each object that needs one.
     * createSchemeRegistry alone reads it four times.
     */
    val appContext: DeviceSupport
    val contextProvider: Converters
    /**
     * Every reader casts get() to TalkDatabase: the local store, the users store, and the
     * messages, chat-block and threads DAOs in createChatRepository.
     */
    val databaseProvider: b_2<*>
    /**
     * Readers cast get() to AppPreferences. It also feeds the account-store, room-interceptor and
     * client providers in init.
     */
    val preferencesProvider: b_2<*>
    val accountStoreProvider: b_2<*>
    val appInfoProvider: b_2<*>
    val pushProvider: Converters
    val roomProvider: b_2<*>
    val syncProvider: b_2<*>
    val uiProvider: b_2<*>
    /**
     * Combines eight inputs in init. injectBrowserLogin casts get() to e0_2 and wraps the result
     * in a NetworkClient.
     */
    val okHttpClientProvider: b_2<*>
    /**
     * Built on the client provider. It is the common base of both ncApiProvider and
     * ncApiCoroutinesProvider.
     */
    val apiProvider: b_2<*>
    val ncApiProvider: b_2<*>
    /**
     * Readers cast get() to CurrentUserProvider. Many view-model providers below take it as an
     * input, so they all read the user through this one field.
     */
    val currentUserProvider: b_2<*>
    val localeProvider: ProviderFactory
    /**
     * createSchemes casts get() to SchemesProvider on every call.
     */
    val schemesProvider: b_2<*>
    val platformUtilsProvider: b_2<*>
    val userSessionLoaderProvider: b_2<*>
    /**
     * Despite its name, inject(ScheduledMessagesActivity) casts get() to DateFormatter.
     * sharedStateProvider is also built from it.
     */
    val tokenProvider: b_2<*>
    val sharedStateProvider: Converters
    val serializerProvider: CursorColumns
    /**
     * From here down to messageInputProvider, every field except ncApiCoroutinesProvider,
     * accountProvider and the intermediate bindings (serializerProvider, settingsProvider,
     * coroutineRepoProvider, mediaStoreProvider, syncStoreProvider, chatRepoProvider) is
     * registered in createSerializerMap. This one is registered under MessagesViewModel.
     */
    val dataProvider: SortColumn
    val jsonProvider: ChatProviderFactory
    val eventProvider: PollsProviderFactory
    val mediaProvider: PollsProviderFactory
    val settingsProvider: CursorColumns
    val ratingProvider: ChatProviderFactory
    val reminderProvider: SortColumn
    val pollProvider: ChatProviderFactory
    val notificationProvider: SortColumn
    val ncApiCoroutinesProvider: b_2<*>
    val coroutineRepoProvider: CursorColumns
    val dispatcherProvider: SortColumn
    val mediaStoreProvider: CursorColumns
    val syncStoreProvider: CursorColumns
    val chatRepoProvider: ChatRepositoryFactory
    /**
     * Readers cast get() to NetworkMonitor, as both createChatRepository and
     * inject(ScheduledMessagesActivity) do.
     */
    val accountProvider: b_2<*>
    val roomBindingProvider: ProfileProviderFactory
    val conversationProvider: ChatNetworkFactory
    val userRepoProvider: SortColumn
    val reactionProvider: ChatProviderFactory
    val voiceProvider: Converters
    val avatarProvider: SortColumn
    val blurProvider: SortColumn
    val dialogProvider: ChatRepositoryFactory
    val liveDataProvider: ChatProviderFactory
    val pushStoreProvider: Converters
    val contactProvider: ChatProviderFactory
    val hashProvider: SortColumn
    val messageInputProvider: ChatProviderFactory
    val clockProvider: b_2<*>
    val formatterProvider: b_2<*>

    init {
        application = repositoryModule
        appContext = deviceSupport
        // Wraps the device support object. Every storage and utils provider below receives it, so
        // it must exist before them.
        contextProvider = Converters(3, deviceSupport)
        // The database, preferences and (below) rating-source and account providers all come from
        // the same storageModule with this same context provider. They differ only in their
        // trailing argument.
        databaseProvider = a_2.a(ProviderFactory(storageModule, contextProvider, 4))
        preferencesProvider = a_2.a(ProviderFactory(storageModule, contextProvider, 2))
        accountStoreProvider = a_2.a(CursorColumns(networkModule, preferencesProvider, 21))
        appInfoProvider = a_2.a(CapacityUtil(4, networkModule))
        // This local binding has one consumer, pushProvider. In turn, pushProvider feeds the room
        // interceptor and both user-facing providers (currentUserProvider and
        // userSessionLoaderProvider).
        val databaseBinding = CursorColumns(repositoryModule, databaseProvider, 17)
        pushProvider = Converters(6, databaseBinding)
        // Needs both preferencesProvider and pushProvider, so it can only be built after both are
        // assigned. roomProvider then depends on it.
        val roomInterceptorProvider = a_2.a(SortColumn(networkModule, preferencesProvider, pushProvider, 7))
        roomProvider = a_2.a(ChatRepositoryFactory(networkModule, roomInterceptorProvider, appInfoProvider, 5))
        syncProvider = a_2.a(CapacityUtil(2, networkModule))
        uiProvider = a_2.a(Converters(4, networkModule))
        val extraInterceptorProvider = a_2.a(CapacityUtil(3, networkModule))
        // Every input here is assigned above. Moving this call earlier would pass providers that
        // do not exist yet.
        okHttpClientProvider = a_2.a(
            ChatNetworkFactory(
                networkModule,
                accountStoreProvider,
                preferencesProvider,
                appInfoProvider,
                roomProvider,
                syncProvider,
                uiProvider,
                extraInterceptorProvider
            )
        )
        apiProvider = a_2.a(CursorColumns(networkModule, okHttpClientProvider, 22))
        // Both this provider and ncApiCoroutinesProvider are built from the same apiProvider
        // field, so both API objects come from one client chain.
        ncApiProvider = a_2.a(CursorColumns(networkModule, apiProvider, 20))
        // currentUserProvider and userSessionLoaderProvider are both built from pushProvider,
        // differing only in their trailing argument.
        currentUserProvider = a_2.a(CursorColumns(pushProvider, 24))
        localeProvider = ProviderFactory(contextProvider)
        // Wrapped with c_2.a rather than a_2.a, like tokenProvider, clockProvider and
        // formatterProvider.
        schemesProvider = c_2.a(SortColumn(currentUserProvider, localeProvider, 3))
        platformUtilsProvider = a_2.a(Converters(2, appUtils))
        userSessionLoaderProvider = a_2.a(CursorColumns(pushProvider, 23))
        tokenProvider = c_2.a(ProviderFactory(utilsModule, contextProvider, 6))
        sharedStateProvider = Converters(7, ChatRepositoryFactory(repositoryModule, ncApiProvider, tokenProvider, 4))
        serializerProvider = CursorColumns(repositoryModule, ncApiProvider, 16)
        dataProvider = SortColumn(serializerProvider, currentUserProvider, 8, false)
        // One binding is shared by the providers registered under PollDetailViewModel,
        // PollListViewModel and PollCreateViewModel.
        val pollsBinding = CursorColumns(repositoryModule, ncApiProvider, 9)
        jsonProvider = ChatProviderFactory(pollsBinding, currentUserProvider, pushProvider, 4)
        eventProvider = PollsProviderFactory(pollsBinding, currentUserProvider, 1)
        mediaProvider = PollsProviderFactory(pollsBinding, currentUserProvider, 0)
        // Built on the HTTP client rather than on the API. It feeds only ratingProvider, which is
        // registered under GuestsViewModel.
        settingsProvider = CursorColumns(repositoryModule, okHttpClientProvider, 12)
        val ratingSourceProvider = a_2.a(ProviderFactory(storageModule, contextProvider, 3))
        ratingProvider = ChatProviderFactory(settingsProvider, ratingSourceProvider, currentUserProvider)
        reminderProvider = SortColumn(CursorColumns(repositoryModule, ncApiProvider, 5), currentUserProvider, 13, false)
        pollProvider = ChatProviderFactory(CursorColumns(repositoryModule, ncApiProvider, 13), currentUserProvider, pushProvider, 7)
        notificationProvider = SortColumn(CursorColumns(repositoryModule, ncApiProvider, 18), currentUserProvider, 1, false)
        ncApiCoroutinesProvider = a_2.a(CursorColumns(networkModule, apiProvider, 19))
        // Feeds dispatcherProvider (DiagnoseViewModel) and roomBindingProvider (ProfileViewModel).
        coroutineRepoProvider = CursorColumns(repositoryModule, ncApiCoroutinesProvider, 11)
        dispatcherProvider = SortColumn(coroutineRepoProvider, userSessionLoaderProvider, 9, false)
        mediaStoreProvider = CursorColumns(databaseProvider, 3)
        syncStoreProvider = CursorColumns(repositoryModule, ncApiProvider, 8)
        // The same chat repository provider reaches the chat, conversation, chat-info, workspace
        // and message-input view models, both directly and through the chat bindings below.
        chatRepoProvider = ChatRepositoryFactory(repositoryModule, ncApiProvider, ncApiCoroutinesProvider, 0)
        accountProvider = a_2.a(ProviderFactory(storageModule, contextProvider, 1))
        // The first of two chat bindings. This one reads mediaStoreProvider and syncStoreProvider;
        // messageBinding further down reads the message and block bindings from the database
        // instead.
        val chatBinding = ChatBindingFactory(
            repositoryModule,
            mediaStoreProvider,
            syncStoreProvider,
            chatRepoProvider,
            accountProvider,
            0.toByte()
        )
        val profileBinding = CursorColumns(repositoryModule, ncApiCoroutinesProvider, 15)
        val preferencesBinding = CursorColumns(repositoryModule, ncApiCoroutinesProvider, 6)
        // Shared by every theme piece below. primaryItem is nested inside firstPair, which is
        // nested inside secondPair, and all of them go into themeUtilsFactory.
        val themeSchemes = CursorColumns(schemesProvider, 0)
        val primaryItem = SettingsFactory(themeSchemes, localeProvider, 0)
        val secondaryItem = SettingsFactory(themeSchemes, localeProvider, 1)
        val firstPair = SortColumn(themeSchemes, primaryItem, 2)
        val secondPair = SortColumn(themeSchemes, firstPair, 4)
        val themeBase = Converters(0, themeSchemes)
        val themeUtilsFactory = ThemeUtilsFactory(themeSchemes, primaryItem, secondaryItem, firstPair, secondPair, themeBase)
        // Shared by roomBindingProvider and voiceProvider, so ProfileViewModel and
        // InvitationViewModel use one repository provider.
        val invitationRepository = ChatRepositoryFactory(repositoryModule, ncApiProvider, ncApiCoroutinesProvider, 3)
        val databaseModuleBinding = CursorColumns(repositoryModule, databaseProvider, 4)
        // This is the only use of the second StorageModule argument. The resulting binding is
        // shared by the profile, chat and status view-model providers.
        val storageBinding = Converters(extraStorageModule, databaseModuleBinding)
        roomBindingProvider = ProfileProviderFactory(
            chatBinding,
            profileBinding,
            currentUserProvider,
            coroutineRepoProvider,
            preferencesBinding,
            themeUtilsFactory,
            serializerProvider,
            invitationRepository,
            storageBinding,
            pushProvider
        )
        // This message binding is read both by messageBinding and by threadsBinding.
        val chatMessagesBinding = CursorColumns(databaseProvider, 2)
        val chatBlocksBinding = CursorColumns(databaseProvider, 1)
        val messageBinding = ChatBindingFactory(repositoryModule, chatMessagesBinding, chatBlocksBinding, chatRepoProvider, accountProvider)
        val threadsBinding = SortColumn(repositoryModule, ncApiProvider, chatMessagesBinding, 6)
        val errorBinding = CapacityUtil(1, errorConsumer)
        val mediaBinding = ProviderFactory(errorConsumer, contextProvider, 5)
        // Registered under ChatViewModel. contactProvider below also takes it as an input, so
        // WorkspaceState depends on the whole chat graph.
        conversationProvider = ChatNetworkFactory(
            preferencesProvider,
            chatRepoProvider,
            messageBinding,
            profileBinding,
            chatBinding,
            threadsBinding,
            errorBinding,
            mediaBinding,
            storageBinding
        )
        // Each of these two providers builds its own ChatRepositoryFactory inline with a different
        // trailing argument, rather than sharing invitationRepository.
        userRepoProvider = SortColumn(chatRepoProvider, ChatRepositoryFactory(repositoryModule, ncApiProvider, ncApiCoroutinesProvider, 2), 0)
        reactionProvider = ChatProviderFactory(
            chatRepoProvider,
            ChatRepositoryFactory(repositoryModule, ncApiProvider, ncApiCoroutinesProvider, 1),
            currentUserProvider,
            0
        )
        voiceProvider = Converters(1, invitationRepository)
        avatarProvider = SortColumn(preferencesBinding, currentUserProvider, 11, false)
        blurProvider = SortColumn(CursorColumns(repositoryModule, ncApiCoroutinesProvider, 7), currentUserProvider, 12, false)
        dialogProvider = ChatRepositoryFactory(ncApiCoroutinesProvider, currentUserProvider)
        liveDataProvider = ChatProviderFactory(profileBinding, currentUserProvider, storageBinding)
        // loginBinding and themeBinding combine into the provider registered under LoginHelper.
        // Its login binding is built on the HTTP client.
        val loginBinding = CursorColumns(repositoryModule, okHttpClientProvider, 10)
        val themeBinding = ChatProviderFactory(repositoryModule, pushProvider, preferencesProvider, contextProvider)
        pushStoreProvider = Converters(8, SortColumn(repositoryModule, loginBinding, themeBinding, 5))
        contactProvider = ChatProviderFactory(chatRepoProvider, conversationProvider, pushProvider, 5)
        hashProvider = SortColumn(CursorColumns(repositoryModule, ncApiCoroutinesProvider, 14), currentUserProvider, 10, false)
        // Reuses messageBinding and the session loader. The message input therefore reads the same
        // message and block bindings as the chat provider.
        messageInputProvider = ChatProviderFactory(messageBinding, userSessionLoaderProvider, chatRepoProvider, 3)
        clockProvider = c_2.a(ProviderFactory(utilsModule, contextProvider, 8))
        formatterProvider = c_2.a(ProviderFactory(utilsModule, contextProvider, 7))
    }

    /**
     * Creates a new PreferenceStore and ConversationDao on each call, built on whatever database
     * the provider returns. createChatRepository uses it to fill ChatViewModel.conversationDao.
     */
    fun createLocalStore(): ConversationDao {
        val database = databaseProvider.get() as TalkDatabase
        val preferenceStore = PreferenceStore(database)
        return ConversationDao(preferenceStore)
    }

    /**
     * Builds a new RemoteSource from both API flavours on each call. If either provider returns
     * another type, the cast throws ClassCastException.
     */
    fun createRemoteSource(): RemoteSource {
        val ncApi = ncApiProvider.get() as NcApi
        val ncApiCoroutines = ncApiCoroutinesProvider.get() as NcApiCoroutines
        return RemoteSource(ncApi, ncApiCoroutines)
    }

    /**
     * Assembles a ChatViewModel by hand, outside the factory map. The method makes three separate
     * createRemoteSource() calls, so the view model, the offline repository and the message store
     * each get their own RemoteSource instance. It also reads the database provider four times,
     * once for each DAO it needs.
     */
    fun createChatRepository(): ChatViewModel {
        val appPreferences = preferencesProvider.get() as AppPreferences
        val remoteSource = createRemoteSource()
        val messagesDao = (databaseProvider.get() as TalkDatabase).messagesDao()
        u_2.g(messagesDao)
        val chatBlocksDao = (databaseProvider.get() as TalkDatabase).chatBlocksDao()
        u_2.g(chatBlocksDao)
        val offlineRepository = ChatBindingFactory.createOfflineRepository(
            application,
            messagesDao,
            chatBlocksDao,
            createRemoteSource(),
            accountProvider.get() as NetworkMonitor
        )
        val coroutinesRepository = CoroutinesRepository(ncApiCoroutinesProvider.get() as NcApiCoroutines)
        val threadsDao = (databaseProvider.get() as TalkDatabase).threadsDao()
        u_2.g(threadsDao)
        val ncApi = ncApiProvider.get() as NcApi
        val messageStore = ChatBindingFactory.createMessageStore(
            application,
            threadsDao,
            FlowMapper(ncApi),
            createRemoteSource(),
            accountProvider.get() as NetworkMonitor
        )
        val clientApi = ncApiProvider.get() as NcApi
        val clientMessagesDao = (databaseProvider.get() as TalkDatabase).messagesDao()
        u_2.g(clientMessagesDao)
        val apiClient = ApiClient(clientApi, clientMessagesDao)
        val serverSheetContent = ServerSheetContent(21)
        val context = appContext.context
        u_2.g(context)
        val switchingHolder = SwitchingHolder(context)
        val chatViewModel = ChatViewModel(
            appPreferences,
            remoteSource,
            offlineRepository,
            coroutinesRepository,
            messageStore,
            apiClient,
            serverSheetContent,
            switchingHolder
        )
        // Set after construction, so ChatViewModel's constructor and init code cannot see this
        // store.
        chatViewModel.conversationDao = createLocalStore()
        return chatViewModel
    }

    /**
     * Fills the login activity's fields. The login helper is built as LoginHelper over
     * LoginRepository, which wraps a NetworkClient on the shared client plus a ThemeBinding. The
     * ThemeBinding holds a new users store, the preferences and the app context.
     */
    fun injectBrowserLogin(activity: BrowserLoginActivity) {
        activity.platformUtils = platformUtilsProvider.get() as PlatformUtils
        activity.appPreferences = preferencesProvider.get() as AppPreferences
        // Calls createSchemeRegistry, so each injection builds a full ThemeUtils with nine
        // loadSchemes calls.
        activity.themeUtils = createSchemeRegistry()
        val context = appContext.context
        u_2.g(context)
        activity.context = context
        activity.currentUserProvider = currentUserProvider.get() as CurrentUserProvider
        activity.userSessionLoader = userSessionLoaderProvider.get() as UserSessionLoader
        val okHttpClient = okHttpClientProvider.get() as e0_2
        val networkClient = NetworkClient(okHttpClient)
        val userManager = createStorage()
        val appPreferences = preferencesProvider.get() as AppPreferences
        u_2.g(context)
        val themeBinding = ThemeBinding(userManager, appPreferences, context)
        val loginRepository = LoginRepository(networkClient, themeBinding)
        activity.loginHelper = LoginHelper(loginRepository)
    }

    /** Fills TalkUserSync's injected fields (the users store and the server API). */
    fun inject(sync: TalkUserSync) {
        sync.userManager = createStorage()
        sync.ncApi = ncApiProvider.get() as NcApi
    }

    /** Fills ScheduledMessagesActivity's injected fields (TalkApplication's componentApplication.inject). */
    fun inject(activity: ScheduledMessagesActivity) {
        activity.viewModelFactory = createSerializerMap()
        activity.dateFormatter = tokenProvider.get() as DateFormatter
        activity.networkMonitor = accountProvider.get() as NetworkMonitor
    }

    /** Fills InvitationsActivity's injected fields: its view-model factory and the current account. */
    fun inject(activity: ru.pelrotra.talk.invitation.InvitationsActivity) {
        activity.viewModelFactory = createSerializerMap()
        // blockingGet blocks the calling thread until the current user is available. The !! throws
        // NullPointerException if that result is null.
        activity.currentUser = (currentUserProvider.get() as CurrentUserProvider).currentUser().blockingGet()!!
    }

    /** The view themer InvitationAdapter reads from componentApplication. */
    fun viewThemeUtils(): ThemeUtils = createSchemeRegistry()

    /**
     * Makes a separate loadSchemes() call each time it is invoked. Callers that need schemes
     * several times therefore trigger several loads.
     */
    fun createSchemes(): SchemeRegistry {
        val provider = schemesProvider.get() as SchemesProvider
        return provider.loadSchemes()
    }

    /**
     * Builds a new ApiService over the users DAO and a new UserManager on each call. Both login
     * injection and TalkUserSync use it.
     */
    fun createStorage(): UserManager {
        val database = databaseProvider.get() as TalkDatabase
        val apiService = ApiService(database.usersDao())
        return UserManager(apiService)
    }

    /**
     * Builds the factory from the map of view model classes to their providers.
     */
    fun createSerializerMap(): ViewModelFactory {
        // The map below is what screens' factories search by view-model Class. A class missing
        // here cannot be produced through the returned ViewModelFactory.
        q_2.c(25, "expectedSize")
        val builder = g1_2<Class<*>, b_2<*>>(25)
        builder.u(SharedItemsViewModel::class.java, sharedStateProvider)
        builder.u(MessagesViewModel::class.java, dataProvider)
        builder.u(PollDetailViewModel::class.java, jsonProvider)
        builder.u(PollListViewModel::class.java, eventProvider)
        // This entry and the Tab entry use shared INSTANCE factories rather than fields built in
        // init.
        builder.u(PollResultsViewModel::class.java, PollResultsViewModelFactory.INSTANCE)
        builder.u(PollCreateViewModel::class.java, mediaProvider)
        builder.u(GuestsViewModel::class.java, ratingProvider)
        builder.u(RecordingController::class.java, reminderProvider)
        builder.u(CallTimer::class.java, pollProvider)
        builder.u(TranslateViewModel::class.java, notificationProvider)
        // Registered under DiagnoseViewModel. It is built from the coroutine repository and the
        // session loader rather than the current user.
        builder.u(DiagnoseViewModel::class.java, dispatcherProvider)
        builder.u(ProfileViewModel::class.java, roomBindingProvider)
        builder.u(ChatViewModel::class.java, conversationProvider)
        builder.u(ConversationViewModel::class.java, userRepoProvider)
        builder.u(ChatInfoViewModel::class.java, reactionProvider)
        builder.u(InvitationViewModel::class.java, voiceProvider)
        builder.u(ExternalSite::class.java, avatarProvider)
        builder.u(SessionViewModel::class.java, blurProvider)
        builder.u(SearchViewModel::class.java, dialogProvider)
        builder.u(StatusViewModel::class.java, liveDataProvider)
        builder.u(LoginHelper::class.java, pushStoreProvider)
        builder.u(WorkspaceState::class.java, contactProvider)
        // The last entry wired from the class's own fields or shared factory instances. The two
        // below are lambdas whose bodies run only when their get is called, so building the map
        // does not touch the API or current user.
        builder.u(Tab::class.java, TabFactory.INSTANCE)
        builder.u(MentionsViewModel::class.java, hashProvider)
        builder.u(MessageInputViewModel::class.java, messageInputProvider)
        // ScheduledMessagesActivity asks its factory for ScheduleState.
        builder.u(ScheduleState::class.java, b_2 { ScheduleState(ncApiProvider.get() as NcApi, currentUserProvider.get() as CurrentUserProvider) })
        // RenameConversationDialog asks its factory for the rename view model, for the current user.
        builder.u(viewmodel.ApiClient::class.java, b_2 { viewmodel.ApiClient(ncApiProvider.get() as NcApi, (currentUserProvider.get() as CurrentUserProvider).getCurrentUser().getOrThrow()) })
        // Returns the finished map, which ViewModelFactory wraps together with the leading
        // argument.
        val viewModelProviders = builder.e(true)
        return ViewModelFactory(1, viewModelProviders)
    }

    /**
     * Builds a ThemeUtils from six parts. Each part asks createSchemes for its own registry,
     * giving nine loadSchemes calls in total, and each SchemeRegistryItem gets a new ColorUtils
     * over the app context. For example, the pair part uses two registries: one for
     * SchemeRegistryPair itself and one for the item inside it.
     */
    fun createSchemeRegistry(): ThemeUtils {
        val schemes = createSchemes()
        val primarySchemes = createSchemes()
        val primaryContext = appContext.context
        u_2.g(primaryContext)
        val primaryItem = SchemeRegistryItem(primarySchemes, ColorUtils(primaryContext), 0)
        val secondarySchemes = createSchemes()
        val secondaryContext = appContext.context
        u_2.g(secondaryContext)
        val secondaryItem = SchemeRegistryItem(secondarySchemes, ColorUtils(secondaryContext), 1)
        val pairSchemes = createSchemes()
        val pairItemSchemes = createSchemes()
        val pairContext = appContext.context
        u_2.g(pairContext)
        val pairItem = SchemeRegistryItem(pairItemSchemes, ColorUtils(pairContext), 0)
        val pair = SchemeRegistryPair(pairSchemes, pairItem)
        // Reading the companion initializes the helper class.
        @Suppress("UNUSED_VARIABLE")
        val companion = ViewThemeHelper.Companion
        // The helper part repeats the pair structure, a SchemeRegistryPair wrapping one item, and
        // adds a separate registry for ViewThemeHelper itself.
        val helperSchemes = createSchemes()
        val helperPairSchemes = createSchemes()
        val helperItemSchemes = createSchemes()
        val helperContext = appContext.context
        u_2.g(helperContext)
        val helperItem = SchemeRegistryItem(helperItemSchemes, ColorUtils(helperContext), 0)
        val helperPair = SchemeRegistryPair(helperPairSchemes, helperItem)
        val helper = ViewThemeHelper(helperSchemes, helperPair)
        val singleSchemes = createSchemes()
        // The only pair built without an item. It uses the constructor overload that takes just a
        // registry.
        val singlePair = SchemeRegistryPair(singleSchemes)
        return ThemeUtils(schemes, primaryItem, secondaryItem, pair, helper, singlePair)
    }
}
