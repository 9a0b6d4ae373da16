package drawables;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Material's MaterialShapeDrawable under an invented name: the outline drawable ShapeableImageView builds from its shape. */
public class ShapeOutlineDrawable extends MaterialShapeDrawable {
    public ShapeOutlineDrawable(ShapeAppearanceModel shape) {
        super(shape);
    }
}
