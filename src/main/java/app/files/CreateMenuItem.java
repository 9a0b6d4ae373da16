/*
 * Lists twelve create-menu entries, from uploads to new documents and folder settings; getEntries
 * returns the one object built from values() at class load.
 */
package app.files;

import app.background.f0_2;

import wl.a_2;

public enum CreateMenuItem {
    UploadFiles,
    UploadFolders,
    NewFolder,
    FileRequest,
    NewDiagram,
    NewBoard,
    NewPresentation,
    NewSpreadsheet,
    NewDocument,
    NewTextFile,
    TemplateFolder,
    FolderDescription;

    private static final a_2 $ENTRIES = f0_2.o(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
