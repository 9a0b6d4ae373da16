/*
 * Keeps eleven objects handed once to the constructor. Among them are a PlaybackSpeedControl, a
 * WaveformSeekBar, a ProgressBar, a MaterialButton, an o1_2 and a MultiHolder, alongside plain
 * layout, image and text views. getRoot() returns the root RelativeLayout for the ViewBinding
 * interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.o1_2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import ru.pelrotra.talk.ui.PlaybackSpeedControl;
import ru.pelrotra.talk.ui.WaveformSeekBar;
import viewbinding.ViewBinding;

public final class VoiceNoteBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FlexboxLayout layout;

  public final ImageView storyIndicator;

  public final o1_2 lifecycleOwner;

  public final TextView description;

  public final MaterialButton storyButton;

  public final PlaybackSpeedControl speedControl;

  public final ProgressBar downloadProgress;

  public final MultiHolder avatar;

  public final WaveformSeekBar waveformSeekBar;

  public final TextView waveformTime;

  /**
   * description and waveformTime share the declared type TextView, so swapping them compiles but
   * binds the wrong view. Every argument is stored as given, without null checks.
   */
  public VoiceNoteBinding(RelativeLayout rootView, FlexboxLayout layout,
      ImageView storyIndicator, o1_2 lifecycleOwner, TextView description,
      MaterialButton storyButton, PlaybackSpeedControl speedControl,
      ProgressBar downloadProgress, MultiHolder avatar, WaveformSeekBar waveformSeekBar,
      TextView waveformTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.storyIndicator = storyIndicator;
    this.lifecycleOwner = lifecycleOwner;
    this.description = description;
    this.storyButton = storyButton;
    this.speedControl = speedControl;
    this.downloadProgress = downloadProgress;
    this.avatar = avatar;
    this.waveformSeekBar = waveformSeekBar;
    this.waveformTime = waveformTime;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
