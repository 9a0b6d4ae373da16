/*
 * Draws labelled checkbox rows bound to a FilesUserConfig and sends every click to one shared
 * content function. For each row it reads a boolean from settings and takes a cached listener,
 * rebuilding it only when needed. It then passes the label, the value and the listener to
 * checkboxRow. Each listener wraps the same content, with its own first argument from 1 to 7
 * across the seven rows.
 */
package app.files;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.settings.SettingListener;

import dm.c_2;

import t2.e_2;
import t2.l;
import t2.p_2;

/**
 * Composable body for a block of settings checkboxes. When classId is 0 it shows the three sorting
 * and folder-tree toggles; any other value shows the four display toggles. It returns Unit.INSTANCE in
 * every case.
 */
public final class SettingsTogglesContent implements Function2 {
    /**
     * 0 draws the rows with indices 1 to 3; any other value draws the rows with indices 4 to 7.
     */
    public final int classId;
    /**
     * Every listener shares this function. When f reports a change in it, each listener is
     * rebuilt.
     */
    public final Function2 content;
    /**
     * Only read here, never written. Each pass reads its values again, so a new config object
     * shows new checkbox states.
     */
    public final FilesUserConfig settings;

    public SettingsTogglesContent(FilesUserConfig filesUserConfig, Function2 function2, int i) {
        this.classId = i;
        this.settings = filesUserConfig;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // Drawing is skipped only when the incoming int's two low bits equal 2 and F
                // returns true. For 2 with F false, or for 0, 1 or 3, the rows are drawn.
                if ((((Integer) obj2).intValue() & 3) != 2 || !((p_2) composer).F()) {
                    FilesUserConfig filesUserConfig = this.settings;
                    boolean favoritesFirst = filesUserConfig.sortFavoritesFirst;
                    p_2 composerImpl = (p_2) composer;
                    boolean changed = composerImpl.f(this.content);
                    Function2 function2 = this.content;
                    // The object from Q is reused unless f reports a change in content or it
                    // equals l.a. In that case a new SettingListener is built and handed to n0.
                    Object listener = composerImpl.Q();
                    e_2 emptyComposerKey = l.a;
                    if (changed || listener == emptyComposerKey) {
                        listener = new SettingListener(1, function2);
                        composerImpl.n0(listener);
                    }
                    // The label reads "Favorites first". The trailing 6 is the same changed value
                    // used for every row.
                    BrowserScreens.checkboxRow("Сначала избранное", favoritesFirst, (c_2) listener, composerImpl, 6);
                    boolean foldersFirst = filesUserConfig.sortFoldersFirst;
                    boolean changed2 = composerImpl.f(this.content);
                    Function2 function22 = this.content;
                    Object listener2 = composerImpl.Q();
                    if (changed2 || listener2 == emptyComposerKey) {
                        listener2 = new SettingListener(2, function22);
                        composerImpl.n0(listener2);
                    }
                    // The label reads "Start the list with folders". Index 2 ties this listener to
                    // the sortFoldersFirst row.
                    BrowserScreens.checkboxRow("Начинать список с папок", foldersFirst, (c_2) listener2, composerImpl, 6);
                    boolean folderTree = filesUserConfig.folderTree;
                    boolean changed3 = composerImpl.f(this.content);
                    Function2 function23 = this.content;
                    Object listener3 = composerImpl.Q();
                    if (changed3 || listener3 == emptyComposerKey) {
                        listener3 = new SettingListener(3, function23);
                        composerImpl.n0(listener3);
                    }
                    // The label reads "Enable folder tree display", with index 3.
                    BrowserScreens.checkboxRow("Включить отображение дерева папок", folderTree, (c_2) listener3, composerImpl, 6);
                    break;
                } else {
                    ((p_2) composer).W();
                    break;
                }
            default:
                // Same skip test as branch 0, applied to the four rows below.
                if ((((Integer) obj2).intValue() & 3) != 2 || !((p_2) composer).F()) {
                    FilesUserConfig filesUserConfig2 = this.settings;
                    boolean showHidden = filesUserConfig2.showHidden;
                    p_2 composerImpl2 = (p_2) composer;
                    boolean changed4 = composerImpl2.f(this.content);
                    Function2 function24 = this.content;
                    Object listener4 = composerImpl2.Q();
                    e_2 emptyComposerKey2 = l.a;
                    if (changed4 || listener4 == emptyComposerKey2) {
                        listener4 = new SettingListener(4, function24);
                        composerImpl2.n0(listener4);
                    }
                    // The label reads "Show hidden files", with index 4.
                    BrowserScreens.checkboxRow("Показывать скрытые файлы", showHidden, (c_2) listener4, composerImpl2, 6);
                    boolean showMimeColumn = filesUserConfig2.showMimeColumn;
                    boolean changed5 = composerImpl2.f(this.content);
                    Function2 function25 = this.content;
                    Object listener5 = composerImpl2.Q();
                    if (changed5 || listener5 == emptyComposerKey2) {
                        listener5 = new SettingListener(5, function25);
                        composerImpl2.n0(listener5);
                    }
                    // The label reads "Show file type column", with index 5.
                    BrowserScreens.checkboxRow("Показать колонку с типом файла", showMimeColumn, (c_2) listener5, composerImpl2, 6);
                    boolean showExtensions = filesUserConfig2.showExtensions;
                    boolean changed6 = composerImpl2.f(this.content);
                    Function2 function26 = this.content;
                    Object listener6 = composerImpl2.Q();
                    if (changed6 || listener6 == emptyComposerKey2) {
                        listener6 = new SettingListener(6, function26);
                        composerImpl2.n0(listener6);
                    }
                    // The label reads "Show file extensions", with index 6.
                    BrowserScreens.checkboxRow("Показать расширения файлов", showExtensions, (c_2) listener6, composerImpl2, 6);
                    boolean cropImagePreviews = filesUserConfig2.cropImagePreviews;
                    boolean changed7 = composerImpl2.f(this.content);
                    Function2 function27 = this.content;
                    Object listener7 = composerImpl2.Q();
                    if (changed7 || listener7 == emptyComposerKey2) {
                        listener7 = new SettingListener(7, function27);
                        composerImpl2.n0(listener7);
                    }
                    // The label reads "Crop preview", with index 7.
                    BrowserScreens.checkboxRow("Обрезать пред. просмотр", cropImagePreviews, (c_2) listener7, composerImpl2, 6);
                    break;
                } else {
                    ((p_2) composer).W();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
