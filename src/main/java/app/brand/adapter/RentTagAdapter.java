/*
 * Builds one tag view per string for a FlowLayout from a fixed layout, with a 6 dp right margin
 * and no bottom margin. getView uses the inflater and context, which only the two-argument
 * constructor sets.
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

public class RentTagAdapter extends TagAdapter {
    public LayoutInflater inflater;
    public int layoutRes;
    public Context context;
    public RentTagAdapter(List<String> datas) {
        super(datas);
    }

    public RentTagAdapter(List<String> datas, Context mContext) {
        this(datas);
        inflater = LayoutInflater.from(mContext);
        this.layoutRes = layoutRes;
        context = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // The layout root is cast to TextView, so it must be one.
        TextView tv = (TextView) inflater.inflate(R.layout.tv_flow_rent_tag, null, false);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置与右边距离
        params.setMargins(0, 0, DisplayUtils.dpToPx(context,6), 0);
        tv.setText((String) o);
        tv.setLayoutParams(params);
        return tv;
    }
}
