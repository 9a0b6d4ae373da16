/*
 * Turns six untyped slots plus a kind number into a single-argument callback, so one class serves
 * three jobs. With kind 0 the argument is a CreateMenuItem, and the slots hold two launchers, the
 * view model, the session and the two dialog states. With kind 1 the argument is a LazyGridScope
 * that gets one cell per file. Any other kind places measured children within a box. Each branch
 * casts the slots in its own order, so values must be stored in exactly that order for the chosen
 * kind or the casts throw.
 */
package app.files

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileActionHandler2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Builds the kind 1 grid filler. The arguments are reordered on the way in: onAction moves to
     * the second slot, and the view model and session follow it, to match the casts in that
     * branch.
     */
    constructor(
        files: List<*>,
        session: AuthSession,
        viewModel: BrowserViewModel,
        onAction: (Any?) -> Unit,
        nameState: MutableState<String>,
        dialogVisible: MutableState<Boolean>,
    ) : this(files, onAction, viewModel, session, nameState, dialogVisible, 1)

    // kind 0 handles a file action, kind 1 fills the file grid, any other kind places box children
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val filesLauncher = first as ActivityResultLauncher<Array<String>>
                val folderLauncher = second as ActivityResultLauncher<Uri?>
                val viewModel = third as BrowserViewModel
                val session = fourth as AuthSession
                val nameState = fifth as MutableState<String>
                val dialogVisible = sixth as MutableState<Boolean>
                when (argument as CreateMenuItem) {
                    // The single wildcard MIME type lets the picker offer files of any type. The
                    // folder picker is launched with null as its input.
                    CreateMenuItem.UploadFiles -> filesLauncher.launch(arrayOf("*/*"))
                    CreateMenuItem.UploadFolders -> folderLauncher.launch(null)
                    CreateMenuItem.NewFolder -> {
                        // Clears the name before showing the dialog, so a name typed for an
                        // earlier folder does not reappear.
                        nameState.value = ""
                        dialogVisible.value = true
                    }

                    // Only reports through the error field; nothing is created.
                    CreateMenuItem.FileRequest -> viewModel._state.value = viewModel._state.value.copy(
                        error = "Запрос на создание файла пока доступен в веб-версии",
                    )

                    // Each new-document entry goes through createFolder with a default name and
                    // extension. The last flag is true for the document, spreadsheet, presentation
                    // and diagram, and false for the board and the text file.
                    CreateMenuItem.NewDocument -> viewModel.createFolder(session, "Новый документ", ".docx", true)
                    CreateMenuItem.NewSpreadsheet -> viewModel.createFolder(session, "Новая таблица", ".xlsx", true)
                    CreateMenuItem.NewPresentation -> viewModel.createFolder(session, "Новая презентация", ".pptx", true)
                    CreateMenuItem.NewDiagram -> viewModel.createFolder(session, "Новая диаграмма", ".odg", true)
                    CreateMenuItem.NewBoard -> viewModel.createFolder(session, "Новая доска", ".whiteboard", false)
                    // Runs on the IO dispatcher inside the view model's scope, so the work
                    // outlives this callback and is cancelled along with the view model.
                    CreateMenuItem.TemplateFolder -> viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.openTemplateFolder(session)
                    }
                    CreateMenuItem.FolderDescription -> {
                        val path = viewModel._state.value.currentPath
                        // A blank path counts as having no open folder, so "" or "  " shows the
                        // error instead of loading a description.
                        if (path.isBlank()) {
                            viewModel._state.value = viewModel._state.value.copy(
                                error = "Откройте папку, чтобы добавить описание",
                            )
                        } else {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.loadFolderDescription(session, path)
                            }
                        }
                    }

                    CreateMenuItem.NewTextFile -> viewModel.createFolder(session, "Новый текстовый файл", ".txt", false)
                }
            }

            1 -> {
                val files = first as List<FileItem>
                val onAction = second as (Any?) -> Unit
                val viewModel = third as BrowserViewModel
                val session = fourth as AuthSession
                val nameState = fifth as MutableState<String>
                val dialogVisible = sixth as MutableState<Boolean>
                val scope = argument as LazyGridScope
                // Items are keyed by relativePath, which Compose requires to be unique within the
                // grid; two files with the same path would make it throw.
                scope.items(files, key = { it.relativePath }) { file ->
                    FileGridCell(file, session, viewModel, onAction, nameState, dialogVisible)
                }
            }

            else -> {
                // Placeables and measurables are matched by index, so both must have the same
                // length and order. Every placeable slot must be filled, because the loop casts
                // each one to a non-null Placeable.
                val placeables = first as Array<Placeable?>
                val measurables = second as List<*>
                val measureScope = third as MeasureScope
                // The width and height are read from the Ref holders only when placement runs, so
                // values written into them after this object was built are the ones used.
                val boxWidth = fourth as Ref.IntRef
                val boxHeight = fifth as Ref.IntRef
                val measurePolicy = sixth as q1.n_2
                val placementScope = argument as Placeable.PlacementScope
                placeables.forEachIndexed { index, placeable ->
                    placeable as Placeable
                    q1.l.b(
                        placementScope,
                        placeable,
                        measurables[index] as Measurable,
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        measurePolicy.a,
                    )
                }
            }
        }
    }
}
