/*
 * Builds the emoji keyboard pages from the full emoji list and reports taps through EventBus,
 * posting EmojiClickEvent for an emoji and EmojiDeleteEvent for the delete key. The cache is taken
 * in onAttach, and onCreate then loads the emoji list and the saved recent list. onCreateView
 * finds the pager and indicator and calls showPages, which builds one grid view per page and a
 * matching set of indicator dots. Each tap on an emoji also updates recentEmojis through
 * addRecentEmoji, and onDestroyView writes that list back to the cache.
 */
package com.peltabex.livelibrary.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peltabex.livelibrary.model.bean.Emoji;
import com.peltabex.livelibrary.model.event.EmojiClickEvent;
import com.peltabex.livelibrary.model.event.EmojiDeleteEvent;
import com.peltabex.livelibrary.widget.emoji.EmojiIndicatorView;

import com.peltabex.livelibrary.R;
import app.permission.DisplayUtils;
import app.live.core.util.EmojiUtils;
import app.live.core.widget.cache.ObjectCache;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows emojis in a ViewPager of grids with columns × rows cells per page, the last cell always
 * being a delete key. Picked emojis go into a recent list that is persisted through ObjectCache.
 */
public class HnEmojiFragment extends Fragment implements View.OnClickListener {
    /**
     * Full emoji set from EmojiUtils, filled in onCreate before any page is built.
     */
    public ArrayList<Emoji> emojis;
    /**
     * Most recent first, capped at columns * rows - 1 entries, and stored under the cache key
     * "recentFace".
     */
    public ArrayList<Emoji> recentEmojis;
    public ViewPager pager;
    /**
     * Prebuilt grid views, one per page, shared with EmojiPagerAdapter and rebuilt by showPages.
     */
    public ArrayList<View> pages = new ArrayList<>();
    public ObjectCache cache;
    /**
     * With 7 columns and 3 rows a page has 21 cells: 20 emojis plus the delete key.
     */
    public int columns = 7;
    public int rows = 3;
    public EmojiIndicatorView indicator;

    public static HnEmojiFragment Instance() {
        HnEmojiFragment fragment = new HnEmojiFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ceiling division by 20 emojis per page; for example, 45 emojis give 45 % 20 = 5, which is
     * not 0, so 45 / 20 + 1 = 3 pages, while 40 give exactly 2.
     */
    public final int getPagerCount(ArrayList<Emoji> recentEmojis) {
        int count = recentEmojis.size() % (columns * rows - 1) == 0
                ? recentEmojis.size() / (columns * rows - 1)
                : recentEmojis.size() / (columns * rows - 1) + 1;
        return count;
    }

    public final View getViewPagerItem(int position, final ArrayList<Emoji> emojiList) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.live_layout_face_grid, null);
        final GridView gridView = (GridView) layout.findViewById(R.id.chart_face_gv);
        /**
         * 注意这里，最后再补回一个删除图标的Emoji
         */
        final ArrayList<Emoji> subList = new ArrayList<>();
        // Takes the slice for this page, clamped to the list end; for page 2 of 45 that is
        // subList(40, min(60, 45)), which holds 5 emojis.
        subList.addAll(emojiList.subList((columns * rows - 1) * position, (columns * rows - 1) * (position + 1) > emojiList.size() ? emojiList.size() : (columns * rows - 1) * (position + 1)));
        // Pads with null up to 20 so the delete key always lands in the last cell; the 5-emoji
        // page gets 15 nulls before it.
        if (subList.size() < columns * rows - 1) {
            for (int i = subList.size(); i < columns * rows - 1; i++) {
                subList.add(null);
            }
        }
        Emoji emoji = new Emoji();
        emoji.setImageUri(R.drawable.emotion_del_normal);
        subList.add(emoji);

