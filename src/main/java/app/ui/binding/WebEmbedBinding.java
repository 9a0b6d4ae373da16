/*
 * Keeps eight objects handed once to the constructor, among them a WebView, a FlexboxLayout, an
 * o1_2 and a MultiHolder. getRoot() returns the root RelativeLayout for the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji2.widget.EmojiTextView;
import androidx.lifecycle.o1_2;

import com.google.android.flexbox.FlexboxLayout;

import viewbinding.ViewBinding;

public final class WebEmbedBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FlexboxLayout tagLayout;

  public final ImageView imageView;

  public final o1_2 lifecycleOwner;

  public final EmojiTextView label;

  public final TextView caption;

  public final MultiHolder avatar;

  public final WebView webView;

  /**
   * Each argument binds by position to the field of the same name, with no null checks. label
   * requires an EmojiTextView, while caption is a plain TextView.
   */
  public WebEmbedBinding(RelativeLayout rootView, FlexboxLayout tagLayout, ImageView imageView,
      o1_2 lifecycleOwner, EmojiTextView label, TextView caption, MultiHolder avatar,
      WebView webView) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.imageView = imageView;
    this.lifecycleOwner = lifecycleOwner;
    this.label = label;
    this.caption = caption;
    this.avatar = avatar;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
