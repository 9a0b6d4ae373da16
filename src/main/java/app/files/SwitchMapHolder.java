/*
 * Builds four int tables at class load for switches over FileLocation, CreateMenuItem, FileAction
 * and the SelectionAction table; each turns a constant's ordinal into a 1-based case number. Each
 * table is sized by its enum's values(), and any ordinal not assigned keeps Java's default 0.
 * Every assignment sits in its own try block, so a NoSuchFieldError for one constant skips only
 * that entry.
 */
package app.files;

// Ordinal lookup tables used by switches over these enums.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$files$FileLocation;
    public static final int[] $SwitchMap$app$files$CreateMenuItem;
    public static final int[] $SwitchMap$app$files$FileAction;
    public static final int[] $SwitchMap$app$files$SelectionAction;

    static {
        int[] locationMap = new int[FileLocation.values().length];
        try {
            locationMap[FileLocation.AllFiles.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            locationMap[FileLocation.Personal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            locationMap[FileLocation.Recent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            locationMap[FileLocation.Favorites.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$files$FileLocation = locationMap;
        // Only three of the twelve CreateMenuItem constants get numbers here: UploadFiles 1,
        // UploadFolders 2, NewFolder 3. FileRequest through FolderDescription stay 0, which no
        // case number uses.
        int[] createMap = new int[CreateMenuItem.values().length];
        try {
            createMap[CreateMenuItem.UploadFiles.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            createMap[CreateMenuItem.UploadFolders.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            createMap[CreateMenuItem.NewFolder.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$files$CreateMenuItem = createMap;
        // All eleven FileAction constants are numbered in declaration order, so each value is
        // ordinal plus one: Rename, ordinal 4, maps to 5.
        int[] actionMap = new int[FileAction.values().length];
        try {
            actionMap[FileAction.Favorite.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[FileAction.Details.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[FileAction.Sharing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[FileAction.Tags.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[FileAction.Rename.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[FileAction.MoveCopy.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[FileAction.Reminder.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[FileAction.OpenLocally.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[FileAction.Download.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[FileAction.Archive.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[FileAction.Delete.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$files$FileAction = actionMap;
        // The SelectionAction table is sized by and filled from ItemAction: Favorite 1, Download
        // 2, Delete 3; any other ItemAction slots stay 0.
        int[] selectionMap = new int[ItemAction.values().length];
        try {
            selectionMap[ItemAction.Favorite.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            selectionMap[ItemAction.Download.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            selectionMap[ItemAction.Delete.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$files$SelectionAction = selectionMap;
    }
}
