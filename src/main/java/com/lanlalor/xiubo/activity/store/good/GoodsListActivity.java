/*
 * Store product management screen. start() passes an id as the "id" extra, onCreateNew reads it
 * into goodsId and wires the "新增" title button to open CreateGoodActivity, and getInitData
 * requests the list for that id, handing each StoreGoodModel result to NetObserver's own onNext.
 */
package com.lanlalor.xiubo.activity.store.good;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import shop.store.MyShopGoodsApi;
import app.permission.ScreenUtil;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.StoreGoodModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.NetObserver;
import com.hn.library.http.RxHelper;

/**
 * 店铺商品管理
 */
public class GoodsListActivity extends BaseActivity {
    /**
     * Filled from the "id" extra; it is null if the screen was opened without that extra, and it
     * is the value fetchMyShopList receives.
     */
    public String goodsId;

    @Override
    public void getInitData() {
        // Both compose steps run before subscribe, so the RxHelper.io_main scheduling and the
        // bindUntilEvent lifecycle binding both apply to this request.
        MyShopGoodsApi.fetchMyShopList(goodsId).compose(RxHelper.io_main())
                .compose(bindUntilEvent())
                .subscribe(new NetObserver<StoreGoodModel>() {

                    @Override
                    public void onNext(StoreGoodModel goodModel) {
                        super.onNext(goodModel);

                    }
                });
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ScreenUtil.setTransparentStatusBar(this);
        setImmersionTitle("商品管理", true);
        setRightListener("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品创建
                CreateGoodActivity.start(mActivity);
            }
        });
        // goodsId is set only here, so getInitData sees the id only if the base class runs
        // onCreateNew before it.
        goodsId = getIntent().getStringExtra("id");
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_refresh_recycle;
    }

    /**
     * describe 开启页面方法
     **/
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, GoodsListActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }
}
