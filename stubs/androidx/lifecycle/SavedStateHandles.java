package androidx.lifecycle;

/** Lifecycle's SavedStateHandleSupport, called in its compiled form from f1_2. */
final class SavedStateHandles {
    private SavedStateHandles() {}

    static Object savedStateHandlesVM(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
