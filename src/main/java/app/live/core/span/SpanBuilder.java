package app.live.core.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds styled text piece by piece: plain text, or text carrying spans (an empty text with an
 * image span shows just the image).
 */
public class SpanBuilder extends SpannableStringBuilder {

    public SpanBuilder appendText(CharSequence text) {
        append(text == null ? "" : text);
        return this;
    }

    public SpanBuilder appendWithSpans(CharSequence text, Object... spans) {
        CharSequence shown = text == null || text.length() == 0 ? " " : text;
        int start = length();
        append(shown);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
