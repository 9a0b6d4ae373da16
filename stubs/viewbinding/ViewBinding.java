package viewbinding;

/** AndroidX ViewBinding under a short package. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
