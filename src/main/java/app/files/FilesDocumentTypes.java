/*
 * Holds nineteen lowercase extensions without a leading dot: word-processor, spreadsheet,
 * presentation and drawing formats, plus csv and rtf.
 */
package app.files;

import java.util.Set;

import ql.j_2;

public abstract class FilesDocumentTypes {
    public static final Set<String> documentExtensions = j_2.g0(new String[]{"doc", "docx", "dot", "dotx", "xls", "xlsx", "xlsm", "xlt", "xltx", "ppt", "pptx", "pot", "potx", "odt", "ods", "odp", "odg", "csv", "rtf"});
}
