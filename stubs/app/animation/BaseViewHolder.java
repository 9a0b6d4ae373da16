package app.animation;

import android.view.View;

/** RecyclerView.ViewHolder under another readable name (a list row holding its item view). */
public class BaseViewHolder extends c2_2 {
    public BaseViewHolder(View view) {
        super(view);
    }
}
