/*
 * Collects bank details for a new guild, checks them and posts them to /group/index/createGroup.
 * The post also carries guild, company and legal-person values read from ProfilePrefs. Bank and
 * region are not typed: tapping them opens chooser screens, and each choice comes back as an
 * EventBus event that fills both a TextView and an EditText. EventBus registration happens in
 * onCreateNew and is undone in onDestroy. A successful create opens HnCreateUnionToSucessActivity.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.HnAreaEvent;
import com.lanlalor.xiubo.model.HnBankTypeEvent;
import com.lanlalor.xiubo.model.HnUnionDetailModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.view.HnEditText;

import app.permission.ToastUtil;
import app.profile.ProfilePrefs;
import app.text.FormTextWatcher;
import app.constants.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 公会创建-财务绑定----页面
 */
public final class HnCreateUnionToFinancialBindActivity extends BaseActivity {

    /**
     * Mirrors the agreement checkbox; submission is blocked until it is true.
     */
    public boolean agreed;
    /**
     * These start as empty strings, not null, so the TextUtils.isEmpty checks act the same before
     * any choice; openBank, province and city are set only by events, the rest on save.
     */
    public String openBank = "";
    public String bankBranch = "";
    public String cardNumber = "";
    public String accountName = "";
    public String province = "";
    public String city = "";

    /**
     * Receives the save button and the five inputs, and is attached to each input below.
     */
    public FormTextWatcher watcher;
    public ArrayList<EditText> editTexts;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_create_union_to_financial_bind;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("绑定财务");
        // Registers for HnAreaEvent and HnBankTypeEvent so the chooser screens' results reach this
        // activity; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getInitData() {
        // The two chooser-backed EditTexts are included because setText from the event handlers
        // also fires text listeners, so the watcher sees chosen values as well as typed ones.
        editTexts = CollectionsKt.arrayListOf(
                (EditText) findCachedView(R.id.et_open_bank),
                (EditText) findCachedView(R.id.et_area),
                (HnEditText) findCachedView(R.id.et_bank),
                (HnEditText) findCachedView(R.id.et_bank_number),
                (HnEditText) findCachedView(R.id.et_account));
        TextView tvSave = (TextView) findCachedView(R.id.mTvSave);
        watcher = new FormTextWatcher(tvSave, editTexts);
        ((EditText) findCachedView(R.id.et_open_bank)).addTextChangedListener(watcher);
        ((EditText) findCachedView(R.id.et_area)).addTextChangedListener(watcher);
        ((HnEditText) findCachedView(R.id.et_bank)).addTextChangedListener(watcher);
        ((HnEditText) findCachedView(R.id.et_bank_number)).addTextChangedListener(watcher);
        ((HnEditText) findCachedView(R.id.et_account)).addTextChangedListener(watcher);

