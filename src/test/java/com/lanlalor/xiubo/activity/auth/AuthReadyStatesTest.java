package com.lanlalor.xiubo.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.luyu168.lskk.R;
import com.google.gson.Gson;
import com.lanlalor.xiubo.model.HnAuthDetailModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.AppTest;

/** What the real-name screen shows and opens for each state the Mine tab hands it. */
public class AuthReadyStatesTest extends AppTest {

    static AuthReadyAct open(String detail) {
        HnAuthDetailModel.DBean bean = new Gson().fromJson(detail, HnAuthDetailModel.DBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthReadyAct.class).putExtra("authDetailModel", bean);
        return Robolectric.buildActivity(AuthReadyAct.class, intent).setup().get();
    }

    static String shown(AuthReadyAct act) {
        return act.tvUserGo.getText() + "|" + act.tvAnchorGo.getText() + "|" + (act.tvUserFail.getVisibility() == View.VISIBLE)
                + "|" + (act.tvAnchorFail.getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachCertificationStateHasItsButtonsAndTarget() {
        server.stop(); // the screen's own status check then fails offline and leaves what it drew
        // never submitted: a status left over is not read
        assertEquals("去认证|未认证|false|false", shown(open("{is_submit:'N',user_certification_status:'Y',anchor_verify_status:'N'}")));

        // refused: the failure shows, and the user button opens the refused page
        AuthReadyAct refused = open("{is_submit:'Y',user_certification_status:'N',anchor_verify_status:'N'}");
        assertEquals("去认证|未认证|true|false", shown(refused));
        click(refused.tvUserGo);
        assertEquals("3", shadowOf(refused).getNextStartedActivity().getStringExtra("state"));

        // certified, anchor refused: the anchor may apply again
        AuthReadyAct anchorFailed = open("{is_submit:'Y',user_certification_status:'Y',anchor_verify_status:'F'}");
        assertEquals("已认证|去认证|false|true", shown(anchorFailed));
        click(anchorFailed.tvUserGo);
        assertNull(shadowOf(anchorFailed).getNextStartedActivity());
        click(anchorFailed.tvAnchorGo);
        Intent apply = shadowOf(anchorFailed).getNextStartedActivity();
        assertEquals(AuthAnchorApplyAct.class.getName(), apply.getComponent().getClassName());
        assertEquals("F", apply.getStringExtra("anchor_verify_status"));

        // anchor under review: nothing to open
        AuthReadyAct reviewing = open("{is_submit:'Y',user_certification_status:'Y',anchor_verify_status:'C'}");
        assertEquals("已认证|审核中|false|false", shown(reviewing));
        click(reviewing.tvAnchorGo);
        assertNull(shadowOf(reviewing).getNextStartedActivity());
    }
}
