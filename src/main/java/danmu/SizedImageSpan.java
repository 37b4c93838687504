/*
 * ImageSpan that draws its bitmap as a fixed square, or at intrinsic size when size is 0 or less,
 * centered vertically in the line. It keeps its own drawable, so getDrawable, draw and getSize all
 * use the bounds set in the constructor.
 */
package danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class SizedImageSpan extends ImageSpan {


    /**
     * 控制span大小。
     */
    public int size;
    public Drawable drawable;

    public SizedImageSpan(Context context, Bitmap b, int size) {
        super(context, b);
        this.size            = size;
        if (context != null) {
            drawable = new BitmapDrawable(context.getResources(), b);
        } else {
            // Falls back to the constructor without Resources when context is null.
            drawable = new BitmapDrawable(b);
        }
        if (this.size > 0) {
            drawable.setBounds(0, 0, this.size, this.size);
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Centers the drawable between top and bottom: with top 0, bottom 40 and height 24, (40 -
        // 24) / 2 + 0 = 8.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2+top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }


    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Returns the drawable's width. When fm is given, it takes the drawable height h and the
     * paint's font height f and sets ascent and top to -(h/2 + f/4) and descent and bottom to h/2
     * - f/4; with h 24 and f 40 these are -22 and 2.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
}
