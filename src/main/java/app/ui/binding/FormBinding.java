/*
 * Gathers typed references to the widgets of one long form screen: header texts and images, text
 * inputs, eight switches, three dropdown pickers, a toolbar and many row containers. The
 * constructor receives each widget by position and copies it into the final field of the same
 * name, and getRoot returns the outer LinearLayout. No method here reads or changes widget state.
 * Callers fetch values straight from the fields, for example isChecked on a switch or getText on
 * an input, so the binding only fixes which widget each name refers to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final LinearLayout sectionLayout;

  /**
   * EmojiTextView comes from AndroidX emoji2 and draws emoji through its compat processing, so
   * emoji can show on platform versions whose system font lacks them.
   */
  @NonNull
  public final EmojiTextView sectionEmoji;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final EmojiTextView sectionEmojiTwo;

  @NonNull
  public final MaterialTextView labelThree;

  /**
   * A ScrollView accepts at most one direct child, so any further content has to be nested inside
   * a single container within it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView statusText;

  /**
   * MaterialCardView is a FrameLayout subclass that draws a Material card with corner radius,
   * elevation and an optional stroke.
   */
  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final MaterialTextView hintOne;

  @NonNull
  public final MaterialTextView hintTwo;

  @NonNull
  public final MaterialTextView hintThree;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final MaterialTextView rowText;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  /**
   * MaterialSwitch keeps a checked state that is read with isChecked. The fields firstSwitch
   * through eighthSwitch appear in the same order as their constructor parameters.
   */
  @NonNull
  public final MaterialSwitch firstSwitch;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowEight;

  /**
   * The only RelativeLayout among the row containers, so its children are placed by relative rules
   * rather than by linear order.
   */
  @NonNull
  public final RelativeLayout relativeRow;

  @NonNull
  public final LinearLayout rowNine;

  @NonNull
  public final LinearLayout rowTen;

  @NonNull
  public final MaterialTextView rowTextTwo;

  @NonNull
  public final LinearLayout rowEleven;

  @NonNull
  public final MaterialSwitch secondSwitch;

  @NonNull
  public final LinearLayout rowTwelve;

  @NonNull
  public final MaterialTextView rowTextThree;

  /**
   * MaterialAutoCompleteTextView works as an exposed dropdown. Its options come from an adapter
   * set with setAdapter, and a picked entry is written into the view's text, so getText returns
   * the label rather than an index. languageDropdown and timezoneDropdown behave the same way.
   */
  @NonNull
  public final MaterialAutoCompleteTextView countryDropdown;

  @NonNull
  public final LinearLayout rowThirteen;

  /**
   * Kept apart from nameLayout because, in the Material library, text is read from the
   * TextInputEditText while setError and setHint go on the TextInputLayout; an update must target
   * the right one of the two fields. The email, phone and note fields follow the same split.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final LinearLayout rowFourteen;

  @NonNull
  public final MaterialSwitch thirdSwitch;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final LinearLayout rowFifteen;

  @NonNull
  public final MaterialSwitch fourthSwitch;

  @NonNull
  public final LinearLayout rowSixteen;

  @NonNull
  public final LinearLayout rowSeventeen;

  @NonNull
  public final MaterialTextView rowTextFour;

  @NonNull
  public final MaterialSwitch fifthSwitch;

  @NonNull
  public final LinearLayout rowEighteen;

  @NonNull
  public final MaterialAutoCompleteTextView languageDropdown;

  @NonNull
  public final LinearLayout rowNineteen;

  @NonNull
  public final MaterialSwitch sixthSwitch;

  @NonNull
  public final MaterialTextView rowTextFive;

  @NonNull
  public final LinearLayout rowTwenty;

  @NonNull
  public final LinearLayout rowTwentyOne;

  @NonNull
  public final MaterialSwitch seventhSwitch;

  @NonNull
  public final LinearLayout rowTwentyTwo;

  @NonNull
  public final MaterialAutoCompleteTextView timezoneDropdown;

  /**
   * Field order mirrors the constructor parameter order, which places the toolbar between
   * timezoneDropdown and rowTwentyThree, so neither order says where a widget sits on screen.
   */
  @NonNull
  public final MaterialToolbar formToolbar;

  @NonNull
  public final LinearLayout rowTwentyThree;

  @NonNull
  public final MaterialTextView rowTextSix;

  @NonNull
  public final MaterialSwitch eighthSwitch;

  @NonNull
  public final LinearLayout rowTwentyFour;

  @NonNull
  public final MaterialTextView rowTextSeven;

  public FormBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull LinearLayout sectionLayout, @NonNull EmojiTextView sectionEmoji,
      @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo,
      @NonNull EmojiTextView sectionEmojiTwo, @NonNull MaterialTextView labelThree,
      @NonNull ScrollView scrollView, @NonNull ImageView logoImage,
      @NonNull TextView statusText, @NonNull MaterialCardView infoCard,
      @NonNull MaterialTextView hintOne, @NonNull MaterialTextView hintTwo,
      @NonNull MaterialTextView hintThree, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull MaterialTextView rowText, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive, @NonNull LinearLayout rowSix,
      @NonNull MaterialSwitch firstSwitch, @NonNull LinearLayout rowSeven,
      @NonNull LinearLayout rowEight, @NonNull RelativeLayout relativeRow,
      @NonNull LinearLayout rowNine, @NonNull LinearLayout rowTen,
      @NonNull MaterialTextView rowTextTwo, @NonNull LinearLayout rowEleven,
      @NonNull MaterialSwitch secondSwitch, @NonNull LinearLayout rowTwelve,
      @NonNull MaterialTextView rowTextThree, @NonNull MaterialAutoCompleteTextView countryDropdown,
      @NonNull LinearLayout rowThirteen, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull LinearLayout rowFourteen,
      @NonNull MaterialSwitch thirdSwitch, @NonNull TextInputEditText noteInput,
      @NonNull TextInputLayout noteLayout, @NonNull LinearLayout rowFifteen,
      @NonNull MaterialSwitch fourthSwitch, @NonNull LinearLayout rowSixteen,
      @NonNull LinearLayout rowSeventeen, @NonNull MaterialTextView rowTextFour,
      @NonNull MaterialSwitch fifthSwitch, @NonNull LinearLayout rowEighteen,
      @NonNull MaterialAutoCompleteTextView languageDropdown, @NonNull LinearLayout rowNineteen,
      @NonNull MaterialSwitch sixthSwitch, @NonNull MaterialTextView rowTextFive,
      @NonNull LinearLayout rowTwenty, @NonNull LinearLayout rowTwentyOne,
      @NonNull MaterialSwitch seventhSwitch, @NonNull LinearLayout rowTwentyTwo,
      @NonNull MaterialAutoCompleteTextView timezoneDropdown,
      @NonNull MaterialToolbar formToolbar, @NonNull LinearLayout rowTwentyThree,
      @NonNull MaterialTextView rowTextSix, @NonNull MaterialSwitch eighthSwitch,
      @NonNull LinearLayout rowTwentyFour, @NonNull MaterialTextView rowTextSeven) {
    // The assignments are plain reference copies with no calls on the widgets, so building a
    // binding has no side effect on the views.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sectionLayout = sectionLayout;
    this.sectionEmoji = sectionEmoji;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.sectionEmojiTwo = sectionEmojiTwo;
    this.labelThree = labelThree;
    this.scrollView = scrollView;
    this.logoImage = logoImage;
    this.statusText = statusText;
    this.infoCard = infoCard;
    this.hintOne = hintOne;
    this.hintTwo = hintTwo;
    this.hintThree = hintThree;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowText = rowText;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.firstSwitch = firstSwitch;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.relativeRow = relativeRow;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.rowTextTwo = rowTextTwo;
    this.rowEleven = rowEleven;
    this.secondSwitch = secondSwitch;
    this.rowTwelve = rowTwelve;
    this.rowTextThree = rowTextThree;
    this.countryDropdown = countryDropdown;
    this.rowThirteen = rowThirteen;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.rowFourteen = rowFourteen;
    this.thirdSwitch = thirdSwitch;
    this.noteInput = noteInput;
    this.noteLayout = noteLayout;
    this.rowFifteen = rowFifteen;
    this.fourthSwitch = fourthSwitch;
    this.rowSixteen = rowSixteen;
    this.rowSeventeen = rowSeventeen;
    this.rowTextFour = rowTextFour;
    this.fifthSwitch = fifthSwitch;
    this.rowEighteen = rowEighteen;
    this.languageDropdown = languageDropdown;
    this.rowNineteen = rowNineteen;
    this.sixthSwitch = sixthSwitch;
    this.rowTextFive = rowTextFive;
    this.rowTwenty = rowTwenty;
    this.rowTwentyOne = rowTwentyOne;
    this.seventhSwitch = seventhSwitch;
    this.rowTwentyTwo = rowTwentyTwo;
    this.timezoneDropdown = timezoneDropdown;
    this.formToolbar = formToolbar;
    this.rowTwentyThree = rowTwentyThree;
    this.rowTextSix = rowTextSix;
    this.eighthSwitch = eighthSwitch;
    this.rowTwentyFour = rowTwentyFour;
    this.rowTextSeven = rowTextSeven;
  }

  /**
   * Returns the outer LinearLayout, the single view a caller attaches to show the whole form.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
