/*
 * Gathers typed references to a settings screen, including a profile header, a language picker, a
 * toggle, a settings RecyclerView, a progress bar and many row containers. ReactionPanel,
 * ProfileBinding, PreferencesBinding and o1_2 objects from other packages are stored beside the
 * views. The constructor copies each argument into the final field of the same name in parameter
 * order, and getRoot returns the outer LinearLayout. No state is kept beyond these references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.emoji2.widget.EmojiTextView;
import androidx.lifecycle.o1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

import app.filesystem.PreferencesBinding;
import app.profile.ProfileBinding;
import app.reaction.ReactionPanel;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView emailText;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final LinearLayout notificationsLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final RelativeLayout headerLayoutRelative;

  @NonNull
  public final MaterialToolbar settingsToolbar;

  /**
   * Exposed-dropdown field whose chosen option appears as its text. When a value is set from code,
   * setText with filter set to false avoids reopening the suggestion list.
   */
  @NonNull
  public final MaterialAutoCompleteTextView languageDropdown;

  @NonNull
  public final MaterialTextView versionText;

  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final LinearLayout fontLayout;

  @NonNull
  public final EmojiTextView titleEmoji;

  @NonNull
  public final EmojiTextView subtitleEmoji;

  /**
   * Stores a ReactionPanel from app.reaction, which this binding keeps without calling into it.
   */
  @NonNull
  public final ReactionPanel reactionPanel;

  @NonNull
  public final LinearLayout storageLayout;

  @NonNull
  public final LinearLayout cacheLayout;

  @NonNull
  public final EmojiTextView cacheEmoji;

  @NonNull
  public final LinearLayout pushLayout;

  /**
   * Its checked state is read with isChecked. setChecked from code also fires any registered
   * checked-change listener, so restoring a saved value can trigger the same handler as a user
   * tap.
   */
  @NonNull
  public final MaterialSwitch pushSwitch;

  @NonNull
  public final LinearLayout soundLayout;

  /**
   * Holds a ProfileBinding from app.profile rather than a widget, so it is used only through that
   * type's own members.
   */
  @NonNull
  public final ProfileBinding avatarLoader;

  @NonNull
  public final LinearLayout vibrateLayout;

  @NonNull
  public final MaterialTextView vibrateText;

  @NonNull
  public final EmojiTextView vibrateEmoji;

  /**
   * A ProgressBar stays visible until a caller hides it with setVisibility, so each load path,
   * failed ones included, has to hide it when done.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final EmojiTextView emptyEmoji;

  /**
   * Holds an o1_2 instance beside the widgets, which getRoot never returns.
   */
  @NonNull
  public final o1_2 lifecycleOwner;

  /**
   * The RecyclerView lays out no rows until both an adapter and a layout manager are set.
   */
  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final LinearLayout blockedLayout;

  @NonNull
  public final LinearLayout exportLayout;

  @NonNull
  public final LinearLayout importLayout;

  @NonNull
  public final MaterialTextView deleteText;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final LinearLayout helpLayout;

  /**
   * Holds a PreferencesBinding from app.filesystem, which, like avatarLoader and reactionPanel, is
   * stored and never inspected here.
   */
  @NonNull
  public final PreferencesBinding preferencesBinding;

  /**
   * Arguments bind strictly by position, and runs of LinearLayout parameters are common:
   * profileLayout and accountLayout, storageLayout and cacheLayout, and blockedLayout,
   * exportLayout and importLayout. A swapped pair compiles and silently points a click handler or
   * visibility change at the wrong row.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout profileLayout,
      @NonNull LinearLayout accountLayout, @NonNull ImageView avatarImage,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView emailText,
      @NonNull ImageView editImage, @NonNull LinearLayout notificationsLayout,
      @NonNull LinearLayout privacyLayout, @NonNull RelativeLayout headerLayoutRelative,
      @NonNull MaterialToolbar settingsToolbar, @NonNull MaterialAutoCompleteTextView languageDropdown,
      @NonNull MaterialTextView versionText, @NonNull LinearLayout themeLayout,
      @NonNull LinearLayout fontLayout, @NonNull EmojiTextView titleEmoji,
      @NonNull EmojiTextView subtitleEmoji, @NonNull ReactionPanel reactionPanel,
      @NonNull LinearLayout storageLayout, @NonNull LinearLayout cacheLayout,
      @NonNull EmojiTextView cacheEmoji, @NonNull LinearLayout pushLayout,
      @NonNull MaterialSwitch pushSwitch, @NonNull LinearLayout soundLayout,
      @NonNull ProfileBinding avatarLoader, @NonNull LinearLayout vibrateLayout,
      @NonNull MaterialTextView vibrateText, @NonNull EmojiTextView vibrateEmoji,
      @NonNull ProgressBar loadingBar, @NonNull EmojiTextView emptyEmoji,
      @NonNull o1_2 lifecycleOwner, @NonNull RecyclerView settingsList,
      @NonNull LinearLayout blockedLayout, @NonNull LinearLayout exportLayout,
      @NonNull LinearLayout importLayout, @NonNull MaterialTextView deleteText,
      @NonNull LinearLayout logoutLayout, @NonNull LinearLayout helpLayout,
      @NonNull PreferencesBinding preferencesBinding) {
    this.rootView = rootView;
    this.profileLayout = profileLayout;
    this.accountLayout = accountLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.editImage = editImage;
    this.notificationsLayout = notificationsLayout;
    this.privacyLayout = privacyLayout;
    this.headerLayoutRelative = headerLayoutRelative;
    this.settingsToolbar = settingsToolbar;
    this.languageDropdown = languageDropdown;
    this.versionText = versionText;
    this.themeLayout = themeLayout;
    this.fontLayout = fontLayout;
    this.titleEmoji = titleEmoji;
    this.subtitleEmoji = subtitleEmoji;
    this.reactionPanel = reactionPanel;
    this.storageLayout = storageLayout;
    this.cacheLayout = cacheLayout;
    this.cacheEmoji = cacheEmoji;
    this.pushLayout = pushLayout;
    this.pushSwitch = pushSwitch;
    this.soundLayout = soundLayout;
    this.avatarLoader = avatarLoader;
    this.vibrateLayout = vibrateLayout;
    this.vibrateText = vibrateText;
    this.vibrateEmoji = vibrateEmoji;
    this.loadingBar = loadingBar;
    this.emptyEmoji = emptyEmoji;
    this.lifecycleOwner = lifecycleOwner;
    this.settingsList = settingsList;
    this.blockedLayout = blockedLayout;
    this.exportLayout = exportLayout;
    this.importLayout = importLayout;
    this.deleteText = deleteText;
    this.logoutLayout = logoutLayout;
    this.helpLayout = helpLayout;
    this.preferencesBinding = preferencesBinding;
  }

  /**
   * Returns the outer LinearLayout, the root view a caller attaches to show the settings screen.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
