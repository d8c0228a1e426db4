/*
 * Connects the anchor verification screen to its layout. It looks up each required view by id,
 * stores it in the activity's public fields, and sends clicks on the three photo cards, the submit
 * button and the web icon to the activity's onViewClicked. The constructor needs the inflated
 * layout, because a missing id or a wrong view type makes Butterknife's Utils throw with the
 * quoted field description. unbind reverses this once: it clears the activity's fields and removes
 * each click listener, so the views no longer reach the activity.
 */
package com.lanlalor.xiubo.activity.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.luyu168.lskk.R;

public class AuthAnchorApplyAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    public AuthAnchorApplyAct target;

    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can still
     * detach their listeners after those fields are cleared.
     */
    public View personCardView;
    public View countryCardView;
    public View personTakeCardView;
    public View submitView;
    public View webView;

    @UiThread
    public AuthAnchorApplyAct_ViewBinding(AuthAnchorApplyAct target, View view) {
        this.target = target;

        target.tvTop = Utils.findRequiredViewAsType(view, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.imPerson = Utils.findRequiredViewAsType(view, R.id.im_person, "field 'imPerson'", ImageView.class);
        // A single lookup serves both the field and the click listener. The description names both
        // uses and appears in the exception if the id is absent.
        View viewCardPerson = Utils.findRequiredView(view, R.id.card_person, "field 'cardPerson' and method 'onViewClicked'");
        target.cardPerson = Utils.castView(viewCardPerson, R.id.card_person, "field 'cardPerson'", CardView.class);
        personCardView = viewCardPerson;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run. A fast double tap therefore opens one picker or submits once.
        viewCardPerson.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickViewCardPerson) {
                // Passes the tapped view itself, so onViewClicked can switch on its id.
                target.onViewClicked(doClickViewCardPerson);
            }
        });
        target.imCountry = Utils.findRequiredViewAsType(view, R.id.im_country, "field 'imCountry'", ImageView.class);
        View viewCardCountry = Utils.findRequiredView(view, R.id.card_country, "field 'cardCountry' and method 'onViewClicked'");
        target.cardCountry = Utils.castView(viewCardCountry, R.id.card_country, "field 'cardCountry'", CardView.class);
        countryCardView = viewCardCountry;
        viewCardCountry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickViewCardCountry) {
                target.onViewClicked(doClickViewCardCountry);
            }
        });
        target.imPersonTake = Utils.findRequiredViewAsType(view, R.id.im_person_take, "field 'imPersonTake'", ImageView.class);
        View viewCardPersonTake = Utils.findRequiredView(view, R.id.card_person_take, "field 'cardPersonTake' and method 'onViewClicked'");
        target.cardPersonTake = Utils.castView(viewCardPersonTake, R.id.card_person_take, "field 'cardPersonTake'", CardView.class);
        personTakeCardView = viewCardPersonTake;
        viewCardPersonTake.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickViewCardPersonTake) {
                target.onViewClicked(doClickViewCardPersonTake);
            }
        });
        View viewTvBtn = Utils.findRequiredView(view, R.id.mTvBtn, "field 'mTvBtn' and method 'onViewClicked'");
        target.mTvBtn = Utils.castView(viewTvBtn, R.id.mTvBtn, "field 'mTvBtn'", TextView.class);
        submitView = viewTvBtn;
        viewTvBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickViewTvBtn) {
                target.onViewClicked(doClickViewTvBtn);
            }
        });
        // The web icon goes to the same handler as the cards and the submit button.
        View vieWIvWeb = Utils.findRequiredView(view, R.id.iv_web, "field 'iv_web' and method 'onViewClicked'");
        target.iv_web = Utils.castView(vieWIvWeb, R.id.iv_web, "field 'iv_web'", ImageView.class);
        webView = vieWIvWeb;
        vieWIvWeb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickIvWeb) {
                target.onViewClicked(doClickIvWeb);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, so the activity's fields can still be cleared after target is
        // nulled.
        AuthAnchorApplyAct unBindTarget = this.target;
        if (unBindTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        unBindTarget.tvTop = null;
        unBindTarget.imPerson = null;
        unBindTarget.cardPerson = null;
        unBindTarget.imCountry = null;
        unBindTarget.cardCountry = null;
        unBindTarget.imPersonTake = null;
        unBindTarget.cardPersonTake = null;
        unBindTarget.mTvBtn = null;
        unBindTarget.iv_web = null;

        // The anonymous listeners captured the activity passed to the constructor. Leaving them
        // set would keep the activity reachable from the views, so each is removed before its
        // reference is dropped.
        personCardView.setOnClickListener(null);
        personCardView = null;
        countryCardView.setOnClickListener(null);
        countryCardView = null;
        personTakeCardView.setOnClickListener(null);
        personTakeCardView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        webView.setOnClickListener(null);
        webView = null;
    }
}
