/*
 * Stores nine objects handed once to the constructor: two ConstraintLayouts (the root and an inner
 * one), a FlexboxLayout, two EmojiTextViews, an ImageView, a TextView, an o1_2 and a MultiHolder.
 * getRoot() returns the root for the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.lifecycle.o1_2;

import com.google.android.flexbox.FlexboxLayout;

import viewbinding.ViewBinding;

public final class FlexTagBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FlexboxLayout tagLayout;

  public final EmojiTextView primaryLabel;

  public final EmojiTextView secondaryLabel;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final o1_2 lifecycleOwner;

  public final TextView timestamp;

  public final MultiHolder avatar;

  /**
   * primaryLabel and secondaryLabel share a type, as do rootView and container, so swapping either
   * pair compiles. Nulls are stored unchecked.
   */
  public FlexTagBinding(ConstraintLayout rootView, FlexboxLayout tagLayout,
      EmojiTextView primaryLabel, EmojiTextView secondaryLabel, ConstraintLayout container,
      ImageView icon, o1_2 lifecycleOwner, TextView timestamp, MultiHolder avatar) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.container = container;
    this.icon = icon;
    this.lifecycleOwner = lifecycleOwner;
    this.timestamp = timestamp;
    this.avatar = avatar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
