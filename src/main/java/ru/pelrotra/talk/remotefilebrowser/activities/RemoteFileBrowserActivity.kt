package ru.pelrotra.talk.remotefilebrowser.activities

import androidx.appcompat.app.AppCompatActivity
import app.files.FilePickerViewModel
import app.selection.SelectionInterface

/** The remote file picker screen (stand-in: its layout is not built here): [viewModel] holds the folder and the picks. */
class RemoteFileBrowserActivity : AppCompatActivity(), SelectionInterface {
    lateinit var viewModel: FilePickerViewModel
}
