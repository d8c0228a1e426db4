/*
 * Lets the user pick up to five personal tags from system tags and custom tags, then saves them as
 * one comma-separated string. getInitData reads the pre-selected tags from the intent, sets up
 * three adapters over shared lists and asks the presenter for the tag catalogue. requestSuccess
 * hands that result to bindTags, which fills the lists and ends the first-load phase. Selection
 * changes from either flow layout update selectedTagList and the count text. The save button sends
 * the joined list through the presenter method chosen by isFromSF, and a "saveTags" success posts
 * UPDATE_TAGS on the EventBus and closes the screen.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.rentme.HnRentAddTagActivity;
import com.lanlalor.xiubo.model.TagsModel;
import com.lanlalor.xiubo.model.bean.Tag;
import com.lanlalor.xiubo.widget.flow.FlowLayout;
import com.lanlalor.xiubo.widget.flow.TagFlowLayout;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;

import app.brand.adapter.SimpleTagAdapter;
import app.rent.presenter.RentPresenter;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;
import app.permission.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnPersionalTagsActivity extends BaseActivity implements RequestCallback, HnLoadingLayout.OnReloadListener {

    /**
     * Comma-separated tags the screen opens with; parsed only in bindTags.
     */
    public String tagsExtra;

    public RentPresenter presenter;

    public TextView tvHasSLTagsNum;
    public TagFlowLayout flSelectTag;

    public HnLoadingLayout mLoading;

    public TextView tvHasSLTagsHint;
    public View VH1;

    public TextView tvSysTagHint;
    public TagFlowLayout flSysTag;
    public View VH2;

    public TextView tvCustomTagHint;
    public TagFlowLayout flCustomTag;

    public ArrayList<String> sysTagList = new ArrayList<>();
    public SimpleTagAdapter sysTagAdapter;

    /**
     * Tags chosen so far, from both system and custom sources, shown by flSelectTag; its size is
     * what the five-tag limit checks.
     */
    public ArrayList<String> selectedTagList = new ArrayList<>();
    public SimpleTagAdapter selectAdapter;

    /**
     * Custom tags followed, once bindTags has run, by a final "add" entry, which the index
     * arithmetic elsewhere relies on.
     */
    public ArrayList<String> customTagList = new ArrayList<>();
    public SimpleTagAdapter customTagAdapter;
    /**
     * True until bindTags finishes; while it is true, onSelected adds nothing, since bindTags
     * itself puts the pre-selected tags into selectedTagList.
     */
    public boolean firstLoad = true;
    public boolean isFromSF;

    @Override
    public int getContentViewId() {
        return R.layout.act_persional_tag;
    }

    @Override
    public void getInitData() {
        tagsExtra = getIntent().getStringExtra("tags");
        isFromSF = getIntent().getBooleanExtra("isFromSF",false);
        selectAdapter = new SimpleTagAdapter(selectedTagList, this, R.layout.tv_flow_sl);
        sysTagAdapter = new SimpleTagAdapter(sysTagList,this,R.layout.tv_flow_tag){
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // At five or more tags a toast is shown and the tag is not added to
                // selectedTagList.
                if (!firstLoad && selectedTagList.size() >= 5) {
                    ToastUtil.showBottomToast("个人标签最多只能选择5个");
                }
                if (!firstLoad && selectedTagList.size() < 5) {
                    selectedTagList.add(sysTagList.get(position));
                    selectAdapter.notifyDataChanged();
                    tvHasSLTagsNum.setText(selectedTagList.size() + "");
                }
            }

            @Override
            public void onUnSelected(int position, View view) {
                super.onUnSelected(position, view);
                // Removes by value, so only the first matching entry goes.
                selectedTagList.remove(sysTagList.get(position));
                selectAdapter.notifyDataChanged();
                tvHasSLTagsNum.setText(selectedTagList.size() + "");
            }
        };
        customTagAdapter = new SimpleTagAdapter(customTagList,this,R.layout.tv_flow_custom);
        flSelectTag.setAdapter(selectAdapter);
        flSysTag.setAdapter(sysTagAdapter);
        flCustomTag.setAdapter(customTagAdapter);
        presenter = new RentPresenter(this);
        presenter.setView(this);
        presenter.loadTags(1);
        setTagClickListeners();
    }

    public final void setTagClickListeners() {
        flSysTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        flCustomTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The last item is the "add" entry; any other item removes that custom tag
                if (position == customTagList.size() - 1) {
                    if (selectedTagList.size() < 5) {
                        HnRentAddTagActivity.start(HnPersionalTagsActivity.this, 1);
                    } else {
                        ToastUtil.showBottomToast("个人标签最多只能选择5个");
                    }
                }else{
                    // Removal is by value from the selected list but by index from customTagList.
                    // Afterwards the add entry, now at the new last index, is marked selected
                    // again, and the system-tag limit grows by one.
                    selectedTagList.remove(customTagList.get(position));
                    selectAdapter.notifyDataChanged();
                    tvHasSLTagsNum.setText(selectedTagList.size() + "");
                    customTagList.remove(position);
                    customTagAdapter.setSelectedList(new int[]{customTagList.size() - 1});
                    customTagAdapter.notifyDataChanged();
                    updateMaxSelectCount();
                }
                return false;
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String tag = data.getStringExtra("tag");
            // Inserts before the trailing add entry: [a, add] becomes [a, tag, add]. The result is
            // accepted for any request code.
            customTagList.add(customTagList.size() -1,tag);
            customTagAdapter.setSelectedList(new int[]{customTagList.size() - 1});
            customTagAdapter.notifyDataChanged();
            selectedTagList.add(tag);
            selectAdapter.notifyDataChanged();
            tvHasSLTagsNum.setText(selectedTagList.size() + "");
            updateMaxSelectCount();
        }
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("我的标签", true);
        tvImmersionRight.setText(R.string.save);
        tvImmersionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTags();
            }
        });
    }

    // Custom tags (without the trailing "add" entry) count against the limit of 5
    public final void updateMaxSelectCount() {
        // Example: custom list [a, b, add] has size 3, giving 5 - 3 + 1 = 3 system tags allowed.
        int maxCnt = 5 - customTagList.size() + 1;
        flSysTag.setMaxSelectCount(maxCnt);
    }

    public final void saveTags(){
        // With nothing selected an empty string is sent instead of running the join below.
        if(selectedTagList.size()<=0){
           if(isFromSF){
               presenter.saveTagsToSF("");
           }else{
               presenter.saveTags("");
           }
        }else{
            StringBuffer stringBuffer = new StringBuffer();
            for(String tag : selectedTagList){
                stringBuffer.append(tag);
                stringBuffer.append(",");
            }
            // Drops the trailing comma left by the loop: [x, y] gives "x,y".
            stringBuffer.deleteCharAt(stringBuffer.length()-1);
            if(isFromSF){
                presenter.saveTagsToSF(stringBuffer.toString());
            }else{
                presenter.saveTags(stringBuffer.toString());
            }

        }

    }

    /**
     * Opens the screen with preTags as the comma-separated starting selection.
     */
    public static void startForTags(Activity activity,String preTags){
        Intent intent = new Intent(activity,HnPersionalTagsActivity.class);
        intent.putExtra("tags",preTags);
        activity.startActivity(intent);
    }

    /**
     * Unlike startForTags, also passes isFromSF, which routes saving to saveTagsToSF.
     */
    public static void startFromSF(Activity activity,String preTags,boolean isFromSF){
        Intent intent = new Intent(activity,HnPersionalTagsActivity.class);
        intent.putExtra("tags",preTags);
        intent.putExtra("isFromSF",isFromSF);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(RequestResult result) {
        if (result == null)
            return;
        if ("ADDR".equals(result.getMessage())) {
        }
    }

    public final void bindTags(TagsModel model){
        // Only the first category in the response supplies system tags; they are appended to
        // sysTagList.
        Tag tag =  model.getD().get(0);
        sysTagList.addAll(tag.getSub_category());
        if(!TextUtils.isEmpty(tagsExtra)){
            String[] tags = tagsExtra.split(",");
            Set<Integer> sysTagSelectedSets = new HashSet<>();
            // Example: tags "a,z" with system tags [a, b] records index 0 for a, and z, unmatched
            // at the last index, becomes a custom tag; both go into selectedTagList. With no
            // system tags the inner loop never runs, so a tag is selected but not listed as
            // custom.
            for(int i = 0;i<=tags.length-1;i++){
                // Tags not found among the system tags are custom ones
                for(int j = 0;j<=sysTagList.size()-1;j++){
                    if(tags[i].equals(sysTagList.get(j))){
                        sysTagSelectedSets.add(j);
                        break;
                    }else{
                        if(j == sysTagList.size()-1){
                            customTagList.add(tags[i]);
                        }
                    }
                }
                selectedTagList.add(tags[i]);
            }
            sysTagAdapter.setSelectedSet(sysTagSelectedSets);

        }else{
            sysTagAdapter.notifyDataChanged();
        }
        // The add entry goes last and is kept selected. updateMaxSelectCount then caps system
        // picks by the custom count, and firstLoad ends so that later taps update selectedTagList.
        customTagList.add(getResources().getString(R.string.custom_add));
        customTagAdapter.setSelectedList(new int[]{customTagList.size() - 1});
        tvHasSLTagsNum.setText(selectedTagList.size() + "");
        selectAdapter.notifyDataChanged();
        updateMaxSelectCount();
        firstLoad = false;
    }

    @Override
    public void requestSuccess(String tag, String message, Object data) {
        // Results that arrive while the screen is finishing, or before the views are bound, are
        // dropped.
        if (mLoading == null || isFinishing()) return;
        done();
        // The tag names the request that finished: "tags" fills the screen, and "saveTags"
        // broadcasts the saved data and closes it.
        if (tag.equals("tags")) {
            bindTags((TagsModel)data);
        }else if(tag.equals("saveTags")){
            EventBus.getDefault().post(new RequestResult(0, "UPDATE_TAGS", data));
            finish();
        }
    }

    @Override
    public void requesting() {
        showDoing(getResources().getString(R.string.please_wait_time), null);
    }

    @Override
    public void requestFail(String tag, int errorCode, String message) {
        if (mLoading == null || isFinishing()) return;
        done();
        // Only errorCode 2 changes the loading layout's status. The message is shown in every
        // case.
        if (2 == errorCode) {
            mLoading.setStatus(HnLoadingLayout.No_Network);
        }
        ToastUtil.showBottomToast(message);
    }

    @Override
    public void onReload(View v) {
        // Repeats the same catalogue request that getInitData made.
        presenter.loadTags(1);
    }
}
