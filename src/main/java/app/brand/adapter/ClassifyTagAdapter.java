/*
 * Builds one tag view per string for a FlowLayout, using a fixed layout with 10 dp right and 5 dp
 * bottom margins. Only the two-argument constructor sets the inflater and context that getView
 * needs.
 */
package app.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.widget.flow.FlowLayout;

import app.flow.TagAdapter;
import app.permission.DisplayUtils;

import java.util.List;

public class ClassifyTagAdapter extends TagAdapter {
    public LayoutInflater inflater;
    public Context context;
    public ClassifyTagAdapter(List<String> datas) {
        super(datas);
    }

    public ClassifyTagAdapter(List<String> datas, Context mContext) {
        this(datas);
        inflater = LayoutInflater.from(mContext);
        context = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // The layout's root must be a TextView, since it is cast directly and filled with the item
        // string.
        TextView tv = (TextView) inflater.inflate(R.layout.tv_flow_classify, null, false);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置与右边与下边距离
        params.setMargins(0, 0, DisplayUtils.dpToPx(context,10), DisplayUtils.dpToPx(context,5));
        tv.setText((String) o);
        tv.setLayoutParams(params);
        return tv;
    }
}
