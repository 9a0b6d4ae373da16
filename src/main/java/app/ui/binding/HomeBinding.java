/*
 * Gathers typed references to a screen built on a CoordinatorLayout, with an app bar, toolbar,
 * Compose slots, a swipe-refresh container, a RecyclerView, buttons, a card and icons. The
 * constructor stores each argument in the final field of the same name, in parameter order, and
 * getRoot returns the CoordinatorLayout. Besides widgets it carries a MultiHolder and an o1_2
 * instance, which are stored the same way but are not part of what getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.o1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class HomeBinding implements ViewBinding {
  /**
   * CoordinatorLayout coordinates child behaviors, such as an AppBarLayout reacting to scrolling
   * or a FloatingActionButton moving aside for a Snackbar.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ComposeView heroCompose;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a MultiHolder object rather than a widget, and the binding only stores it.
   */
  @NonNull
  public final MultiHolder listBinding;

  @NonNull
  public final o1_2 lifecycleOwner;

  @NonNull
  public final MaterialToolbar homeToolbar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FloatingActionButton addButtonFab;

  @NonNull
  public final ComposeView bannerCompose;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final RelativeLayout overlayLayout;

  /**
   * A RecyclerView lays out no rows until it has both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MaterialCardView infoCard;

  /**
   * SwipeRefreshLayout keeps its spinner showing after a pull until setRefreshing(false) is
   * called, so whatever handles the refresh must clear it when loading ends, whether it succeeds
   * or fails.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ImageView stateIcon;

  /**
   * Parameters bind by position. primaryButton and secondaryButton are adjacent MaterialButtons
   * and leftIcon and rightIcon are adjacent ImageViews, so swapped arguments still compile but
   * cross-wire those widgets.
   */
  public HomeBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull ComposeView heroCompose,
      @NonNull AppBarLayout appBar, @NonNull MultiHolder listBinding,
      @NonNull o1_2 lifecycleOwner, @NonNull MaterialToolbar homeToolbar,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull FloatingActionButton addButtonFab,
      @NonNull ComposeView bannerCompose, @NonNull LinearLayout emptyLayout,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull RelativeLayout overlayLayout, @NonNull RecyclerView itemList,
      @NonNull MaterialTextView footerText, @NonNull LinearLayout footerLayout,
      @NonNull MaterialCardView infoCard, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialButton retryButton, @NonNull ImageView stateIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.heroCompose = heroCompose;
    this.appBar = appBar;
    this.listBinding = listBinding;
    this.lifecycleOwner = lifecycleOwner;
    this.homeToolbar = homeToolbar;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.addButtonFab = addButtonFab;
    this.bannerCompose = bannerCompose;
    this.emptyLayout = emptyLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.overlayLayout = overlayLayout;
    this.itemList = itemList;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.infoCard = infoCard;
    this.refreshLayout = refreshLayout;
    this.retryButton = retryButton;
    this.stateIcon = stateIcon;
  }

  /**
   * Returns the CoordinatorLayout root, the view a caller attaches to show the screen.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
