/*
 * Stores a root LinearLayout and sixteen more views, all passed once through the constructor and
 * never reassigned. Fifteen of them form five matching groups, each a TextView, an ImageView and a
 * MaterialCardView, and the sixteenth is a BottomSheetDragHandleView. getRoot() hands the root
 * back through the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class CardGridBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textOne;

  public final ImageView iconOne;

  public final MaterialCardView cardOne;

  public final TextView textTwo;

  public final ImageView iconTwo;

  public final MaterialCardView cardTwo;

  public final TextView textThree;

  public final ImageView iconThree;

  public final MaterialCardView cardThree;

  public final BottomSheetDragHandleView dragHandle;

  public final TextView textFour;

  public final ImageView iconFour;

  public final MaterialCardView cardFour;

  public final TextView textFive;

  public final ImageView iconFive;

  public final MaterialCardView cardFive;

  /**
   * Arguments bind only by position, so two of the five same-typed TextViews, ImageViews or cards
   * can be swapped without a compile error. Note that dragHandle comes between the third and
   * fourth groups. Nothing is checked, so a null argument is stored as given.
   */
  public CardGridBinding(LinearLayout rootView, TextView textOne, ImageView iconOne,
      MaterialCardView cardOne, TextView textTwo, ImageView iconTwo, MaterialCardView cardTwo,
      TextView textThree, ImageView iconThree, MaterialCardView cardThree,
      BottomSheetDragHandleView dragHandle, TextView textFour, ImageView iconFour,
      MaterialCardView cardFour, TextView textFive, ImageView iconFive,
      MaterialCardView cardFive) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.iconOne = iconOne;
    this.cardOne = cardOne;
    this.textTwo = textTwo;
    this.iconTwo = iconTwo;
    this.cardTwo = cardTwo;
    this.textThree = textThree;
    this.iconThree = iconThree;
    this.cardThree = cardThree;
    this.dragHandle = dragHandle;
    this.textFour = textFour;
    this.iconFour = iconFour;
    this.cardFour = cardFour;
    this.textFive = textFive;
    this.iconFive = iconFive;
    this.cardFive = cardFive;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
