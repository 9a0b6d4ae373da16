/*
 * Lets one binding type hold references for either of two item layouts and records in
 * layoutVariant which one it holds. The constructor taking AppCompatTextView and ImageView
 * parameters sets layoutVariant to 1. The one taking FloatingActionButton, o1_2, MaterialToolbar
 * and RecyclerView parameters sets it to 0. Fields whose widget differs between the two are typed
 * View or Object, so a caller must check layoutVariant before casting them. getRoot returns
 * rootView for either variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.lifecycle.o1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemBinding implements ViewBinding {
  // Which of the two layouts sharing this binding was inflated
  public final int layoutVariant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View titleView;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * ImageView fits both variants: variant 1 passes an ImageView, and variant 0 passes a
   * FloatingActionButton, which extends ImageView through ImageButton.
   */
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final View subtitleView;

  @NonNull
  public final View actionLayout;

  /**
   * Typed Object because variant 1 passes an ImageView here and variant 0 passes an o1_2.
   */
  @NonNull
  public final Object actionIcon;

  @NonNull
  public final View captionView;

  @NonNull
  public final View footerLayout;

  @NonNull
  public final View footerIcon;

  /**
   * Variant 1 stores an AppCompatTextView here and variant 0 stores a RecyclerView, so casting
   * this field to TextView when layoutVariant is 0 throws ClassCastException.
   */
  @NonNull
  public final View footerView;

  public ItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull ImageView iconImage,
      @NonNull AppCompatTextView titleView, @NonNull LinearLayout detailLayout,
      @NonNull ImageView badgeImage, @NonNull AppCompatTextView subtitleView,
      @NonNull LinearLayout actionLayout, @NonNull ImageView actionIcon,
      @NonNull AppCompatTextView captionView, @NonNull LinearLayout footerLayout,
      @NonNull ImageView footerIcon, @NonNull AppCompatTextView footerView) {
    // The variant is fixed by this constructor, so callers never pass it. A value of 1 later tells
    // code that titleView, subtitleView, captionView and footerView hold AppCompatTextViews.
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleView = titleView;
    this.detailLayout = detailLayout;
    this.badgeImage = badgeImage;
    this.subtitleView = subtitleView;
    this.actionLayout = actionLayout;
    this.actionIcon = actionIcon;
    this.captionView = captionView;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerView = footerView;
  }

  /**
   * Parameter order differs from the other constructor: here iconImage comes sixth and
   * detailLayout ninth, against third and fifth there, so a call must follow the signature it
   * targets rather than the field list.
   */
  public ItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull FloatingActionButton titleView, @NonNull FloatingActionButton badgeImage,
      @NonNull FloatingActionButton subtitleView, @NonNull ImageView iconImage,
      @NonNull FloatingActionButton actionLayout, @NonNull o1_2 actionIcon,
      @NonNull LinearLayout detailLayout, @NonNull MaterialToolbar captionView,
      @NonNull TextView footerLayout, @NonNull EmojiTextView footerIcon,
      @NonNull RecyclerView footerView) {
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleView = titleView;
    this.detailLayout = detailLayout;
    this.badgeImage = badgeImage;
    this.subtitleView = subtitleView;
    this.actionLayout = actionLayout;
    this.actionIcon = actionIcon;
    this.captionView = captionView;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches return rootView, so the root is the same field whichever variant was built.
    switch (layoutVariant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
