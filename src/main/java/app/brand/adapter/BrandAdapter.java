/*
 * Feeds a list of Brand items into a letter-grouped list, showing each brand's getCnName text on
 * its row. A group's first row also shows that brand's sort letters as a header. Grouping uses the
 * first character of each brand's sort letters, compared in getView through getSectionForPosition
 * and getPositionForSection. Rows sharing a letter must be adjacent for each group to get a single
 * header.
 */
package app.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Brand;

import java.util.List;

public class BrandAdapter extends BaseAdapter implements SectionIndexer {

    public Context context;
    /**
     * Held by reference; getCount and getView read it on every call, so edits the caller makes are
     * what the next layout pass shows.
     */
    public List<Brand> brands =null;

    public BrandAdapter(Context context, List<Brand> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        //获得当前item的data
        final Brand brand = brands.get(position);
        //判断convertView是否为空
        if(convertView == null){
            //创建holder
            holder = new ViewHolder();
            // Inflating without a parent means the layout root's own layout attributes are not
            // turned into params here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cigarette, null);
            //获取item中的控件
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
            holder.dividerView = (TextView) convertView.findViewById(R.id.tvDiver);
            //设置tag
            convertView.setTag(holder);
        }else{
            //得到holder
            holder = (ViewHolder) convertView.getTag();
        }
        //获得title的catalog
        //判断是否显示
        if(position == 0){
            holder.dividerView.setVisibility(View.GONE);
        }else{
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // A row is a header when it is the first with its letter. Example with letters A, A, B:
        // row 0 shows catalog A with no divider, row 1 hides both, and row 2 shows the divider and
        // catalog B.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.catalogView.setVisibility(View.VISIBLE);
            holder.catalogView.setText(brand.getSortLetters());

        } else {
            holder.catalogView.setVisibility(View.GONE);
            // Overrides the VISIBLE set above, so a divider only ever appears on header rows after
            // the first.
            holder.dividerView.setVisibility(View.GONE);

        }

        //设置title
        holder.titleView.setText(brands.get(position).getCnName());

        return convertView;
    }

    /**
     * 获取catalog首次出现位置
     */
    @Override
    public int getPositionForSection(int section) {
        // Linear scan from the top that returns the first index whose uppercased first sort letter
        // equals the section char code, or -1 when none match; getView pays this cost for every
        // row.
        for (int i = 0; i < getCount(); i++) {
            Brand brandTitle = brands.get(i);
            //获得首字符
            String sortLetters = brandTitle.getSortLetters().toUpperCase();
            char firstChar = sortLetters.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw char code of the first sort letter, so 'B' gives 66; an empty sort
        // string throws here.
        return brands.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied.
        return null;
    }

    /**
     * ViewHolder仅仅用于承载数据
     */
    public static final class ViewHolder{
        public TextView catalogView;
        public TextView titleView;
        public TextView dividerView;
    }
}
