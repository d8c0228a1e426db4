/*
 * Fetches a user's gift records and gift value levels from the server and hands each outcome to
 * one RequestCallback. Each loader builds its parameters and issues a GET whose path is also its
 * tag. A reply goes to requestSuccess when the parsed model's result flag is set, and to
 * requestFail otherwise. The URL is passed back so the view can tell which call answered. The view
 * field is read when the reply arrives, so replies that come while it is null are dropped.
 */
package com.lanlalor.xiubo.biz.mine.gift;

import com.lanlalor.xiubo.model.GiftListModel;
import com.lanlalor.xiubo.model.GiftValueModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import net.elrarix.RequestCallback;

/**
 * Sends all results to a single RequestCallback, keyed by URL.
 */
public class GiftRecordPresenter {
    /**
     * Given to every response handler built by the loaders.
     */
    public BaseActivity activity;
    public RequestCallback view;

    /**
     * Can be called after construction or with null; each callback checks the current value only
     * when its reply arrives.
     */
    public void setView(RequestCallback view) {
        this.view = view;
    }

    public GiftRecordPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 我赠送出去的礼物list
     */
    public void loadSentGifts(int page, String moudle_type) {
        RequestParams params = new RequestParams();
        params.put("page",page);
        // Page size is fixed at 20 for both list requests, so page counts pages of 20 records.
        params.put("pagesize",20);
        // The same string is the request path, the request tag and the key the view receives.
        String url = "/user/amountrecord/mySend";
        HnHttpUtils.getRequest(url,params,url,new HnResponseHandler<GiftListModel>(activity,GiftListModel.class){
            @Override
            public void hnSuccess(String message) {
                if (view!=null){
                    // A false result means the server answered but rejected the call, so the
                    // server's own code and message are reported.
                    if (model.result){
                        view.requestSuccess(url,message,model);
                    }else{
                        view.requestFail(url,model.getC(),model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                // Transport or parse errors take the same failure path, with the handler's error
                // code.
                if (view!=null)
                    view.requestFail(url,errCode,errMsg);
            }
        });
    }
    /**
     * 我收到的礼物list
     */
    public void loadReceivedGifts(int page, String moudle_type) {
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("pagesize",20);
        // The module type is sent only by this loader.
        params.put("module_type",moudle_type);
        String url = "/user/amountrecord/myReceived";
        HnHttpUtils.getRequest(url,params,url,new HnResponseHandler<GiftListModel>(activity,GiftListModel.class){
            @Override
            public void hnSuccess(String message) {
                if (view!=null){
                    if (model.result){
                        view.requestSuccess(url,message,model);
                    }else{
                        view.requestFail(url,model.getC(),model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if (view!=null)
                    view.requestFail(url,errCode,errMsg);
            }
        });
    }

    /**
     * 礼物价值等级
     */
    public void loadGiftLevel() {
        // This is the only loader that signals requesting before it sends.
        if (view!=null)
            view.requesting();
        String url = "/user/level/gift";
        // No query parameters are sent for the level lookup.
        HnHttpUtils.getRequest(url,null,url,new HnResponseHandler<GiftValueModel>(activity,GiftValueModel.class){
            @Override
            public void hnSuccess(String message) {
                if (view!=null){
                    if (model.result){
                        view.requestSuccess(url,message,model);
                    }else{
                        view.requestFail(url,model.getC(),model.getM());
                    }
                }
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
                if (view!=null)
                    view.requestFail(url,errCode,errMsg);
            }
        });
    }


}
