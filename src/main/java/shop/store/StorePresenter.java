/*
 * Drives the store screens: it builds RequestParams for the shop and banner endpoints, sends them
 * through HnHttpUtils, and reports results to the RequestCallback held in view, alongside local
 * helpers for time slots and week days. Most callback-style methods share one pattern:
 * requesting() first, then a HnResponseHandler that turns a response code of 0 into requestSuccess
 * and any other code or error into requestFail, tagged with the endpoint path. Some methods
 * instead return an Observable mapped by NetMap and never touch view, so the subscriber handles
 * results itself. Every view call is null-checked, so setView may be called late or not at all.
 */
package shop.store;

import android.text.TextUtils;

import com.lanlalor.xiubo.model.AllCategoryModel;
import com.lanlalor.xiubo.model.SingleBannerModel;
import com.lanlalor.xiubo.model.StoreDetailModel;
import com.lanlalor.xiubo.model.StoreListModel;
import com.lanlalor.xiubo.model.bean.DayBean;
import com.lanlalor.xiubo.model.bean.Store;
import com.google.gson.Gson;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.NetMap;
import com.hn.library.http.RequestParams;

import io.reactivex.Observable;
import net.elrarix.RequestCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class StorePresenter {

    /**
     * Receiver for request progress and results; it may stay null, in which case requests still
     * run but their outcomes are dropped.
     */
    public RequestCallback view;

    public StorePresenter(BaseActivity activity) {

    }


    /**
     * Wraps each string in a DayBean with the flag set to true, keeping input order; an empty list
     * gives an empty result and a null list throws.
     */
    public ArrayList<DayBean> toDayBeans(ArrayList<String> days){
        ArrayList<DayBean> result=new ArrayList<>();
        for(int i=0;i<days.size();i++){
            result.add(new DayBean(days.get(i),true));
        }
        return  result;
    }



    /**
     * Returns all 48 half-hour labels of a day, from 0:00 to 23:30; hours are not zero-padded, so
     * nine o'clock is 9:00 rather than 09:00.
     */
    public  ArrayList<String> getTimeSlots()
    {
        ArrayList slots = new ArrayList();
        for (int j = 0; j < 24; j++) {
            slots.add(String.valueOf(j) + ":00");
            slots.add(String.valueOf(j) + ":30");
        }


        return slots;
    }

    /**
     * Second half of the same sequence: 24 labels from 12:00 to 23:30.
     */
    public  ArrayList<String> getAfternoonTimeSlots()
    {
        ArrayList slots = new ArrayList();
        for (int j = 12; j < 24; j++) {
            slots.add(String.valueOf(j) + ":00");
            slots.add(String.valueOf(j) + ":30");
        }


        return slots;
    }

    /**
     * First half of the sequence: 24 labels from 0:00 to 11:30, with single-digit hours unpadded.
     */
    public  ArrayList<String> getMorningTimeSlots()
    {
        ArrayList slots = new ArrayList();
        for (int j = 0; j < 12; j++) {
            slots.add(String.valueOf(j) + ":00");
            slots.add(String.valueOf(j) + ":30");
        }


        return slots;
    }

    /**
     * Builds a new list of seven DayBean entries in fixed week order on each call, so callers such
     * as excludeDays can remove from it without affecting later calls.
     */
    public ArrayList<DayBean> getWeekDays(){
        ArrayList<DayBean> days=new ArrayList<>();
        days.add(new DayBean("周一"));
        days.add(new DayBean("周二"));
        days.add(new DayBean("周三"));
        days.add(new DayBean("周四"));
        days.add(new DayBean("周五"));
        days.add(new DayBean("周六"));
        days.add(new DayBean("周日"));
        return days;
    }



    /**
     * The response handlers read this field when the response arrives, not when the request
     * starts, so a view set after a request was sent still receives its result.
     */
    public  void setView(RequestCallback view) {
        this.view = view;
    }



    // Removes matching days from both lists; returns the week days not contained in dayes
    public ArrayList<DayBean> excludeDays(ArrayList<String> dayes){
         // Starts from a fresh week list, so the result keeps the remaining labels in week order.
         ArrayList<DayBean> days=getWeekDays();
         // Both loops run backward so removing at the current index never shifts the indexes still
         // to be visited.
         for(int i=days.size()-1;i>=0;i--) {
             for (int j = dayes.size(); j > 0; j--) {
                 // The break means one week day consumes only one matching entry, so if dayes
                 // holds the same label twice, one copy stays in it. Example: dayes holding the
                 // Tuesday and Friday labels yields a five-entry result, and dayes keeps only its
                 // unmatched entries.
                 if (dayes.get(j - 1).equals(days.get(i).getDay())) {

                     dayes.remove(j - 1);
                     days.remove(i);
                     break;
                 }
             }
         }
       return  days;
    }


    /**
     * Static and never notifies view: the returned Observable, mapped into a BaseResponseModel, is
     * the only way the caller sees success or failure.
     */
    public static Observable  deleteShop(String id){
        RequestParams params = new RequestParams();
        params.put("id",id);
        return HnHttpUtils.postRequest("/shop/index/deleteShop",params,"/shop/index/editShop").map(new NetMap<BaseResponseModel>(BaseResponseModel.class));
    }

    // 获取商家详情
    public void loadStoreDetail(String id) {
        // requesting() fires now, then exactly one of requestFail or requestSuccess fires later,
        // each tagged with the getDetail path.
        if (view != null) {
            view.requesting();
        }

        RequestParams params = new RequestParams();
        params.put("id", id);


        HnHttpUtils.postRequest("/shop/index/getDetail", params,"getStoreDetail", new HnResponseHandler<StoreDetailModel>(StoreDetailModel.class) {



            // Errors raised by the handler itself pass their code and message straight through.
            @Override
            public void hnErr(int c, String m) {
                if (view != null) {
                    view.requestFail("/shop/index/getDetail", c, m);
                }
            }

            @Override
            public void hnSuccess(String data) {
                // The model is already parsed here; a nonzero code in the body is still treated as
                // failure and reported with the server's own code and message.
                if (model.getC() == 0) {
                    if (view != null) {
                        view.requestSuccess("/shop/index/getDetail",data, model);
                    }
                } else {
                    if (view != null) {
                        view.requestFail("/shop/index/getDetail", model.getC(), model.getM());
                    }
                }

            }
        });
    }

    // 获取商家详情
    public Observable fetchStoreDetail(String id) {


        // Observable counterpart of loadStoreDetail: same endpoint and id parameter, but the
        // result goes to the subscriber instead of view.
        RequestParams params = new RequestParams();
        params.put("id", id);


        return HnHttpUtils
                .postRequest("/shop/index/getDetail", params,"/shop/index/getDetail")
                .map(new NetMap<StoreDetailModel>(StoreDetailModel.class));
    }

    /**
     * Static Observable variant of the list request, sent as a GET with a fixed page size of 30
     * and filtered by user_id.
     */
    public static  Observable getStoreList(int page,String userid) {

        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 30);
        params.put("user_id",userid);

        return HnHttpUtils
                .getRequest("/shop/index/getList", params, "/shop/index/getList")
                .map(new NetMap<StoreListModel>(StoreListModel.class));
    }

    // 获取我的店铺
    public void loadMyShop() {
        // Sends no parameters; results reach view tagged with the getMyShop path rather than
        // getDetail, even though both parse into StoreDetailModel.
        if (view != null) {
            view.requesting();
        }

        RequestParams params = null;
        HnHttpUtils.postRequest("/shop/index/getMyShop", params, "getStoreDetail",new HnResponseHandler<StoreDetailModel>(StoreDetailModel.class) {
            @Override
            public void hnErr(int c, String m) {
                if (view != null) {
                    view.requestFail("/shop/index/getMyShop", c, m);
                }
            }
            @Override
            public void hnSuccess(String data) {
                if (model.getC() == 0) {
                    if (view != null) {
                        view.requestSuccess("/shop/index/getMyShop", data, model);
                    }
                } else {
                    if (view != null) {
                        view.requestFail("/shop/index/getMyShop", model.getC(), model.getM());
                    }
                }

            }
        });
    }


    // Returns false only when both times parse and time2 is not after time1
    public boolean isTimeRangeValid(String time1,String time2){
        // Example: "9:30" to "10:00" gives a difference of 1,800,000 ms and returns true, while
        // "10:00" to "10:00" gives 0 and returns false; empty or unparseable input is reported as
        // valid.
        if(TextUtils.isEmpty(time1)||TextUtils.isEmpty(time2)){
            return  true;
        }
        // Only hours and minutes are parsed, so both dates fall on the same day and a range cannot
        // cross midnight: 23:30 to 0:30 gives a negative difference and returns false.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = df.parse(time1);
            d2 = df.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
        long diff = d2.getTime() - d1.getTime();
        if(diff<=0){
            return  false;
        }
        return  true;
    }





    // 获取商家列表
    public void loadStoreList(int page) {
        // Unfiltered list query: page and the page size of 20 are sent as strings over GET, while
        // the category and search variants send ints over POST.
        if (view != null) {
            view.requesting();
        }

        RequestParams params = new RequestParams();
        params.put("page", "" + page);
        params.put("pagesize", "20");
        HnHttpUtils.getRequest("/shop/index/getList", params, "/shop/index/getList", new HnResponseHandler<StoreListModel>(StoreListModel.class) {
            @Override
            public void hnErr(int c, String m) {
                if (view != null) {
                    view.requestFail("/shop/index/getList", c, m);
                }
            }
            @Override
            public void hnSuccess(String data) {
                if (model.getC() == 0) {
                    if (view != null) {
                        view.requestSuccess("/shop/index/getList", data,model);
                    }
                } else {
                    if (view != null) {
                        view.requestFail("/shop/index/getList", model.getC(), model.getM());
                    }
                }

            }
        });
    }

    // 获取banner
    public void loadSingleBanner(String type) {
        // Posts the banner type to the recommendBanner endpoint and reports the parsed
        // SingleBannerModel to view under that path.
        if (view != null) {
            view.requesting();
        }
        RequestParams params = new RequestParams();
        params.put("type",type);
        HnHttpUtils.postRequest("/live/live/recommendBanner", params, "getSingleBanner",new HnResponseHandler<SingleBannerModel>(SingleBannerModel.class) {


            @Override
            public void hnErr(int c, String m) {
                if (view != null) {
                    view.requestFail("/live/live/recommendBanner", c, m);
                }
            }
            @Override
            public void hnSuccess(String data) {
                if (model.getC() == 0) {
                    if (view != null) {
                        view.requestSuccess("/live/live/recommendBanner", data,model);
                    }
                } else {
                    if (view != null) {
                        view.requestFail("/live/live/recommendBanner", model.getC(), model.getM());
                    }
                }

            }
        });
    }


    // 获取商家列表
    public void loadStoreListByCategory(int page, String id) {
        // category_id is added only when id is non-empty, so a null or empty id requests the list
        // with no category filter, 20 per page.
        if (view != null) {
            view.requesting();
        }

        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        if (!TextUtils.isEmpty(id)) {
            params.put("category_id", id);
        }
        HnHttpUtils.postRequest("/shop/index/getList", params, "/shop/index/getList",new HnResponseHandler<StoreListModel>(StoreListModel.class) {
            @Override
            public void hnErr(int c, String m) {
                if (view != null) {
                    view.requestFail("/shop/index/getList", c, m);
                }
            }
            @Override
            public void hnSuccess(String data) {
                if (model.getC() == 0) {
                    if (view != null) {
                        view.requestSuccess("/shop/index/getList", data,model);
                    }
                } else {
                    if (view != null) {
                        view.requestFail("/shop/index/getList", model.getC(), model.getM());
                    }
                }

            }
        });
    }

    // 搜索
    public void searchStores(int page, String keyword) {
        // Unlike the category filter, kw is always put, even when keyword is null or empty.
        // Results share the getList tag with the other list methods, so a view handling several of
        // them cannot tell them apart by path alone.
        if (view != null) {
            view.requesting();
        }

        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 20);
        params.put("kw", keyword);
        HnHttpUtils.postRequest("/shop/index/getList", params, "/shop/index/getList", new HnResponseHandler<StoreListModel>(StoreListModel.class) {

            @Override
            public void hnErr(int c, String m) {
                if (view != null) {
                    view.requestFail("/shop/index/getList", c, m);
                }
            }

            @Override
            public void hnSuccess(String data) {
                if (model.getC() == 0) {
                    if (view != null) {
                        view.requestSuccess("/shop/index/getList", data,model);
                    }
                } else {
                    if (view != null) {
                        view.requestFail("/shop/index/getList", model.getC(), model.getM());
                    }
                }

            }
        });
    }

    // 修改商家
    public void editStore(Store shop) {
        // Sends the full store record including its id; times is serialized to a JSON string with
        // Gson, phone2, video and video_img are added only when non-empty, and the other fields
        // are put even if null.
        if (view != null) {
            view.requesting();
        }

        RequestParams params = new RequestParams();

        params.put("id", shop.getId());
        params.put("category_id", shop.getCategory_id());
        params.put("name", shop.getName());
        params.put("cost", shop.getCost());
        params.put("times",new Gson().toJson(shop.getTimes()));
        params.put("home_town", shop.getHome_town());
        params.put("address", shop.getAddress());
        params.put("phone", shop.getPhone());
        params.put("detail_address", shop.getDetail_address());
        if (!TextUtils.isEmpty(shop.getPhone2())){
            params.put("phone2", shop.getPhone2());
        }
        params.put("img", shop.getImg());
        if (!TextUtils.isEmpty(shop.getVideo())){
            params.put("video", shop.getVideo());
        }
        if (!TextUtils.isEmpty(shop.getVideo_img())){
            params.put("video_img", shop.getVideo_img());
        }

        HnHttpUtils.postRequest("/shop/index/editShop", params, "/shop/index/editShop",new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {


            @Override
            public void hnErr(int c, String m) {
                if (view != null) {
                    view.requestFail("/shop/index/editShop", c, m);
                }
            }

            @Override
            public void hnSuccess(String data) {
                if (model.getC() == 0) {
                    if (view != null) {
                        view.requestSuccess("/shop/index/editShop", data,model);
                    }
                } else {
                    if (view != null) {
                        view.requestFail("/shop/index/editShop", model.getC(), model.getM());
                    }
                }

            }
        });
    }

    /**
     * Posts with no parameters; loadCategoriesByType calls the same endpoint with a type, and both
     * report under the same getCategory path.
     */
    public void loadCategories() {
        if (view != null) {
            view.requesting();
        }

        RequestParams params = null;

        HnHttpUtils.postRequest("/shop/index/getCategory", params, "/shop/index/getCategory",new HnResponseHandler<AllCategoryModel>(AllCategoryModel.class) {

            @Override
            public void hnErr(int c, String m) {
                if (view != null) {
                    view.requestFail("/shop/index/getCategory", c, m);
                }
            }

            @Override
            public void hnSuccess(String data) {
                if (model.getC() == 0) {
                    if (view != null) {
                        view.requestSuccess("/shop/index/getCategory",data,model);
                    }
                } else {
                    if (view != null) {
                        view.requestFail("/shop/index/getCategory", model.getC(), model.getM());
                    }
                }

            }
        });
    }

    /**
     * Same flow as loadCategories, narrowed by the integer type parameter.
     */
    public void loadCategoriesByType(int type) {
        if (view != null) {
            view.requesting();
        }

        RequestParams params = new RequestParams();
        params.put("type", type);

        HnHttpUtils.postRequest("/shop/index/getCategory", params, "/shop/index/getCategory",new HnResponseHandler<AllCategoryModel>(AllCategoryModel.class) {

            @Override
            public void hnErr(int c, String m) {
                if (view != null) {
                    view.requestFail("/shop/index/getCategory", c, m);
                }
            }


            @Override
            public void hnSuccess(String data) {
                if (model.getC() == 0) {
                    if (view != null) {
                        view.requestSuccess("/shop/index/getCategory", data,model);
                    }
                } else {
                    if (view != null) {
                        view.requestFail("/shop/index/getCategory", model.getC(), model.getM());
                    }
                }


            }
        });
    }



    // 创建商家
    public void createStore(Store shop) {


        // Same field set and optional-field rules as editStore but without id; unlike editStore it
        // never calls requesting(), so view only hears the final success or failure.
        RequestParams params = new RequestParams();

        params.put("category_id", shop.getCategory_id());
        params.put("name", shop.getName());
        params.put("cost", shop.getCost());
        params.put("times",new Gson().toJson(shop.getTimes()));
        params.put("home_town", shop.getHome_town());
        params.put("address", shop.getAddress());
        params.put("phone", shop.getPhone());
        params.put("detail_address", shop.getDetail_address());
        if (!TextUtils.isEmpty(shop.getPhone2())){
            params.put("phone2", shop.getPhone2());
        }
        params.put("img", shop.getImg());
        if (!TextUtils.isEmpty(shop.getVideo())){
            params.put("video", shop.getVideo());
        }
        if (!TextUtils.isEmpty(shop.getVideo_img())){
            params.put("video_img", shop.getVideo_img());
        }

        HnHttpUtils.postRequest("/shop/index/createShop", params, "/shop/index/createShop", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnErr(int c, String m) {
                if (view != null) {
                    view.requestFail("/shop/index/createShop", c, m);
                }
            }

            @Override
            public void hnSuccess(String data) {
                if (model.getC() == 0) {
                    if (view != null) {
                        view.requestSuccess("/shop/index/createShop", data, model);
                    }
                } else {
                    if (view != null) {
                        view.requestFail("/shop/index/createShop", model.getC(), model.getM());
                    }
                }
            }
        });
    }
}
