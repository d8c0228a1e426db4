/*
 * Builds one row of RecyclerNormalAdapter from a JSON item and reads its length and play labels.
 * For example, 125 seconds shows as 2:05, a count under ten thousand shows as is, and 123456 shows
 * as 12.3万.
 */
package com.lanlalor.xiubo.activity.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.lanlalor.xiubo.model.MiniVideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** How a video row of the collection list shows its length and plays. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerNormalAdapterTest {

    static String shown(String seconds, String plays) {
        MiniVideoModel.DBean.ItemsBean item = new Gson().fromJson("{\"id\":\"1\",\"title\":\"海边\",\"duration\":\"" + seconds
                + "\",\"play_num\":\"" + plays + "\",\"comment_num\":\"0\",\"is_collect\":\"0\"}", MiniVideoModel.DBean.ItemsBean.class);
        // A bare Robolectric activity gives the adapter its context. The row is created under a
        // FrameLayout with view type 0 and bound at position 0.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerNormalAdapter adapter = new RecyclerNormalAdapter(activity, List.of(item));
        RecyclerItemNormalHolder row = (RecyclerItemNormalHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        return row.mTvTime.getText() + " " + row.mTvSee.getText();
    }

    @Test
    public void lengthInMinutesAndPlaysInTenThousands() {
        assertEquals("2:05 9999次浏览", shown("125", "9999"));
        // 130 s is 2 min 10 s, so 2:10. 123456 / 10000 = 12.3456, shown with one decimal as 12.3万.
        assertEquals("2:10 12.3万次浏览", shown("130", "123456"));
    }
}
