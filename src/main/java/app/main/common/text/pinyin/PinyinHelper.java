package app.main.common.text.pinyin;

import android.icu.text.Transliterator;

/**
 * Spells Chinese text in pinyin letters (no tones, no spaces), through the platform's Han-Latin
 * transliteration; other characters pass through.
 */
public class PinyinHelper {

    private static PinyinHelper instance;
    private final Transliterator transliterator;

    private PinyinHelper() {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        return transliterator.transliterate(text).replace(" ", "");
    }
}
