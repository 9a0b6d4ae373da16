/*
 * Bundles a root LinearLayout, a RecyclerView and a MaterialToolbar for a list layout. The variant
 * number is stored exactly as the caller passes it, with no range check, and getRoot returns
 * rootView whatever its value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListItemBinding implements ViewBinding {
  // Which of the layouts sharing this binding was inflated
  public final int layoutVariant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialToolbar itemToolbar;

  public ListItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList,
      @NonNull MaterialToolbar itemToolbar, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.itemList = itemList;
    this.itemToolbar = itemToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Case 0 and default both yield rootView, so any layoutVariant, even an unexpected one, gives
    // the same root.
    switch (layoutVariant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
