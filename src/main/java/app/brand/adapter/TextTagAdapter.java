/*
 * Builds one tag view per string for a FlowLayout from a caller-chosen layout, with 12 dp right
 * and bottom margins. getView depends on the inflater, context and layout id that only the
 * three-argument constructor sets.
 */
package app.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalor.xiubo.widget.flow.FlowLayout;

import app.flow.TagAdapter;
import app.permission.DisplayUtils;

import java.util.List;

public class TextTagAdapter extends TagAdapter {
    public LayoutInflater inflater;
    public int layoutRes;
    public Context context;
    public TextTagAdapter(List<String> datas) {
        super(datas);
    }

    public TextTagAdapter(List<String> datas, Context mContext, int layoutRes) {
        this(datas);
        inflater = LayoutInflater.from(mContext);
        this.layoutRes = layoutRes;
        context = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // The chosen layout must have a TextView root, since it is cast directly.
        TextView tv = (TextView) inflater.inflate(layoutRes, null, false);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置与右边与下边距离
        params.setMargins(0, 0, DisplayUtils.dpToPx(context,12), DisplayUtils.dpToPx(context,12));
        tv.setText((String) o);
        tv.setLayoutParams(params);
        return tv;
    }
}
