/*
 * Shows a Material alert dialog that lets the user rename a room, starting from a name passed in
 * its arguments. onCreate pulls the dependencies, the view model and the two required arguments.
 * onCreateDialog inflates the binding and builds the dialog around it, and onCreateView hands that
 * same root back. onViewCreated wires the emoji button, the text watcher, the result observer and
 * the emoji popup, and onStart fills in the text, disables the OK button and applies the theme.
 * The rename itself starts from the RenameClickListener on the positive button.
 */
package conversation2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.flow.DispatchFunction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.ChatBindingLayout
import di.ComponentHolder
import app.ui.common.EmojiPopupState
import app.contact.ViewModelFactory
import javax.inject.Inject
import app.translate.CallbackWrapper
import repository.UserRepository
import ru.torvanex.pelrotra.mobile.R
import theme.ChatSettings
import app.transport.HttpTransportBackend
import viewmodel.ApiClient
import watcher.RoomFilter

class RenameConversationDialog : DialogFragment() {
    /**
     * These fields are assigned directly from the component in onCreate, before any other
     * lifecycle method reads them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var viewThemeUtils: ChatSettings

    @Inject
    lateinit var repository: UserRepository

    /**
     * binding.getRoot() should always be used as a root view except inside onCreateDialog().
     * Use binding everywhere else to access views.
     * Do not use findViewById()
     */
    lateinit var binding: ChatBindingLayout
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), and its resultLiveData is
     * observed for the view's lifetime.
     */
    lateinit var viewModel: ApiClient
    /**
     * Null until onViewCreated, and RenameClickListener dismisses it through a safe call, so an
     * earlier smiley click does nothing.
     */
    var inputHelper: EmojiPopupState? = null

    /**
     * Empty until onCreate copies it from the keyRoomToken argument, and RenameClickListener
     * passes it to renameRoom.
     */
    var roomToken: String = ""
    private var initialName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment calls onCreateDialog before onCreateView, so binding is already set and
        // the dialog's own root is returned.
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the field is reset to the initial name whenever the dialog
        // becomes visible again.
        binding.textEdit.setText(this.initialName)

        // The builder set no listener for this button, and the listener set here replaces the
        // dialog's default handling, so a click does not dismiss the dialog by itself.
        val okButton = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        // The button starts disabled, and nothing in this method enables it again.
        okButton.isEnabled = false
        okButton.setOnClickListener(RenameClickListener(this, 1))

        this.viewThemeUtils.buttonTheme.applyToLayout(binding.root)
        this.viewThemeUtils.buttonTheme
            .applyToButtons((dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        this.viewThemeUtils.buttonTheme
            .applyToButtons((dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))

        this.viewThemeUtils.inputTheme.applyToInputLayout(binding.textInputLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.binding.smileyButton.setOnClickListener(RenameClickListener(this, 0))
        this.binding.textEdit.addTextChangedListener(RoomFilter(5, this))

        this.viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            CallbackWrapper(9, DispatchFunction(22, this))
        )

        this.inputHelper = EmojiPopupState(
            this.requireView(),
            this.binding.textEdit,
            ChatItemState(this, this.binding),
            HttpTransportBackend(4, this),
            ChatItemState(this.binding, this)
        )
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated with a null parent because the dialog hosts it, which is why
        // InflateParams is suppressed.
        val binding = ChatBindingLayout.inflate(this.layoutInflater, null, false)

        this.binding = binding

        val builder = MaterialAlertDialogBuilder(binding.root.context)
            .setTitle(this.getString(R.string.nc_rename))
            .setPositiveButton(R.string.nc_rename_confirm, null)
            .setNegativeButton(R.string.nc_common_dismiss, null)
            .setView(binding.root)

        this.viewThemeUtils
            .dialogTheme
            .applyAlertTheme(binding.root.context, builder)

        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if ComponentHolder has no instance, since every field below is filled from it.
        val component = ComponentHolder.instance!!.talkComponent()
        this.viewModelFactory = component.createSerializerMap()
        this.viewThemeUtils = component.createSchemeRegistry()
        // The provider's value is cast, so any other type throws ClassCastException.
        this.repository = component.tokenProvider.get() as UserRepository

        this.viewModel = ViewModelProvider(
            this, this.viewModelFactory
        )
            .get(ApiClient::class.java)

        // Both arguments are required, and a missing key makes !! throw while the fragment is
        // being created.
        this.roomToken = arguments?.getString("keyRoomToken")!!
        this.initialName = arguments?.getString("initialName")!!
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
