/*
 * Sends a GET request to the shop goods list endpoint with the given id as shop_id, and returns an
 * Observable whose responses NetMap maps into StoreGoodModel.
 */
package shop.store;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.NetMap;
import com.hn.library.http.RequestParams;
import com.lanlalor.xiubo.model.StoreGoodModel;

import io.reactivex.Observable;

public class MyShopGoodsApi {

    public static Observable fetchMyShopList(String shopid) {

        RequestParams params = new RequestParams();
        params.put("shop_id", shopid);

        return HnHttpUtils.getRequest("/shop/goods/getMyShopList", params, "/shop/goods/getMyShopList").map(new NetMap<StoreGoodModel>(StoreGoodModel.class));
    }
}
