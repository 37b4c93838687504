/*
 * Turns an HTML string into styled text whose images come from drawable resources at a fixed
 * square size. Html builds the spans, and then each ImageSpan is swapped for a SizedImageSpan over
 * the same range with the same flags.
 */
package danmu;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

public final class RichTextParser {

    /**
     * Reads richText as android.text.Html does; each {@code <img src="NAME">} becomes the drawable
     * resource NAME, shown size × size px.
     */
    public static CharSequence parse(Context context, String richText, int size, boolean unused) {
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(richText));
        // getSpans returns an array, so replacing spans inside the loop does not disturb the
        // iteration.
        for (ImageSpan span : builder.getSpans(0, builder.length(), ImageSpan.class)) {
            int resId = context.getResources().getIdentifier(span.getSource(), "drawable", context.getPackageName());
            SizedImageSpan sized = new SizedImageSpan(context, BitmapFactory.decodeResource(context.getResources(), resId), size);
            builder.setSpan(sized, builder.getSpanStart(span), builder.getSpanEnd(span), builder.getSpanFlags(span));
            // Removing the original leaves only the sized span over that range.
            builder.removeSpan(span);
        }
        return builder;
    }
}
