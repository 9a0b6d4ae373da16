/*
 * Builds three ordinal-to-case tables for FileLocation, SortColumn and CreateMenuItem when the
 * class loads. Every constant of each enum is listed in declaration order, so each value is the
 * ordinal plus one. A NoSuchFieldError on any constant is caught for that entry alone, leaving its
 * slot 0 while the rest of the table is still filled.
 */
package app.files;

// Ordinal lookup tables used by switches over these enums.
public abstract class SwitchMapHolderTwo {
    public static final int[] $SwitchMap$app$files$FileLocation;
    public static final int[] $SwitchMap$app$files$SortColumn;
    public static final int[] $SwitchMap$app$files$CreateMenuItem;

    static {
        // Same FileLocation numbering as SwitchMapHolder, AllFiles 1 through Favorites 4, but held
        // in a separate array.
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
        // Name 1, Type 2, Modified 3, in an array of length three because SortColumn has three
        // constants.
        int[] sortMap = new int[SortColumn.values().length];
        try {
            sortMap[SortColumn.Name.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortMap[SortColumn.Type.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sortMap[SortColumn.Modified.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$files$SortColumn = sortMap;
        // Unlike SwitchMapHolder, this table numbers all twelve CreateMenuItem constants, so
        // NewDiagram, ordinal 4, maps to 5 and FolderDescription maps to 12.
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
        try {
            createMap[CreateMenuItem.FileRequest.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            createMap[CreateMenuItem.NewDiagram.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            createMap[CreateMenuItem.NewBoard.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            createMap[CreateMenuItem.NewPresentation.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            createMap[CreateMenuItem.NewSpreadsheet.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            createMap[CreateMenuItem.NewDocument.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            createMap[CreateMenuItem.NewTextFile.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            createMap[CreateMenuItem.TemplateFolder.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            createMap[CreateMenuItem.FolderDescription.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$files$CreateMenuItem = createMap;
    }
}
