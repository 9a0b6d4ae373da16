/*
 * Dismisses the sheet for $arity 0 or 1, sorts BrowserViewModel by SortColumn.Type for 2, and by
 * SortColumn.Modified for any other value, negative ones included; each call returns Unit.
 */
package app.files;

public final class SortByAction implements dm.a_2 {
    public final int $arity;
    public final BrowserViewModel this$0;

    public SortByAction(BrowserViewModel browserViewModel, int i) {
        this.$arity = i;
        this.this$0 = browserViewModel;
    }

    @Override
    public final Object a() {
        switch ($arity) {
            case 0:
                this.this$0.dismissSheet();
                break;
            case 1:
                this.this$0.dismissSheet();
                break;
            case 2:
                this.this$0.sortBy(SortColumn.Type);
                break;
            default:
                this.this$0.sortBy(SortColumn.Modified);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
