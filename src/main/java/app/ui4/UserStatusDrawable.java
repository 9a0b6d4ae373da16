/*
 * Draws a small avatar badge in one of two ways: a text label centred in a square of side 2 ×
 * radius, or a filled circle in the given colour with a status icon on top. The constructor maps
 * the status string to an internal code (1 dnd, 2 online, 3 busy, 4 away, 5 none), and draw turns
 * that code into a drawable resource. label and paint are set only on the text path, and status
 * and context only on the status paths, so a single instance never uses both.
 */
package app.ui4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import ru.torvanex.pelrotra.mobile.R;

public final class UserStatusDrawable extends Drawable {
    public Paint paint;
    public int status;
    public final float radius;
    public String label;
    public Context context;
    public int color;

    /**
     * When statusType is "dnd", the text is ignored. For any other status, a non-empty text wins
     * and the status string is not examined. An empty text with an unrecognised status leaves
     * status 5 and no label, so draw outputs nothing.
     */
    public UserStatusDrawable(String statusType, String text, float radius, int color, Context context) {
        this.status = 5;
        this.radius = radius;
        this.color = color;
        if ("dnd".equals(statusType)) {
            this.status = 1;
            this.context = context;
        } else if (TextUtils.isEmpty(text) && statusType != null) {
            // c starts at 65535, meaning no match. It becomes 0, 1 or 2 only when both the hash
            // and the exact string match, and the second switch then maps it to a status code.
            char c = 65535;
            switch (statusType.hashCode()) {
                case 3035641:
                    if (statusType.equals("busy")) {
                        c = 2;
                        break;
                    }
                    break;
                case -1012222381:
                    if (statusType.equals("online")) {
                        c = 0;
                        break;
                    }
                    break;
                case 3007214:
                    if (statusType.equals("away")) {
                        c = 1;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    this.status = 2;
                    this.context = context;
                    return;
                case 1:
                    this.status = 4;
                    this.context = context;
                    return;
                case 2:
                    this.status = 3;
                    this.context = context;
                    return;
                default:
                    return;
            }
        } else {
            // This branch is reached when text is non-empty or when statusType is null. In the
            // null case label can be null or empty, and a null label makes draw skip the text.
            this.label = text;
            Paint paint = new Paint();
            this.paint = paint;
            paint.setTextSize(radius);
            this.paint.setAntiAlias(true);
            this.paint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        float radius = this.radius;
        String text = this.label;
        if (text != null) {
            Paint paint2 = this.paint;
            // Text size is reset to 1.6 × radius on every draw, replacing the size set in the
            // constructor. The baseline is radius minus half of (descent + ascent), which centres
            // the glyphs vertically on radius. For example, with radius 10, descent 4 and ascent
            // -12, y = 10 - (-8 / 2) = 14.
            paint2.setTextSize(1.6f * radius);
            canvas.drawText(text, radius, radius - ((paint2.descent() + paint2.ascent()) / 2.0f), paint2);
        }
        // context is stored only on the status paths, so this branch depends on any status other
        // than 5 having come with a context.
        if (this.status != 5) {
            Paint paint3 = new Paint();
            paint3.setStyle(Paint.Style.FILL);
            paint3.setAntiAlias(true);
            paint3.setColor(this.color);
            canvas.drawCircle(radius, radius, radius, paint3);
            Resources resources = this.context.getResources();
            int i = R.drawable.ic_user_status_dnd;
            int i2 = this.status;
            // Any code other than 1 to 4 gives resource id -1.
            if (i2 != 1) {
                if (i2 == 2) {
                    i = R.drawable.online_status;
                } else if (i2 != 3) {
                    i = i2 != 4 ? -1 : R.drawable.ic_user_status_away;
                } else {
                    i = R.drawable.ic_user_status_busy;
                }
            }
            ThreadLocal threadLocal = v5.k.a;
            Drawable drawable = resources.getDrawable(i, null);
            if (drawable != null) {
                // The icon is bounded to a square of side 2 × radius, truncated to an int. For
                // example, radius 7.5 gives 15 by 15, which matches the circle drawn above.
                int i3 = (int) (radius * 2.0f);
                drawable.setBounds(0, 0, i3, i3);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void setAlpha(int i) {
        // status-only drawables have no text paint
        if (this.paint != null) {
            this.paint.setAlpha(i);
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // As with setAlpha, only the text paint is affected. The circle and the status icon ignore
        // the filter because their Paint is created fresh in draw.
        if (this.paint != null) {
            this.paint.setColorFilter(colorFilter);
        }
    }
}
