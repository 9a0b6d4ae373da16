/*
 * Keeps final references to sixteen objects handed once to the constructor. Besides a
 * RelativeLayout root, a FlexboxLayout, a MaterialCardView, a FrameLayout and a LinearLayout, it
 * holds image, text and progress views, a MultiHolder and an AttachmentPreview. Fields are public
 * and read directly, and getRoot() returns the root for the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji2.widget.EmojiTextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import attachment.AttachmentPreview;
import viewbinding.ViewBinding;

public final class MediaCardBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FlexboxLayout tagLayout;

  public final ImageView imageView;

  public final MaterialCardView card;

  public final EmojiTextView title;

  public final ImageView icon;

  public final ProgressBar progressBar;

  public final EmojiTextView titleEmoji;

  public final TextView details;

  public final EmojiTextView status;

  public final TextView footer;

  public final FrameLayout buttonsContainer;

  public final ProgressBar footerProgress;

  public final MultiHolder identity;

  public final AttachmentPreview attachment;

  public final LinearLayout contentLayout;

  /**
   * Three EmojiTextViews (title, titleEmoji, status), two ImageViews, two ProgressBars and two
   * plain TextViews are matched only by position. Swapping any same-typed pair compiles but binds
   * the wrong view. Nulls are stored without checks.
   */
  public MediaCardBinding(RelativeLayout rootView, FlexboxLayout tagLayout, ImageView imageView,
      MaterialCardView card, EmojiTextView title, ImageView icon, ProgressBar progressBar,
      EmojiTextView titleEmoji, TextView details, EmojiTextView status, TextView footer,
      FrameLayout buttonsContainer, ProgressBar footerProgress, MultiHolder identity,
      AttachmentPreview attachment, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.imageView = imageView;
    this.card = card;
    this.title = title;
    this.icon = icon;
    this.progressBar = progressBar;
    this.titleEmoji = titleEmoji;
    this.details = details;
    this.status = status;
    this.footer = footer;
    this.buttonsContainer = buttonsContainer;
    this.footerProgress = footerProgress;
    this.identity = identity;
    this.attachment = attachment;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
