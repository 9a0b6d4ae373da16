/*
 * Builds one of two sliding sidebars inside a Compose composition: kind 0 gives a files navigation
 * panel and kind 1 a mail navigation panel. Each constructor stores its callbacks and data in one
 * shared set of fields. invoke then casts those fields back to the types its branch expects and
 * emits the layout. Both branches open a full-size box that holds the backdrop and a padded panel
 * column. The files branch lists fixed sections, an optional folder tree and a storage usage line;
 * the mail branch shows a create and refresh row, inbox and outbox entries and each account's
 * folders. Click handlers are cached through Q and n0 and rebuilt only when f returns true for
 * their inputs, or when the slot holds the emptySlot marker.
 */
package app.files

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import app.common.ClickHandler
import app.folders.FolderTreeContent
import app.mail.AccountHeaderClick
import app.mail.MailAccount
import app.mail.MailFolder
import app.mail.MailSidebar
import app.mail.MessageFilter
import app.ui.compose2.AppColors
import app.ui.ClickModifiers
import app.compose.content.e9_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.compose.content.z6_2

/**
 * Content of the sliding sidebar. [kind] 0 draws the files navigation, [kind] 1 the mail navigation.
 */
class SidebarContent : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set to 0 by the files constructor and to 1 by the mail constructor. invoke takes the files
     * branch only for 0 and the mail branch for every other value.
     */
    @JvmField val kind: Int
    /**
     * Used in both modes for the backdrop's click. Mail mode also passes it to
     * ClickModifiers.noIndicationClickable for the root box.
     */
    @JvmField val onDismiss: dm.a_2
    /**
     * In files mode this is the optional header button; the button is left out of the column when
     * this is null. In mail mode it is the inbox entry's click, passed to navigationItem as it is,
     * possibly null.
     */
    @JvmField val onHeaderClick: dm.a_2?
    @JvmField val iconBasePath: String
    /**
     * Holds a FileSection in files mode and a nullable MailFolder in mail mode. invoke casts it to
     * match, so a value of the other type throws ClassCastException.
     */
    @JvmField val selection: Any?
    @JvmField val onSelect: dm.c_2
    /**
     * In files mode this holds the names of the expanded groups, and only "sharing" and "tree" are
     * checked. In mail mode it holds the ids of collapsed accounts.
     */
    @JvmField val enabledSections: Set<*>
    /**
     * In files mode this is the toggle shared by the sharing and tree groups. In mail mode it is
     * the folder click, wrapped once per folder.
     */
    @JvmField val onItemClick: dm.c_2
    /**
     * Holds the folder tree in files mode and the accounts in mail mode. When empty, it hides the
     * tree group in files mode and yields a single placeholder account in mail mode.
     */
    @JvmField val items: List<*>
    /**
     * In files mode this is the callback behind the shared resources content and the team, tags,
     * external storage and trash items. In mail mode it holds the outbox click and is cast to
     * dm.a_2.
     */
    @JvmField val onNavigate: pl.c_2
    /**
     * Holds a StorageInfo in files mode and the flat list of MailFolder entries in mail mode. In
     * files mode baseUrl holds the expanded folder set; in mail mode it holds the server URL
     * string.
     */
    @JvmField val details: Any?
    @JvmField val baseUrl: Any?
    @JvmField val onCreateClick: pl.c_2
    /**
     * In files mode this is the tree toggle handed to FolderTreeContent. In mail mode it is the
     * click of the round refresh button.
     */
    @JvmField val onRefreshClick: pl.c_2

    /**
     * Files-mode constructor. Several arguments land in fields named for mail mode: folderTree
     * goes to items, storage to details, expandedFolders to baseUrl, onTreeSelect to onCreateClick
     * and onTreeToggle to onRefreshClick. The kind 0 branch of invoke reads them back from exactly
     * these fields.
     */
    constructor(
        onDismiss: dm.a_2,
        onHeaderClick: dm.a_2?,
        iconBasePath: String,
        section: FileSection,
        onSelect: dm.c_2,
        enabledSections: Set<*>,
        onItemClick: dm.c_2,
        folderTree: List<*>,
        onNavigate: dm.c_2,
        storage: StorageInfo,
        expandedFolders: Set<*>,
        onTreeSelect: dm.c_2,
        onTreeToggle: dm.c_2
    ) {
        kind = 0
        this.onDismiss = onDismiss
        this.onHeaderClick = onHeaderClick
        this.iconBasePath = iconBasePath
        this.selection = section
        this.onSelect = onSelect
        this.enabledSections = enabledSections
        this.onItemClick = onItemClick
        this.items = folderTree
        this.onNavigate = onNavigate
        this.details = storage
        this.baseUrl = expandedFolders
        this.onCreateClick = onTreeSelect
        this.onRefreshClick = onTreeToggle
    }

    /**
     * Mail-mode constructor. The server URL goes to baseUrl, folders to details, collapsedAccounts
     * to enabledSections, onAccountToggle to onSelect and onFolderClick to onItemClick. Moving a
     * parameter to another field requires the same change in the else branch of invoke.
     */
    constructor(
        onDismiss: dm.a_2,
        selectedFolder: MailFolder?,
        iconBasePath: String,
        onInboxClick: dm.a_2?,
        onOutboxClick: dm.a_2,
        accounts: List<*>,
        onCreateClick: dm.a_2,
        onRefreshClick: dm.a_2,
        baseUrl: String,
        folders: List<*>,
        collapsedAccounts: Set<*>,
        onAccountToggle: dm.c_2,
        onFolderClick: dm.c_2
    ) {
        kind = 1
        this.onDismiss = onDismiss
        this.selection = selectedFolder
        this.iconBasePath = iconBasePath
        this.onHeaderClick = onInboxClick
        this.onNavigate = onOutboxClick
        this.items = accounts
        this.onCreateClick = onCreateClick
        this.onRefreshClick = onRefreshClick
        this.baseUrl = baseUrl
        this.details = folders
        this.enabledSections = collapsedAccounts
        this.onSelect = onAccountToggle
        this.onItemClick = onFolderClick
    }

    /**
     * Emits the sidebar for the current kind; scope and changed are never read. composerArg must
     * be a Composer that is also a t2.p_2, because both branches cast it to each of these.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                // These casts undo the field reuse of the files constructor. They succeed only if
                // that constructor filled the fields.
                val section = selection as FileSection
                val navigate = onNavigate as dm.c_2
                val storage = details as StorageInfo
                val expandedFolders = baseUrl as Set<*>
                val onTreeSelect = onCreateClick as dm.c_2
                val onTreeToggle = onRefreshClick as dm.c_2
                val composer = composerArg as Composer
                val fullSize = q1.u1_2.c
                val boxPolicy = q1.l.d(h3.c_2.s, false)
                val boxKeyHash = t2.q_2.w(composer)
                val composerImpl = composer as t2.p_2
                val boxLocals = composerImpl.l()
                val boxModifier = h3.a_2.c(composer, fullSize)
                val nodeFactory = h4.g_2.b
                // Node sequence repeated for every container below. It reads the key hash and the
                // locals, calls g0, then calls k with the node factory when S is true or q0
                // otherwise. It then sets policy, locals and modifier through G. The key hash is
                // written through m7.d_2.q only when S is true or Q() differs from it.
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                val setPolicy = h4.g_2.f
                t2.q_2.G(composer, boxPolicy, setPolicy)
                val setLocals = h4.g_2.e
                t2.q_2.G(composer, boxLocals, setLocals)
                val setKeyHash = h4.g_2.g
                if (composerImpl.S || composerImpl.Q() != boxKeyHash) {
                    m7.d_2.q(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = h4.g_2.d
                t2.q_2.G(composer, boxModifier, setModifier)
                // Dimmed backdrop; a click on it dismisses the sidebar
                val scrimColor = o3.r_2.b(0.18f, o3.r_2.b)
                val rectangle = o3.x_2.b
                val scrimModifier = k1.o_2.f(fullSize, scrimColor, rectangle)
                // The value from Q() is used unless it is the emptySlot marker. In that case
                // i2.e_2.n supplies the value instead.
                val remembered = composerImpl.Q()
                val emptySlot = t2.l.a
                q1.l.a(
                    k1.o_2.j(
                        scrimModifier,
                        (if (remembered === emptySlot) i2.e_2.n(composerImpl) else remembered) as o1.i_2,
                        null, false, null, onDismiss, 28
                    ),
                    composer, 0
                )
                val modifierBase = h3.o_2.s
                val panelModifier = k1.o_2.s(
                    k1.o_2.f(q1.u1_2.f(q1.u1_2.c(modifierBase, 1.0f), 0.9f), AppColors.panelBackground, rectangle),
                    k1.o_2.r(composer), true
                )
                val sidePadding = 10f
                val paddedPanel = q1.d_2.w(panelModifier, sidePadding, sidePadding, 16f, 26f)
                // This 4f value is both the spacing of the column arrangement and the value given
                // to the header button's padding modifier.
                val itemSpacing = 4f
                val columnPolicy = q1.r_2.a(q1.h_2.g(itemSpacing), h3.c_2.m0, composer, 6)
                val columnKeyHash = t2.q_2.w(composer)
                val columnLocals = composerImpl.l()
                val columnModifier = h3.a_2.c(composer, paddedPanel)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                t2.q_2.G(composer, columnPolicy, setPolicy)
                t2.q_2.G(composer, columnLocals, setLocals)
                if (composerImpl.S || composerImpl.Q() != columnKeyHash) {
                    m7.d_2.q(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                t2.q_2.G(composer, columnModifier, setModifier)
                // When there is no header callback the button is skipped, but a c0 with its own
                // key and a p(false) still run. Every optional block below makes this c0/p(false)
                // pair in both of its branches; keep that when adding branches.
                val headerClick = onHeaderClick
                if (headerClick == null) {
                    composerImpl.c0(1597941270)
                    composerImpl.p(false)
                } else {
                    composerImpl.c0(1597941271)
                    FilesSidebar.headerButton(
                        headerClick, q1.d_2.x(modifierBase, 0.0f, 0.0f, 0.0f, itemSpacing, 7), composer, 48
                    )
                    composerImpl.p(false)
                }
                // Each of the four top items is selected when section equals its FileSection
                // value, so at most one of the four is highlighted. All four send their click to
                // onSelect.
                val allFilesSelected = section == FileSection.AllFiles
                val select = onSelect
                // The handler from Q() is reused unless f(select) is true or Q() returned
                // emptySlot; in that case a new ClickHandler is built and stored with n0. The same
                // pattern repeats for every item below, with a distinct first ClickHandler
                // argument for each item.
                val allFilesChanged = composerImpl.f(select)
                var allFilesClick = composerImpl.Q()
                if (allFilesChanged || allFilesClick === emptySlot) {
                    allFilesClick = ClickHandler(3, select)
                    composerImpl.n0(allFilesClick)
                }
                val allFilesAction = allFilesClick as dm.a_2
                val iconBase = iconBasePath
                // sidebarItem receives the icon base, an icon path relative to it, the label
                // literal and the selected state.
                FilesSidebar.sidebarItem(
                    iconBase, "files/folder-gray.svg", "\u0412\u0441\u0435 \u0444\u0430\u0439\u043b\u044b",
                    allFilesSelected, allFilesAction, composer, 432, 0
                )
                val personalSelected = section == FileSection.Personal
                val personalChanged = composerImpl.f(select)
                var personalClick = composerImpl.Q()
                if (personalChanged || personalClick === emptySlot) {
                    personalClick = ClickHandler(6, select)
                    composerImpl.n0(personalClick)
                }
                FilesSidebar.sidebarItem(
                    iconBase, "files/person-gray.svg",
                    "\u041b\u0438\u0447\u043d\u044b\u0435 \u0444\u0430\u0439\u043b\u044b", personalSelected,
                    personalClick as dm.a_2, composer, 432, 0
                )
                val recentSelected = section == FileSection.Recent
                val recentChanged = composerImpl.f(select)
                var recentClick = composerImpl.Q()
                if (recentChanged || recentClick === emptySlot) {
                    recentClick = ClickHandler(7, select)
                    composerImpl.n0(recentClick)
                }
                FilesSidebar.sidebarItem(
                    iconBase, "files/reload-gray.svg",
                    "\u041d\u0435\u0434\u0430\u0432\u043d\u043e \u0438\u0437\u043c\u0435\u043d\u0451\u043d\u043d\u044b\u0435",
                    recentSelected, recentClick as dm.a_2, composer, 432, 0
                )
                val favoritesSelected = section == FileSection.Favorites
                val favoritesChanged = composerImpl.f(select)
                var favoritesClick = composerImpl.Q()
                if (favoritesChanged || favoritesClick === emptySlot) {
                    favoritesClick = ClickHandler(8, select)
                    composerImpl.n0(favoritesClick)
                }
                FilesSidebar.sidebarItem(
                    iconBase, "files/star-gray.svg", "\u0418\u0437\u0431\u0440\u0430\u043d\u043d\u044b\u0435",
                    favoritesSelected, favoritesClick as dm.a_2, composer, 432, 0
                )
                // A group is expanded exactly when its name is in enabledSections. Only "sharing"
                // and "tree" are ever checked.
                val sections = enabledSections
                val sharingExpanded = sections.contains("sharing")
                val toggleSection = onItemClick
                val sharingChanged = composerImpl.f(toggleSection)
                var sharingClick = composerImpl.Q()
                if (sharingChanged || sharingClick === emptySlot) {
                    // Both expandable groups share onItemClick as their callback. Only the first
                    // ClickHandler argument differs between them: 9 here and 10 for the tree.
                    sharingClick = ClickHandler(9, toggleSection)
                    composerImpl.n0(sharingClick)
                }
                FilesSidebar.expandableItem(
                    iconBase,
                    "\u041e\u043f\u0443\u0431\u043b\u0438\u043a\u043e\u0432\u0430\u043d\u043d\u044b\u0435 \u0440\u0435\u0441\u0443\u0440\u0441\u044b",
                    "files/shared-gray.svg", sharingExpanded, sharingClick as dm.a_2,
                    b3.k.c(1530736188, SharedResourcesContent(iconBase, navigate, 0, 0.toByte()), composer),
                    composer, 197040
                )
                val folderTree = items
                // The folder tree group appears only when items is non-empty. FolderTreeContent
                // receives the tree, the icon base, the expanded folder set read from baseUrl and
                // the two tree callbacks.
                if (!folderTree.isEmpty()) {
                    composerImpl.c0(1600512349)
                    val treeExpanded = sections.contains("tree")
                    val treeChanged = composerImpl.f(toggleSection)
                    var treeClick = composerImpl.Q()
                    if (treeChanged || treeClick === emptySlot) {
                        treeClick = ClickHandler(10, toggleSection)
                        composerImpl.n0(treeClick)
                    }
                    FilesSidebar.expandableItem(
                        iconBase, "\u0414\u0435\u0440\u0435\u0432\u043e \u043f\u0430\u043f\u043e\u043a",
                        "files/main-folder-icon-black.svg", treeExpanded, treeClick as dm.a_2,
                        b3.k.c(
                            -318345919,
                            FolderTreeContent(folderTree, iconBase, expandedFolders, onTreeSelect, onTreeToggle, 3),
                            composer
                        ),
                        composer, 197040
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.c0(1601385898)
                    composerImpl.p(false)
                }
                // Team, tags, external storage and trash always pass false as selected, so they
                // are never highlighted. Their clicks go through onNavigate, with ClickHandler
                // arguments 11, 12, 4 and 5.
                val teamChanged = composerImpl.f(navigate)
                var teamClick = composerImpl.Q()
                if (teamChanged || teamClick === emptySlot) {
                    teamClick = ClickHandler(11, navigate)
                    composerImpl.n0(teamClick)
                }
                FilesSidebar.sidebarItem(
                    iconBase, "files/many-person-gray.svg",
                    "\u041a\u043e\u043c\u0430\u043d\u0434\u043d\u044b\u0435 \u043f\u0430\u043f\u043a\u0438",
                    false, teamClick as dm.a_2, composer, 432, 8
                )
                val tagsChanged = composerImpl.f(navigate)
                var tagsClick = composerImpl.Q()
                if (tagsChanged || tagsClick === emptySlot) {
                    tagsClick = ClickHandler(12, navigate)
                    composerImpl.n0(tagsClick)
                }
                FilesSidebar.sidebarItem(
                    iconBase, "files/tags-gray.svg", "\u041c\u0435\u0442\u043a\u0438", false,
                    tagsClick as dm.a_2, composer, 432, 8
                )
                val storeChanged = composerImpl.f(navigate)
                var storeClick = composerImpl.Q()
                if (storeChanged || storeClick === emptySlot) {
                    storeClick = ClickHandler(4, navigate)
                    composerImpl.n0(storeClick)
                }
                FilesSidebar.sidebarItem(
                    iconBase, "files/store-gray.svg",
                    "\u0412\u043d\u0435\u0448\u043d\u0435\u0435 \u0445\u0440\u0430\u043d\u0438\u043b\u0438\u0449\u0435",
                    false, storeClick as dm.a_2, composer, 432, 8
                )
                // A 12f spacer, a divider and another 12f spacer set trash apart from the items
                // above it.
                val dividerGap = 12f
                q1.d_2.e(composer, q1.u1_2.h(modifierBase, dividerGap))
                z6_2.e(null, 0.0f, AppColors.divider, composer, 0, 3)
                q1.d_2.e(composer, q1.u1_2.h(modifierBase, dividerGap))
                val trashChanged = composerImpl.f(navigate)
                var trashClick = composerImpl.Q()
                if (trashChanged || trashClick === emptySlot) {
                    trashClick = ClickHandler(5, navigate)
                    composerImpl.n0(trashClick)
                }
                FilesSidebar.sidebarItem(
                    iconBase, "files/trash-gray.svg", "\u041a\u043e\u0440\u0437\u0438\u043d\u0430", false,
                    trashClick as dm.a_2, composer, 432, 8
                )
                // Storage usage: the given label, or one built from the used and total sizes
                var usageText = storage.label
                // The text is built only when mm.l.e0 returns true for the label. Used 500 with
                // total 1000 gives formatSize(500), the separator literal, then formatSize(1000).
                // Used 500 with total 0 gives formatSize(500) alone. Used 0 with total 1000 still
                // takes the "of" form. Used -1 with total 0 gives the empty text, because both
                // values are at most zero.
                if (mm.l.e0(usageText)) {
                    val used = storage.used
                    val total = storage.total
                    if (used <= 0L && total <= 0L) {
                        usageText = ""
                    } else if (total > 0L) {
                        usageText = i2.e_2.k(FilesSidebar.formatSize(used), " \u0438\u0437 ", FilesSidebar.formatSize(total))
                    } else {
                        usageText = FilesSidebar.formatSize(used)
                    }
                }
                // The usage line and the 8f spacer above it are drawn only when mm.l.e0 returns
                // false for the final text. The line starts with a fixed label literal.
                if (!mm.l.e0(usageText)) {
                    composerImpl.c0(1602764189)
                    q1.d_2.e(composer, q1.u1_2.h(modifierBase, 8f))
                    val usageLine = "\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u043e " + usageText
                    val usageStyle = (composerImpl.j(qa_2.a) as pa_2).j
                    val usageColor = AppColors.secondaryText
                    e9_2.b(
                        usageLine, q1.u1_2.f(modifierBase, 1.0f), usageColor, 0L, null, 0L, null, d5.k(3), 0L, 0,
                        false, 0, 0, usageStyle, composer, 48, 0, 65016
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.c0(1603237962)
                    composerImpl.p(false)
                }
                // These two p(true) calls pair with the two g0 sequences above, the box and then
                // the column. Adding or removing a container there needs a matching change here.
                composerImpl.p(true)
                composerImpl.p(true)
            }
            else -> {
                // Mail-mode casts: the outbox callback comes from onNavigate, the server URL from
                // baseUrl and the folder list from details.
                val selected = selection as MailFolder?
                val onOutboxClick = onNavigate as dm.a_2
                val onCreate = onCreateClick as dm.a_2
                val onRefresh = onRefreshClick as dm.a_2
                val serverUrl = baseUrl as String
                val folderList = details as List<*>
                val composer = composerArg as Composer
                val fullSize = q1.u1_2.c
                val dismiss = onDismiss
                // Here the root modifier goes through ClickModifiers.noIndicationClickable with
                // dismiss, while the files branch uses fullSize unchanged.
                val rootModifier = ClickModifiers.noIndicationClickable(fullSize, dismiss, false, 7)
                val boxPolicy = q1.l.d(h3.c_2.s, false)
                val boxKeyHash = t2.q_2.w(composer)
                val composerImpl = composer as t2.p_2
                val boxLocals = composerImpl.l()
                val boxModifier = h3.a_2.c(composer, rootModifier)
                val nodeFactory = h4.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                val setPolicy = h4.g_2.f
                t2.q_2.G(composer, boxPolicy, setPolicy)
                val setLocals = h4.g_2.e
                t2.q_2.G(composer, boxLocals, setLocals)
                val setKeyHash = h4.g_2.g
                if (composerImpl.S || composerImpl.Q() != boxKeyHash) {
                    m7.d_2.q(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = h4.g_2.d
                t2.q_2.G(composer, boxModifier, setModifier)
                // Dimmed backdrop; a click on it dismisses the sidebar
                val scrimColor = o3.r_2.b(0.18f, o3.r_2.b)
                val rectangle = o3.x_2.b
                val scrimModifier = k1.o_2.f(fullSize, scrimColor, rectangle)
                val remembered = composerImpl.Q()
                val emptySlot = t2.l.a
                q1.l.a(
                    k1.o_2.j(
                        scrimModifier,
                        (if (remembered === emptySlot) i2.e_2.n(composerImpl) else remembered) as o1.i_2,
                        null, false, null, dismiss, 28
                    ),
                    composer, 0
                )
                val modifierBase = h3.o_2.s
                val panelModifier = k1.o_2.s(
                    k1.o_2.f(q1.u1_2.f(q1.u1_2.c(modifierBase, 1.0f), 0.9f), AppColors.panelBackground, rectangle),
                    k1.o_2.r(composer), true
                )
                // 12f serves both as the panel padding and as the height of the spacer below the
                // top row.
                val panelPadding = 12f
                val paddedPanel = q1.d_2.u(panelModifier, panelPadding, panelPadding)
                val columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, composer, 0)
                val columnKeyHash = t2.q_2.w(composer)
                val columnLocals = composerImpl.l()
                val columnModifier = h3.a_2.c(composer, paddedPanel)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                t2.q_2.G(composer, columnPolicy, setPolicy)
                t2.q_2.G(composer, columnLocals, setLocals)
                if (composerImpl.S || composerImpl.Q() != columnKeyHash) {
                    m7.d_2.q(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                t2.q_2.G(composer, columnModifier, setModifier)
                // Top row: "create message" button and refresh button
                val topRowModifier = q1.u1_2.f(modifierBase, 1.0f)
                // 8f is reused as the row spacing, the divider's padding value under an account
                // header, and the spacer after the outbox entry and after each account.
                val gap = 8f
                val rowArrangement = q1.h_2.g(gap)
                val centerVertically = h3.c_2.k0
                val topRowPolicy = q1.p1_2.a(rowArrangement, centerVertically, composer, 54)
                val topRowKeyHash = t2.q_2.w(composer)
                val topRowLocals = composerImpl.l()
                val topRowMaterialized = h3.a_2.c(composer, topRowModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                t2.q_2.G(composer, topRowPolicy, setPolicy)
                t2.q_2.G(composer, topRowLocals, setLocals)
                if (composerImpl.S || composerImpl.Q() != topRowKeyHash) {
                    m7.d_2.q(topRowKeyHash, composerImpl, topRowKeyHash, setKeyHash)
                }
                t2.q_2.G(composer, topRowMaterialized, setModifier)
                if (!(1.0f > 0.0)) {
                    r1.a_2.a("invalid weight; must be greater than zero")
                }
                // buttonWeight gives the create button weight 1 in the top row. The refresh button
                // gets its size from buttonHeight and has no weight.
                val buttonWeight = q1.a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val buttonHeight = 40f
                val sizedButton = q1.u1_2.h(buttonWeight, buttonHeight)
                val cornerRadius = 100f
                val clippedButton = l3.g_2.b(sizedButton, x1.e_2.a(cornerRadius))
                val startColor = AppColors.gradientStart
                val endColor = AppColors.gradientEnd
                val gradientColors = arrayOf(o3.r_2(startColor), o3.r_2(endColor))
                val gradientList = k0.k.H(gradientColors)
                val gradientButton = k1.o_2.e(clippedButton, o3.b0_2(0L, 9187343241974906880L, gradientList), null, 6)
                val borderWidth = 1f
                // The create button's modifier wraps the clipped gradient button in a 1f border
                // that uses AppColors.buttonBorder and the same cornerRadius. It then adds
                // onCreate as the click.
                val createButtonModifier = q1.d_2.v(
                    k1.o_2.k(
                        k1.o_2.g(gradientButton, borderWidth, o3.r_2.b(0.22f, AppColors.buttonBorder), x1.e_2.a(cornerRadius)),
                        onCreate, false, 7
                    ),
                    14f, 0.0f, 2
                )
                val buttonRowPolicy = q1.p1_2.a(q1.h_2.a, centerVertically, composer, 48)
                val buttonRowKeyHash = t2.q_2.w(composer)
                val buttonRowLocals = composerImpl.l()
                val buttonRowMaterialized = h3.a_2.c(composer, createButtonModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                t2.q_2.G(composer, buttonRowPolicy, setPolicy)
                t2.q_2.G(composer, buttonRowLocals, setLocals)
                if (composerImpl.S || composerImpl.Q() != buttonRowKeyHash) {
                    m7.d_2.q(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
                }
                t2.q_2.G(composer, buttonRowMaterialized, setModifier)
                if (!(1.0f > 0.0)) {
                    r1.a_2.a("invalid weight; must be greater than zero")
                }
                val labelWeight = q1.a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val buttonStyle = (composerImpl.j(qa_2.a) as pa_2).m
                e9_2.b(
                    "\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435",
                    labelWeight, AppColors.buttonText, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, buttonStyle,
                    composer, 6, 3120, 55288
                )
                // After the label, the button row holds a separator sized with smallIconSize and
                // then the plus icon.
                val separatorModifier = q1.u1_2.t(q1.d_2.v(modifierBase, 10f, 0.0f, 2), borderWidth)
                val smallIconSize = 18f
                q1.l.a(
                    k1.o_2.f(q1.u1_2.h(separatorModifier, smallIconSize), o3.r_2.b(0.45f, o3.r_2.c), rectangle),
                    composer, 6
                )
                // Theme icon URLs here are built by appending a path that starts with "/" to
                // baseUrl. They do not use iconBasePath, unlike the navigation items.
                val plusIconUrl = serverUrl + "/themes/examplecorp/images/tasks/plus-white.svg"
                val plusIconModifier = q1.u1_2.p(modifierBase, 16f)
                val contentScale = ContentScale.Fit
                sb.m_2.b(plusIconUrl, null, plusIconModifier, contentScale, composer, 1573296, 4024)
                // This p(true) closes the button row opened with g0 above. The two p(true) after
                // the refresh icon close the refresh box and then the top row.
                composerImpl.p(true)
                val refreshSize = q1.u1_2.p(modifierBase, buttonHeight)
                val circle = x1.e_2.a
                val refreshModifier = k1.o_2.k(
                    k1.o_2.g(
                        k1.o_2.f(l3.g_2.b(refreshSize, circle), o3.x_2.d(4294835709L), rectangle),
                        borderWidth, AppColors.divider, circle
                    ),
                    onRefresh, false, 7
                )
                val refreshPolicy = q1.l.d(h3.c_2.e0, false)
                val refreshKeyHash = t2.q_2.w(composer)
                val refreshLocals = composerImpl.l()
                val refreshMaterialized = h3.a_2.c(composer, refreshModifier)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                t2.q_2.G(composer, refreshPolicy, setPolicy)
                t2.q_2.G(composer, refreshLocals, setLocals)
                if (composerImpl.S || composerImpl.Q() != refreshKeyHash) {
                    m7.d_2.q(refreshKeyHash, composerImpl, refreshKeyHash, setKeyHash)
                }
                t2.q_2.G(composer, refreshMaterialized, setModifier)
                sb.m_2.b(
                    serverUrl + "/themes/examplecorp/images/files/reload-black.svg",
                    "\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c", q1.u1_2.p(modifierBase, smallIconSize),
                    contentScale, composer, 1573296, 4024
                )
                composerImpl.p(true)
                composerImpl.p(true)
                q1.d_2.e(composer, q1.u1_2.h(modifierBase, panelPadding))
                // The inbox entry counts as selected only for role "inbox" with filter
                // MessageFilter.ALL; the outbox entry needs only role "outbox". A null selection
                // selects neither.
                val inboxSelected = selected?.role == "inbox" && selected.filter == MessageFilter.ALL
                val iconBase = iconBasePath
                MailSidebar.navigationItem(
                    iconBase, "mail/message-icon-gray.svg",
                    "\u041f\u0440\u0438\u043e\u0440\u0438\u0442\u0435\u0442\u043d\u044b\u0435 \u0432\u0445\u043e\u0434\u044f\u0449\u0438\u0435",
                    onHeaderClick, null, false, inboxSelected, composer, 432, 48
                )
                MailSidebar.navigationItem(
                    iconBase, "mail/outbox-unsent-16.svg", "\u0418\u0441\u0445\u043e\u0434\u044f\u0449\u0438\u0435",
                    onOutboxClick, null, false, selected?.role == "outbox", composer, 432, 48
                )
                q1.d_2.e(composer, q1.u1_2.h(modifierBase, gap))
                val accountList = items
                // Without accounts a single placeholder account with id 0 lists every folder
                val accounts = if (accountList.isEmpty()) {
                    k0.k.G(MailAccount(0, "", "", null, null, null, null, null, null))
                } else {
                    accountList
                }
                composerImpl.c0(514713543)
                // The cast assumes items holds MailAccount values. Every folder entry is cast to
                // MailFolder the same way.
                for (account in accounts as List<MailAccount>) {
                    val accountFolders = ArrayList<Any?>()
                    // A folder is kept when its accountId equals the account id, and always when
                    // the account id is 0. For account 3 and folders with accountId 3, 4, 3, the
                    // first and third are kept; the placeholder with id 0 keeps all three.
                    for (entry in folderList) {
                        val folderAccountId = (entry as MailFolder).accountId
                        val id = account.id
                        if (folderAccountId != id && id != 0) {
                            continue
                        }
                        accountFolders.add(entry)
                    }
                    val accountId = account.id
                    // Account id 0 is never collapsed, so the placeholder always shows its
                    // folders. Any other account is collapsed when its id is in enabledSections.
                    val collapsed = if (accountId != 0) enabledSections.contains(accountId) else false
                    // The header, with its menu and chevron icons and a divider, is drawn only
                    // when the account id is not 0 and mm.l.e0 returns false for the name.
                    if (!mm.l.e0(account.name) && account.id != 0) {
                        composerImpl.c0(207182884)
                        val accountName = account.name
                        val menuIconUrl = i2.e_2.j(serverUrl, "/themes/examplecorp/images/mail/dots-icon-black.svg")
                        val chevronIconUrl = i2.e_2.j(serverUrl, "/themes/examplecorp/images/mail/nav-chevron-down-gray.svg")
                        val expanded = !collapsed
                        val toggle = onSelect
                        // The toggle handler is rebuilt when f returns true for the callback or
                        // for the account. This gives each account its own AccountHeaderClick.
                        val toggleChanged = composerImpl.f(toggle) or composerImpl.f(account)
                        var toggleClick = composerImpl.Q()
                        if (toggleChanged || toggleClick === emptySlot) {
                            toggleClick = AccountHeaderClick(toggle, account, 0)
                            composerImpl.n0(toggleClick)
                        }
                        MailSidebar.accountHeader(
                            accountName, menuIconUrl, chevronIconUrl, expanded, toggleClick as dm.a_2, composer, 0
                        )
                        z6_2.e(
                            q1.d_2.x(modifierBase, 0.0f, 0.0f, 0.0f, gap, 7), 0.0f, AppColors.divider, composer, 6, 2
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(207838286)
                        composerImpl.p(false)
                    }
                    // Folders are drawn only when the account is not collapsed. They are iterated
                    // from the filtered list in folderList order.
                    if (!collapsed) {
                        composerImpl.c0(207893900)
                        val count = accountFolders.size
                        var index = 0
                        while (index < count) {
                            val entry = accountFolders[index]
                            index++
                            val folder = entry as MailFolder
                            // A folder is selected only when both id and filter match the
                            // selection. So entries that share an id but differ in filter are
                            // never highlighted together.
                            val folderSelected =
                                selected != null && selected.id == folder.id && selected.filter == folder.filter
                            val open = onItemClick
                            val openChanged = composerImpl.f(open) or composerImpl.f(folder)
                            var openClick = composerImpl.Q()
                            if (openChanged || openClick === emptySlot) {
                                // A new k1.l0_2 value built from open and folder is stored with n0
                                // when f returns true for either of them, or when the slot held
                                // emptySlot.
                                openClick = k1.l0_2(3, open, folder)
                                composerImpl.n0(openClick)
                            }
                            MailSidebar.folderItem(iconBase, folder, folderSelected, openClick as dm.a_2, composer, 0)
                        }
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(208480110)
                        composerImpl.p(false)
                    }
                    q1.d_2.e(composer, q1.u1_2.h(modifierBase, gap))
                }
                m7.d_2.z(composerImpl, false, true, true)
            }
        }
        // Both branches end here, returning Unit whatever the kind.
        return Unit
    }
}
