/*
 * Lets the user pick up to three interest tags and save them. getInitData asks the presenter for
 * tags; its callbacks show a wait dialog, then flatten every category's sub-categories into
 * allTags and preselect the names from the "hobby" extra. The presenter is the only request path;
 * its callbacks return here. Save joins the selection with commas and calls saveHobbyToSF or
 * saveHobby depending on the "isFromSF" extra. A successful save posts an UPDATE_HOBBY result on
 * EventBus and closes the screen.
 */
package com.lanlalor.xiubo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.TagsModel;
import com.lanlalor.xiubo.model.bean.Tag;
import com.lanlalor.xiubo.widget.flow.FlowLayout;
import com.lanlalor.xiubo.widget.flow.TagFlowLayout;
import com.hn.library.base.BaseActivity;
import com.hn.library.loadstate.HnLoadingLayout;

import app.brand.adapter.SimpleTagAdapter;
import app.permission.ToastUtil;
import app.rent.presenter.RentPresenter;
import app.permission.ScreenUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 兴趣爱好页面
 */

public class HnHobbyActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener,RequestCallback {

    public TagFlowLayout flHoHobyTag;

    public HnLoadingLayout mLoading;

    public RentPresenter presenter;
    /**
     * True until the tag list has loaded and the preselection is applied. While true, onSelected
     * adds nothing, so selectedTags holds only the names added while restoring the saved hobbies.
     */
    public boolean tagsLoading = true;
    public ArrayList<String> allTags = new ArrayList<>();
    /**
     * Tag names in the order they were chosen; onSaveClick joins this list.
     */
    public ArrayList<String> selectedTags = new ArrayList<>();
    public String hobby;
    public SimpleTagAdapter tagAdapter;
    public boolean fromSF;

    @Override
    public int getContentViewId() {
        return R.layout.act_rent_hobby;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);

        setImmersionTitle("兴趣爱好", true);
        tvImmersionRight.setText(R.string.save);
        tvImmersionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick();
            }
        });
        hobby = getIntent().getStringExtra("hobby");
        fromSF = getIntent().getBooleanExtra("isFromSF",false);
        tagAdapter = new SimpleTagAdapter(allTags, this, R.layout.tv_flow_tag) {
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // The adapter's own selection update runs first. Once three names are held, a
                // further pick shows the limit toast and is not added to selectedTags.
                if (!tagsLoading && selectedTags.size() >= 3) {
                    ToastUtil.showBottomToast("兴趣最多只能选择3个");
                }
                if (!tagsLoading && selectedTags.size() < 3) {
                    selectedTags.add(allTags.get(position));
                }
            }

            @Override
            public void onUnSelected(int position, View view) {
                super.onUnSelected(position, view);
                // Removes by name, so the first equal entry is dropped.
                selectedTags.remove(allTags.get(position));
            }
        };

        flHoHobyTag.setAdapter(tagAdapter);
        flHoHobyTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }

    @Override
    public void getInitData() {
        // The presenter reports back through this activity's RequestCallback methods; tags come
        // back under tag "tags".
        presenter = new RentPresenter(this);
        presenter.setView(this);
        presenter.loadTags(2);
    }

    /**
     * 保存标签
     */
    public final void onSaveClick() {
        if (selectedTags.size() > 0) {
            // Example: ["music","reading"] builds "music,reading,", and removing the last
            // character gives "music,reading". The list is non-empty in this branch, so there is
            // always a trailing comma to delete.
            StringBuffer sb = new StringBuffer();
            for (String item : selectedTags) {
                sb.append(item);
                sb.append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            if (fromSF) {
                presenter.saveHobbyToSF(sb.toString());
            } else {
                presenter.saveHobby(sb.toString());
            }
        } else {
            // An empty selection is still saved, as an empty string, clearing the stored hobbies.
            if (fromSF) {
                presenter.saveHobbyToSF("");
            } else {
                presenter.saveHobby("");
            }
        }

    }

    @Override
    public void requestFail(String url, int errorCode, String error) {
        // Callbacks can arrive after the screen has begun closing; they are dropped then.
        if (mLoading == null || isFinishing()) {
            return;
        }
        // 请求结束，解除弹窗
        done();

        // Only errorCode 2 changes the loading layout status. Every failure shows the error
        // toast.
        if (2 == errorCode){
            mLoading.setStatus(HnLoadingLayout.No_Network);
        }

        ToastUtil.showBottomToast(error);
    }

    @Override
    public void requestSuccess(String tag, String msg, Object object) {
        if (mLoading == null || isFinishing()) {
            return;
        }
        // 请求结束，解除弹窗
        done();
        // The tag comes from the presenter: "tags" for the list load and "saveHobby" for a save.
        if (tag.equals("tags")) {
            TagsModel model = (TagsModel) object;
            // Each category contributes all its sub-category names, so allTags is one flat list in
            // category order.
            for (Tag item : model.getD()) {
                allTags.addAll(item.getSub_category());
            }
            if (!TextUtils.isEmpty(hobby)) {
                String[] hobbyArr = hobby.split(",");
                Set<Integer> forSet = new HashSet<>();
                // For "music,reading", each name is matched to its first index in allTags; break
                // keeps duplicates in allTags from being selected twice. Every saved name is added
                // to selectedTags, whether or not it was found.
                for (int i = 0; i <= hobbyArr.length - 1; i++) {
                    for (int j = 0; j <= allTags.size() - 1; j++) {
                        if (hobbyArr[i].equals(allTags.get(j))) {
                            forSet.add(j);
                            break;
                        }
                    }
                    selectedTags.add(hobbyArr[i]);
                }
                tagAdapter.setSelectedSet(forSet);
            } else {
                // With no saved hobbies, the adapter only needs a refresh to show the newly filled
                // allTags.
                tagAdapter.notifyDataChanged();
            }


            tagsLoading = false;


        } else if (tag.equals("saveHobby")) {
            // Other screens learn of the change through this posted event, which carries the
            // presenter's result object.
            EventBus.getDefault().post(new RequestResult(0, "UPDATE_HOBBY",object));
            finish();
        }
    }

    @Override
    public void requesting() {
        // 正在请求，显示等待弹窗
        showDoing(getResources().getString(R.string.please_wait_time),null);
    }
    /**
     * 跳转兴趣爱好页面
     */
    public static void start(Activity activity,String hobby) {
        // Opens the screen with the current comma-separated hobbies. Without isFromSF, fromSF
        // reads false and saves go through saveHobby.
        Intent intent = new Intent(activity, HnHobbyActivity.class);
        intent.putExtra("hobby",hobby);
        activity.startActivity(intent);
    }
    /**
     * 跳转兴趣爱好页面
     */
    public static void start(Activity activity,String hobbys,boolean isFromSF) {
        Intent intent = new Intent(activity, HnHobbyActivity.class);
        intent.putExtra("hobby",hobbys);
        intent.putExtra("isFromSF",isFromSF);
        activity.startActivity(intent);
    }
    @Override
    public void onReload(View v) {

    }
}
