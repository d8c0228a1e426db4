/*
 * Sets up PK records through the backend and then checks how PkHistoryDialog shows them. pk runs
 * one PK between users 10001 and 10002, optionally with a viewer's gift, and ends it with either
 * the end or the fail call. The test plays three PKs, opens the dialog and reads each row's tag
 * drawable and opponent line, then the total count and the win rate.
 */
package app.live.pk.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import start.AppTest;
import start.Calls;
import start.StartAppRun;

/** The anchor's PK record: who won each PK as the row's tag shows it, and the win rate. */
public class PkHistoryDialogTest extends AppTest {

    /** 小鹿 (10001) and 阿杰 (10002), both live, play a PK; a viewer's gifts go to 小鹿 first; how it ends. */
    void pk(String me, String jie, String viewer, String end) throws Exception {
        // The invitation's answer carries the new pk_id under "d"; every later call in this PK
        // uses that id.
        String id = Calls.post(server, me, "/pk/pkv2/inviteFriend", "user_id", "10002", "pk_type", "1").getAsJsonObject("d").get("pk_id").getAsString();
        Calls.post(server, jie, "/pk/pkv2/acceptPk", "pk_id", id, "user_id", "10001");
        // A gift to 10001 gives it the only points, so this PK is expected to be tagged as a win.
        if (viewer != null) {
            Calls.post(server, viewer, "/live/gift/send", "anchor_user_id", "10001", "live_gift_id", "2", "live_gift_number", "1", "type", "0");
        }
        // The fail call is sent by the inviter; any other end is sent by the invited anchor.
        Calls.post(server, end.equals("fail") ? me : jie, "/pk/pkv2/" + end, "pk_id", id);
    }

    @Test
    public void recordTagsWinDrawAndLoss() throws Exception {
        StartAppRun.loginToMain(server, "13900000001");
        String me = Calls.login(server, "13900000001"), jie = Calls.login(server, "13900000002");
        pk(me, jie, Calls.login(server, "13812340011"), "end");
        pk(me, jie, null, "end");
        pk(me, jie, null, "fail");

        PkHistoryDialog history = new PkHistoryDialog(screen());
        history.show();
        RecyclerView list = history.findViewById(R.id.mRecycler);
        // The rows load asynchronously, so the test waits for all three before reading them.
        StartAppRun.waitFor(() -> list.getAdapter().getItemCount() == 3);
        StartAppRun.settle();
        // Gives the list a layout, so that findViewHolderForAdapterPosition returns holders
        // instead of null.
        laidOut(list);
        List<Integer> tags = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageView tag = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mIvTag);
            // Compares which drawable resource the tag was built from, not its pixels.
            tags.add(shadowOf(tag.getDrawable()).getCreatedFromResId());
            assertEquals("对手：阿杰", ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mTvName)).getText().toString());
        }
        assertEquals(List.of(R.drawable.icon_pk_his_suc, R.drawable.icon_pk_his_mid, R.drawable.icon_pk_his_fail), tags);
        assertEquals("3", ((TextView) history.findViewById(R.id.mTv1)).getText().toString());
        // One win out of 3 PKs is shown as 33%.
        assertEquals("33%", ((TextView) history.findViewById(R.id.mTv2)).getText().toString());
    }
}
