/*
 * Keeps final references to a root LinearLayout, a row LinearLayout, seven MaterialButtons from
 * digitOne to digitSeven, and six TextViews from digitTwoSub to digitSevenSub. digitOne has no sub
 * view. All of them are set once in the constructor, and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import viewbinding.ViewBinding;

public final class KeypadBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton digitOne;

  public final LinearLayout row;

  public final MaterialButton digitTwo;

  public final MaterialButton digitThree;

  public final TextView digitTwoSub;

  public final TextView digitThreeSub;

  public final TextView digitFourSub;

  public final MaterialButton digitFour;

  public final MaterialButton digitFive;

  public final TextView digitFiveSub;

  public final MaterialButton digitSix;

  public final TextView digitSixSub;

  public final MaterialButton digitSeven;

  public final TextView digitSevenSub;

  /**
   * Parameter order does not follow digit order. After digitThree come the sub TextViews for two,
   * three and four, then digitFour. From digitFive on, each button is followed by its own sub.
   * Same-typed arguments can be swapped without a compile error, and nulls are stored unchecked.
   */
  public KeypadBinding(LinearLayout rootView, MaterialButton digitOne, LinearLayout row,
      MaterialButton digitTwo, MaterialButton digitThree, TextView digitTwoSub,
      TextView digitThreeSub, TextView digitFourSub, MaterialButton digitFour,
      MaterialButton digitFive, TextView digitFiveSub, MaterialButton digitSix,
      TextView digitSixSub, MaterialButton digitSeven, TextView digitSevenSub) {
    this.rootView = rootView;
    this.digitOne = digitOne;
    this.row = row;
    this.digitTwo = digitTwo;
    this.digitThree = digitThree;
    this.digitTwoSub = digitTwoSub;
    this.digitThreeSub = digitThreeSub;
    this.digitFourSub = digitFourSub;
    this.digitFour = digitFour;
    this.digitFive = digitFive;
    this.digitFiveSub = digitFiveSub;
    this.digitSix = digitSix;
    this.digitSixSub = digitSixSub;
    this.digitSeven = digitSeven;
    this.digitSevenSub = digitSevenSub;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