        gridView.setAdapter(new EmojiGridAdapter(subList, getActivity()));
        gridView.setNumColumns(columns);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index 20 is the delete cell appended after the padding.
                if (position == columns * rows - 1) {
                    EventBus.getDefault().post(new EmojiDeleteEvent());
                    return;
                }
                // A padding cell passes null here; addRecentEmoji ignores null, so blanks never
                // enter the recent list.
                EventBus.getDefault().post(new EmojiClickEvent(subList.get(position)));
                addRecentEmoji(subList.get(position));
            }
        });
        return gridView;
    }

    public final void initViews() {
        showPages(emojis);
    }

    /**
     * The dot count equals the page count for the same list, keeping the indicator in step with
     * the pager.
     */
    public final void intiIndicator(ArrayList<Emoji> list) {
        indicator.buildIndicators(getPagerCount(list));
    }

    @Override
    public void onClick(View v) {

    }

    public interface EmojiHost {
    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof EmojiHost) {
            EmojiHost activity1 = (EmojiHost) activity;
        }
        // onCreate reads the cache, and Android calls onAttach before onCreate, so the cache must
        // be set here.
        cache = ObjectCache.getInstance(activity);
        super.onAttach(activity);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        emojis = EmojiUtils.getEmojiList();

        try {
            if (cache.readObject("recentFace") != null) {
                recentEmojis = (ArrayList<Emoji>) cache.readObject("recentFace");
            } else {
                recentEmojis = new ArrayList<>();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // If reading the cache threw, recentEmojis is still null at this point; an empty list
        // keeps addRecentEmoji usable.
        if (recentEmojis == null) {
            recentEmojis = new ArrayList<>();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.live_fragment_face, container, false);
        pager = (ViewPager) root.findViewById(R.id.face_viewPager);
        indicator = (EmojiIndicatorView) root.findViewById(R.id.face_indicator);
        // Must follow the findViewById calls, since showPages uses both pager and indicator.
        initViews();

        return root;
    }

    /**
     * contains and indexOf rely on Emoji equality; a repeat is swapped with the front entry rather
     * than shifted, so [a, b, c] with c added becomes [c, b, a].
     */
    public final void addRecentEmoji(Emoji emoji) {
        if (emoji == null) {
            return;
        }
        if (recentEmojis.contains(emoji)) {
            int recentPosition = recentEmojis.indexOf(emoji);
            Emoji tempEmoji = recentEmojis.get(0);
            recentEmojis.set(recentPosition, tempEmoji);
            recentEmojis.set(0, emoji);
            return;
        }
        // When the list is full at 20, the last entry (index 19) is dropped before the new one
        // goes in front, keeping the size at 20.
        if (recentEmojis.size() == (rows * columns - 1)) {
            recentEmojis.remove(rows * columns - 2);
        }
        recentEmojis.add(0, emoji);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Saved when the view is torn down so that the next onCreate can restore the list.
            cache.saveObject("recentFace", recentEmojis);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The indicator is built first, and pages is cleared so that a repeat call does not add a
     * second set of grids.
     */
    public final void showPages(final ArrayList<Emoji> emojis) {
        intiIndicator(emojis);
        pages.clear();
        for (int i = 0; i < getPagerCount(emojis); i++) {
            pages.add(getViewPagerItem(i, emojis));
        }
        EmojiPagerAdapter padapter = new EmojiPagerAdapter(pages);
        pager.setAdapter(padapter);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the page shown first; each selection animates the dot from the
            // previous page to the new one.
            public int previousPosition = 0;

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 相对应Pager的滑动改变indicator
                indicator.animateSwitch(previousPosition, position);
                previousPosition = position;
            }
        });
    }

    public class EmojiPagerAdapter extends PagerAdapter {

        public List<View> views;

        public EmojiPagerAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * The views are prebuilt and reused, so destroying a page only detaches it from the pager.
         */
        @Override
        public void destroyItem(View container, final int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * The page view itself serves as the key object, which is why isViewFromObject compares by
         * identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public class EmojiGridAdapter extends BaseAdapter {

        public List<Emoji> emojis;
        public Context context;

        public EmojiGridAdapter(List<Emoji> emojis, Context context) {
            this.emojis = emojis;
            this.context = context;
        }

        @Override
        public int getCount() {
            return emojis.size();
        }

        @Override
        public Object getItem(int position) {
            return emojis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through the ViewHolder stored as the tag; each emoji is decoded at 32
         * dp square, and null padding cells clear the image so a recycled cell shows nothing.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View v = convertView;
            if (convertView == null) {
                holder = new ViewHolder();
                v = LayoutInflater.from(context).inflate(R.layout.live_item_face, null);
                holder.icon = (ImageView) v.findViewById(R.id.face_image);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            if (emojis.get(position) != null)
                holder.icon.setImageBitmap(EmojiUtils.loadBitmap(getActivity().getResources(), emojis.get(position).getImageUri(), DisplayUtils.dpToPx(getActivity(), 32.0F), DisplayUtils.dpToPx(getActivity(), 32.0F)));
            else
                holder.icon.setImageBitmap(null);
            return v;
        }

        public class ViewHolder {
            public ImageView icon;
        }
    }
}
