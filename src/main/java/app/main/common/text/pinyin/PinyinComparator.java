package app.main.common.text.pinyin;

import com.lanlalor.xiubo.model.bean.Brand;

import java.util.Comparator;

/**
 * Orders cities by their sort letter, A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<Brand> {

    @Override
    public int compare(Brand o1, Brand o2) {
        boolean other1 = "#".equals(o1.getSortLetters()), other2 = "#".equals(o2.getSortLetters());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
