/*
 * Exercises the mall reached from the mine tab: buying a car with too few and then enough coins,
 * putting it on from the package screen, and trying a pretty number the remaining coins cannot
 * cover. Helpers find the first list under a view, the view of a shown market fragment, and
 * confirm the wallet payment dialog. The test keeps the market screen's controller so it can bring
 * that screen back by hand after the package screen.
 */
package com.lanlalor.xiubo.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnMyRechargeActivity;
import com.lanlalor.xiubo.fragment.market.MarketFragment;
import com.lanlalor.xiubo.fragment.market.PrettyAccountFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppTest;
import start.StartAppRun;

public class MallTest extends AppTest {

    /** The list under root, laid out on a tall screen so all its rows exist as views. */
    static RecyclerView list(View root) {
        return laidOut(find(root));
    }

    /**
     * Depth-first search in child order: the first RecyclerView met wins, the view itself
     * included, and null comes back when the tree holds none.
     */
    static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View fragmentView(Class<? extends Fragment> cls) {
        // Looks only among the fragments the MarketActivity's manager holds now, so the mall must
        // be the current screen; a missing fragment fails the test with its class name.
        for (Fragment f : ((MarketActivity) screen()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** Confirms the wallet payment dialog open in front. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking the dialog text first makes sure the right button pressed belongs to the wallet
        // confirmation and not to some other dialog.
        assertTrue(StartAppRun.texts(dialog.getWindow().getDecorView()).contains("确定使用钱包支付？"));
        click(dialog.findViewById(R.id.mTvRight));
    }

    @Test
    public void newUserBuysACarAndIsSentToRechargeForAPrettyNumber() throws Exception {
        StartAppRun.loginToMain(server, "13812340002");
        click(screen().findViewById(R.id.ib_mine));
        StartAppRun.settle();
        // the mine grid's mall item (sixth)
        click(list(screen().findViewById(R.id.mRecyclerViewLive)).getChildAt(5));
        StartAppRun.settle();
        assertTrue(screen() instanceof MarketActivity);
        // StartAppRun.current is the controller of the screen in front; keeping the market's lets
        // it be brought back once the package screen is closed.
        ActivityController<? extends Activity> market = StartAppRun.current;
        RecyclerView cars = list(fragmentView(MarketFragment.class));
        assertEquals(2, cars.getChildCount());

        // the spaceship costs 3000, a new user has 500
        click(cars.getChildAt(1).findViewById(R.id.tvBuy));
        confirm();
        StartAppRun.waitFor(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());

        click(cars.getChildAt(0).findViewById(R.id.tvBuy));
        confirm();
        StartAppRun.waitFor(() -> screen() instanceof MarketPackageActivity);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        StartAppRun.settle();
        View row = list(screen().getWindow().getDecorView()).getChildAt(0);
        assertTrue(StartAppRun.texts(row).contains("小跑车"));
        click(row.findViewById(R.id.tvUse));
        // Using the car is answered asynchronously, so the wait rereads the first row of a fresh
        // layout until its button says 使用中.
        StartAppRun.waitFor(() -> "使用中".equals(((TextView) list(screen().getWindow().getDecorView()).getChildAt(0).findViewById(R.id.tvUse)).getText().toString()));
        assertEquals("使用中", ((TextView) list(screen().getWindow().getDecorView()).getChildAt(0).findViewById(R.id.tvUse)).getText().toString());

        // back in the mall the car worn shows; 200 coins left, too few for the number 666666 (300)
        StartAppRun.current.pause().stop().destroy();
        StartAppRun.current = market;
        market.restart().resume();
        StartAppRun.settle();
        assertEquals("小跑车", ((MarketActivity) screen()).tvDeadname.getText().toString());
        assertEquals(View.VISIBLE, ((MarketActivity) screen()).tvDeadname.getVisibility());
        click(screen().findViewById(R.id.rlPrettyAccountTab));
        StartAppRun.settle();
        RecyclerView numbers = list(fragmentView(PrettyAccountFragment.class));
        assertEquals(2, numbers.getChildCount());
        click(numbers.getChildAt(1));
        BuyPrettyAccountActivity buy = (BuyPrettyAccountActivity) StartAppRun.waitFor(() -> screen() instanceof BuyPrettyAccountActivity);
        // 300 is above the 200 left after the car, so confirming leads to the recharge prompt
        // rather than a purchase.
        assertTrue(StartAppRun.texts(buy.getWindow().getDecorView()).contains("应付金额：300钻石"));
        click(buy.findViewById(R.id.tvBuyPettyAccount));
        confirm();
        StartAppRun.waitFor(() -> StartAppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的余额不足，充值后才可购买，是否去充值"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvRight));
        assertTrue(StartAppRun.waitFor(() -> screen() instanceof HnMyRechargeActivity) instanceof HnMyRechargeActivity);
    }
}
