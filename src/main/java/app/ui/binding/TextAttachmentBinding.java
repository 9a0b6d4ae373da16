/*
 * Keeps eleven objects handed once to the constructor: layout containers, two ImageViews, text
 * views, an o1_2, a MultiHolder and an AttachmentPreview. getRoot() returns the RelativeLayout
 * root for the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji2.widget.EmojiTextView;
import androidx.lifecycle.o1_2;

import com.google.android.flexbox.FlexboxLayout;

import attachment.AttachmentPreview;
import viewbinding.ViewBinding;

public final class TextAttachmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FlexboxLayout layout;

  public final ImageView imageView;

  public final LinearLayout linearLayout;

  public final TextView headerText;

  public final o1_2 lifecycleOwner;

  public final EmojiTextView primaryText;

  public final TextView secondaryText;

  public final MultiHolder avatar;

  public final ImageView testImageView;

  public final AttachmentPreview attachment;

  /**
   * imageView and testImageView are both ImageViews, and headerText and secondaryText are both
   * TextViews, so swapping either pair compiles but binds the wrong view. primaryText alone
   * requires an EmojiTextView. No argument is checked, so nulls are stored.
   */
  public TextAttachmentBinding(RelativeLayout rootView, FlexboxLayout layout,
      ImageView imageView, LinearLayout linearLayout, TextView headerText,
      o1_2 lifecycleOwner, EmojiTextView primaryText, TextView secondaryText,
      MultiHolder avatar, ImageView testImageView, AttachmentPreview attachment) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.headerText = headerText;
    this.lifecycleOwner = lifecycleOwner;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.avatar = avatar;
    this.testImageView = testImageView;
    this.attachment = attachment;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
