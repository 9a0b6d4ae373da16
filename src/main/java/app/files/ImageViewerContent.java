/*
 * Builds the image viewer's composable content in two stages that share this class. With classId 0
 * it wraps a second instance, with classId 1 and the same path, name and activity, and passes it
 * to TextStyleDefaults.defaultLabel. The classId 1 instance calls FilePreview with the path, the
 * name and a callback built from the activity. Both stages return early through W when the
 * incoming int's two low bits equal 2 and F returns true.
 */
package app.files;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose2.TextStyleDefaults;
import app.viewer.ListItemFactory;

import dm.a_2;

import ru.torvanex.pelrotra.feature.files.ImageViewerActivity;

import t2.l;
import t2.p_2;

public final class ImageViewerContent implements Function2 {
    public final int classId;
    public final ImageViewerActivity activity;
    public final String name;
    public final String path;

    /**
     * The first string is the path and the second is the name. The nested instance in branch 0
     * passes them in that same order.
     */
    public ImageViewerContent(String str, String str2, ImageViewerActivity imageViewerActivity, int i) {
        this.classId = i;
        this.path = str;
        this.name = str2;
        this.activity = imageViewerActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.classId;
        kotlin.Unit unit = Unit.INSTANCE;
        int intValue = ((Integer) obj2).intValue();
        ImageViewerActivity imageViewerActivity = this.activity;
        String str = this.name;
        String str2 = this.path;
        switch (i) {
            case 0:
                int i2 = ImageViewerActivity.DEFAULT_FLAGS;
                if ((intValue & 3) == 2) {
                    p_2 composerImpl = (p_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        break;
                    }
                }
                // The constant key and the new classId 1 instance go to b3.k.c together with the
                // composer. The final 6 is the changed value given to defaultLabel.
                TextStyleDefaults.defaultLabel(b3.k.c(2030800390, new ImageViewerContent(str2, str, imageViewerActivity, 1), composer), composer, 6);
                break;
            default:
                int i3 = ImageViewerActivity.DEFAULT_FLAGS;
                if ((intValue & 3) == 2) {
                    p_2 composerImpl2 = (p_2) composer;
                    if (composerImpl2.F()) {
                        composerImpl2.W();
                        break;
                    }
                }
                p_2 composerImpl3 = (p_2) composer;
                // The ListItemFactory from Q is reused unless h reports a change in the activity
                // or Q returns l.a. In that case a new one is built with index 2 and stored
                // through n0.
                boolean activityChanged = composerImpl3.h(imageViewerActivity);
                Object callback = composerImpl3.Q();
                if (activityChanged || callback == l.a) {
                    callback = new ListItemFactory(2, imageViewerActivity);
                    composerImpl3.n0(callback);
                }
                BrowserScreens.FilePreview(str2, str, (a_2) callback, composerImpl3, 0);
                break;
        }
        return unit;
    }
}
