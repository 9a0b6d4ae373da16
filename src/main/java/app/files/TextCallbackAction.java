/*
 * Passes the folder node's path to onOpenFolder when run; both $arity branches do the same thing
 * and return Unit.
 */
package app.files;

public final class TextCallbackAction implements dm.a_2 {
    public final int $arity;
    public final dm.c_2 onOpenFolder;
    public final FolderTreeNode $node;

    public TextCallbackAction(dm.c_2 valueCallback, FolderTreeNode folderTreeNode, int i) {
        this.$arity = i;
        this.onOpenFolder = valueCallback;
        this.$node = folderTreeNode;
    }

    @Override
    public final Object a() {
        switch ($arity) {
            case 0:
                {
                    // $node.path is read on each call, not at construction.
                    String path = this.$node.path;
                    this.onOpenFolder.invoke(path);
                    break;
                }
            default:
                {
                    String path = this.$node.path;
                    this.onOpenFolder.invoke(path);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
