package app.animation;

import androidx.recyclerview.widget.DiffUtil;

/** RecyclerView's DiffUtil.ItemCallback under a readable name; calculate is DiffUtil.calculateDiff. */
@SuppressWarnings("rawtypes")
public abstract class DiffCallback extends DiffUtil.ItemCallback {
    public static DiffUtil.DiffResult calculate(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }
}
