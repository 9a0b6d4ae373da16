/*
 * Bundles typed references to the widgets of one screen that holds call controls, WebRTC video
 * renderers and Compose slots, so callers reach each widget through a field. The constructor takes
 * every widget by position and stores it in the final field of the same name. getRoot hands back
 * the outer RelativeLayout as the ViewBinding root. Since every field is final, a binding stays
 * tied to the views it was built with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.o1_2;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.webrtc.SurfaceViewRenderer;

public final class CallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton hangupButton;

  @NonNull
  public final FlexboxLayout participantFlexbox;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Not a widget: this holds an o1_2 instance that is passed in like the views and is never
   * returned by getRoot.
   */
  @NonNull
  public final o1_2 lifecycleOwner;

  @NonNull
  public final FloatingActionButton muteButton;

  /**
   * ComposeView lets Jetpack Compose content be placed inside this view-based layout through
   * setContent, and it renders nothing until content is set.
   */
  @NonNull
  public final ComposeView chatCompose;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final MaterialButton switchCameraButton;

  @NonNull
  public final FloatingActionButton cameraButton;

  @NonNull
  public final FloatingActionButton speakerButton;

  @NonNull
  public final FloatingActionButton screenShareButton;

  @NonNull
  public final FloatingActionButton recordButton;

  @NonNull
  public final FloatingActionButton moreButton;

  @NonNull
  public final TextView timerLabel;

  @NonNull
  public final RelativeLayout localLayout;

  /**
   * WebRTC renderer for a video track; the WebRTC library requires init with an EGL context before
   * it draws frames, and release when it is no longer used.
   */
  @NonNull
  public final SurfaceViewRenderer localVideo;

  @NonNull
  public final RelativeLayout remoteLayout;

  @NonNull
  public final ComposeView remoteCompose;

  @NonNull
  public final ComposeView overlayCompose;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View placeholderView;

  public CallBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton hangupButton,
      @NonNull FlexboxLayout participantFlexbox, @NonNull TextView nameLabel,
      @NonNull TextView statusLabel, @NonNull RelativeLayout controlsLayout,
      @NonNull ImageView avatarImage, @NonNull o1_2 lifecycleOwner,
      @NonNull FloatingActionButton muteButton, @NonNull ComposeView chatCompose,
      @NonNull RelativeLayout overlayLayout, @NonNull MaterialButton switchCameraButton,
      @NonNull FloatingActionButton cameraButton, @NonNull FloatingActionButton speakerButton,
      @NonNull FloatingActionButton screenShareButton, @NonNull FloatingActionButton recordButton,
      @NonNull FloatingActionButton moreButton, @NonNull TextView timerLabel,
      @NonNull RelativeLayout localLayout, @NonNull SurfaceViewRenderer localVideo,
      @NonNull RelativeLayout remoteLayout, @NonNull ComposeView remoteCompose,
      @NonNull ComposeView overlayCompose, @NonNull FrameLayout frameContainer,
      @NonNull View placeholderView) {
    this.rootView = rootView;
    this.hangupButton = hangupButton;
    this.participantFlexbox = participantFlexbox;
    this.nameLabel = nameLabel;
    this.statusLabel = statusLabel;
    this.controlsLayout = controlsLayout;
    this.avatarImage = avatarImage;
    this.lifecycleOwner = lifecycleOwner;
    this.muteButton = muteButton;
    this.chatCompose = chatCompose;
    this.overlayLayout = overlayLayout;
    this.switchCameraButton = switchCameraButton;
    this.cameraButton = cameraButton;
    this.speakerButton = speakerButton;
    this.screenShareButton = screenShareButton;
    this.recordButton = recordButton;
    this.moreButton = moreButton;
    this.timerLabel = timerLabel;
    this.localLayout = localLayout;
    this.localVideo = localVideo;
    this.remoteLayout = remoteLayout;
    this.remoteCompose = remoteCompose;
    this.overlayCompose = overlayCompose;
    this.frameContainer = frameContainer;
    this.placeholderView = placeholderView;
  }

  /**
   * Satisfies ViewBinding by returning the RelativeLayout passed first to the constructor, which
   * is the one view a caller needs to attach the whole hierarchy.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
