package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Text helpers of the account screens.
 */
public class DensityUtils {

    /**
     * Shows a phone number with its middle four digits hidden (138****5678); other text as is.
     */
    public static void setText(TextView textView, String phone) {
        if (phone != null && phone.matches("\\d{11}")) {
            textView.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            textView.setText(phone == null ? "" : phone);
        }
    }

    /**
     * Makes the field take a person's name: letters (Chinese included) and the name dot '·', at
     * most 20 of them.
     */
    public static void setupEditText(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetter(c) || c == '·') {
                        kept.append(c);
                    }
                }
                return kept.length() == end - start ? null : kept;
            }
        }, new InputFilter.LengthFilter(20)});
    }
}
