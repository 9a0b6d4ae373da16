/*
 * Collects the widgets of a messaging screen: a toolbar and header card, a fragment container,
 * Compose slots, a ChatKit MessagesList, panels and buttons. MultiHolder and DispatchHolder
 * objects are stored alongside them. The constructor stores each argument by position in its
 * same-named final field, and getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stfalcon.chatkit.messages.MessagesList;

import app.core4.DispatchHolder;

public final class MessagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialCardView headerCard;

  /**
   * FragmentContainerView is meant only for fragments: a transaction that adds a fragment refers
   * to it by its view id, and adding views that are not fragment views throws.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ComposeView inputCompose;

  @NonNull
  public final MultiHolder composer;

  /**
   * ChatKit's MessagesList is a RecyclerView subclass that shows no messages until a
   * MessagesListAdapter is set on it.
   */
  @NonNull
  public final MessagesList messagesList;

  /**
   * Holds a DispatchHolder from app.core4 rather than a widget, and the binding only stores it.
   */
  @NonNull
  public final DispatchHolder attachmentPanel;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final ComposeView overlayCompose;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final FloatingActionButton actionButton;

  /**
   * Binding is positional. headerCard and infoCard are both MaterialCardView, inputCompose and
   * overlayCompose are both ComposeView, and sendButton and cancelButton are both MaterialButton,
   * so swapping either member of a pair compiles but cross-wires them.
   */
  public MessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialCardView headerCard, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ComposeView inputCompose, @NonNull MultiHolder composer,
      @NonNull MessagesList messagesList, @NonNull DispatchHolder attachmentPanel,
      @NonNull MaterialCardView infoCard, @NonNull ComposeView overlayCompose,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull MaterialButton sendButton, @NonNull TextView statusText,
      @NonNull LinearLayout footerLayout, @NonNull MaterialButton cancelButton,
      @NonNull FloatingActionButton actionButton) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.headerCard = headerCard;
    this.fragmentContainer = fragmentContainer;
    this.inputCompose = inputCompose;
    this.composer = composer;
    this.messagesList = messagesList;
    this.attachmentPanel = attachmentPanel;
    this.infoCard = infoCard;
    this.overlayCompose = overlayCompose;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.sendButton = sendButton;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.cancelButton = cancelButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
