/*
 * Wraps a binding as a list item holder, handing its X field, cast to LinearLayout, to the
 * ListItemHolder constructor.
 */
package app.click;

import androidx.lifecycle.o1_2;

import app.animation.ListItemHolder;

import android.widget.LinearLayout;

public final class BindingHolder extends ListItemHolder {
    public final o1_2 binding;

    public BindingHolder(o1_2 binding) {
        super((LinearLayout) binding.X);
        this.binding = binding;
    }
}