        ((TextView) findCachedView(R.id.tv_live_pro)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HnWebActivity.launch(HnCreateUnionToFinancialBindActivity.this, "公会协议", ApiUrls.groupAgreementUrl, "minilive");
            }
        });

        ((TextView) findCachedView(R.id.mTvSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Checks run in screen order and stop at the first missing value, so one tap shows
                // one toast.
                if (TextUtils.isEmpty(openBank)) {
                    ToastUtil.showBottomToast("请选择开户银行");
                    return;
                }

                if (TextUtils.isEmpty(province)) {
                    ToastUtil.showBottomToast("请选择开户地区");
                    return;
                }

                // Typed fields are read only on save, so the stored values hold the text as it was
                // at the moment of the tap.
                bankBranch = ((HnEditText)
                        findCachedView(R.id.et_bank)).getText().toString();

                if (TextUtils.isEmpty(bankBranch)) {
                    ToastUtil.showBottomToast("请输入支行名称");
                    return;
                }

                cardNumber = ((HnEditText)
                        findCachedView(R.id.et_bank_number)).getText().toString();

                if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtil.showBottomToast("请输入银行卡号");
                    return;
                }

                accountName = ((HnEditText)
                        findCachedView(R.id.et_account)).getText().toString();

                if (TextUtils.isEmpty(accountName)) {
                    ToastUtil.showBottomToast("请输入开户名");
                    return;
                }

                // The agreement check comes last, so an unchecked box is reported only after every
                // field is filled.
                if (!agreed) {
                    ToastUtil.showBottomToast("您未同意公会协议");
                    return;
                }
                submit();
            }
        });
        ((CheckBox) findCachedView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                agreed = isChecked;
            }
        });

        ((TextView) findCachedView(R.id.tv_open_bank)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openActivity(HnChooseBankActivity.class);
            }
        });
        ((TextView) findCachedView(R.id.tv_area)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openActivity(HnChooseProvinceListActivity.class);
            }
        });
    }

    /**
     * Builds the full creation request from the bank fields on this screen plus the guild, company
     * and legal-person values in ProfilePrefs.
     */
    public final void submit() {
        RequestParams params = new RequestParams();
        params.put("bank_card_name", accountName);
        params.put("bank_card_number", cardNumber);
        params.put("code", ProfilePrefs.getCode());
        params.put("group_bank_address", bankBranch);
        params.put("group_bank_city", city);
        params.put("group_bank_province", province);
        params.put("group_bank_name", openBank);
        params.put("group_name", ProfilePrefs.getName());
        params.put("group_intro", ProfilePrefs.getIntro());
        params.put("group_logo", ProfilePrefs.getLogo());
        params.put("group_mobile", ProfilePrefs.getPhone());
        params.put("group_company_image", ProfilePrefs.getCompanyLogo());
        params.put("group_company_legal_person", ProfilePrefs.getUsername());
        params.put("group_company_name", ProfilePrefs.getCompany());
        params.put("legal_person_ID_number", ProfilePrefs.getIdCard());
        params.put("legal_person_front_image", ProfilePrefs.getUserLogo1());
        params.put("legal_person_back_image", ProfilePrefs.getUserLogo2());
        params.put("legal_person_image", ProfilePrefs.getUserLogo3());
        HnHttpUtils.postRequest("/group/index/createGroup", params, "/group/index/createGroup", new HnResponseHandler<HnUnionDetailModel>(HnUnionDetailModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (isFinishing()) return;
                // A response code of 0 means the guild was created; any other code shows the
                // server message and keeps the user on this screen.
                if (model.getC() == 0) {
                    ToastUtil.showBottomToast("创建成功");
                    // The success screen then finishes this activity and the other creation
                    // screens through ActivityStack.
                    openActivity(HnCreateUnionToSucessActivity.class);
                } else {
                    ToastUtil.showBottomToast(model.getM());
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                // Errors only show the message; the form stays filled for another attempt.
                if (isFinishing()) return;
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    @Subscribe
    public final void onEventbusCallback(HnAreaEvent event) {
        // province and city are stored even if one is empty, but the labels update only when both
        // are present, and the save check tests only province.
        province = event.getProvince();
        city = event.getCity();
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) return;
        ((TextView) findCachedView(R.id.tv_area)).setText(province + "省  " + city + "市");
        ((EditText) findCachedView(R.id.et_area)).setText(province + "省  " + city + "市");
    }

    @Subscribe
    public final void onCityChooseType(HnBankTypeEvent event) {
        // The chosen bank goes into both the label and the EditText, so the watcher counts it as
        // filled.
        openBank = event.getmChoooseBank();
        ((TextView) findCachedView(R.id.tv_open_bank)).setText(openBank);
        ((EditText) findCachedView(R.id.et_open_bank)).setText(openBank);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no more events reach this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Map from view id to found view, created lazily on the first findCachedView call.
     */
    public HashMap viewCache;

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A missing id caches null, so it is looked up again on each call; found views come
        // straight from the map without another search.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
