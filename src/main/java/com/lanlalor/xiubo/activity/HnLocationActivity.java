/*
 * Shows a city picker. A header row shows the device's current city and a refresh control, above a
 * list of cities from a string array grouped by pinyin initial, with a letter side bar for
 * jumping. onCreateNew wires the views and either requests coarse location permission (Android
 * 6.0+) or starts locating directly, while getInitData builds and sorts the list. Tapping the
 * located city or a list row posts a RequestResult with key "city" on the default EventBus and
 * closes the screen. The rotate animator spins the refresh icon while locating, and both location
 * callbacks end it.
 */
package com.lanlalor.xiubo.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Brand;
import com.lanlalor.xiubo.widget.sortpinyin.SideBar;
import com.hn.library.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import net.elrarix.RequestResult;
import app.permission.ToastUtil;
import app.live.connect.HnLocationBiz;
import app.brand.adapter.BrandAdapter;
import app.main.common.text.pinyin.PinyinComparator;
import app.main.common.text.pinyin.PinyinHelper;
import app.permission.ScreenUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HnLocationActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

  private View refreshLocationLayout;//刷新定位布局
  private View locationLayout;//定位城市布局
  private TextView cityText;//当前城市文本
  private View refreshIcon;//刷新图标

  private ObjectAnimator rotateAnimator;//刷新图标动画

  private ListView listView;
  private TextView dialogText;
  private SideBar sideBar;
  private BrandAdapter adapter;
  private PinyinHelper locator;
  private ArrayList<Brand> brandList = new ArrayList<>();//城市列表
  private PinyinComparator pinyinComparator;

  private HnLocationBiz locationClient;
  private View headView;
  /**
   * City name from the last successful location, and empty until then.
   */
  private String currentCity;

  /**
   * Set from the permission result, or true below 6.0. The refresh click reads it to decide
   * between asking again and locating.
   */
  private Boolean locationGranted;

  @Override
  public int getContentViewId() {
    return R.layout.act_location;
  }

  @Override
  public void onCreateNew(Bundle savedInstanceState) {
    ScreenUtil.setTransparentStatusBar(this);
    setImmersionTitle("城市", true);

    // The header is inflated without a parent and added at the end of onCreateNew as a
    // non-selectable list header.
    headView = mActivity.getLayoutInflater().inflate(R.layout.location_headview, null);
    cityText = headView.findViewById(R.id.tvCity);
    refreshLocationLayout = headView.findViewById(R.id.rlRefreshLocation);
    refreshIcon = headView.findViewById(R.id.ivRefreshLocation);
    locationLayout = headView.findViewById(R.id.rlLocation);

    listView = findViewById(R.id.sortlist);
    dialogText = findViewById(R.id.dialog);
    sideBar = findViewById(R.id.sidrbar);

    locator = PinyinHelper.getInstance();
    pinyinComparator = new PinyinComparator();

    initRotateAnimator();

    // From API 23 location permission must be granted at runtime, and a granted result starts
    // locating itself.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
//      6.0以上动态授权
      requestLocationPermission(mActivity);
    } else {
//      6.0以下默认已授权
      locationGranted = true;
      startLocation();
    }

    refreshLocationLayout.setOnClickListener(this);
    locationLayout.setOnClickListener(this);
    listView.setOnItemClickListener(this);
    // The header takes list position 0, which is why the side bar adds 1 and onItemClick subtracts
    // 1.
    listView.addHeaderView(headView, null, false);
  }

  @SuppressLint("ObjectAnimatorBinding")
  private void initRotateAnimator() {
    // The rotation property is animated on refreshIcon through setTarget below, at 500 ms per full
    // turn, repeating until ended or cancelled.
    rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", new float[]{0, 360});
    rotateAnimator.setDuration(500);
    rotateAnimator.setInterpolator(new LinearInterpolator());
    rotateAnimator.setRepeatCount(Animation.INFINITE);
    rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
    rotateAnimator.setTarget(refreshIcon);
  }

  @Override
  public void getInitData() {
    // Each entry becomes a Brand holding only its Chinese name, and sortBrands fills in its sort
    // letter.
    String[] cityList = getResources().getStringArray(R.array.city_array);
    for (int i = 0; i < cityList.length; i++) {
      Brand brand = new Brand();
      brand.setCnName(cityList[i]);
      brandList.add(brand);
    }

    // sortBrands changes the list in place and returns it, so the cast keeps the same ArrayList.
    brandList = (ArrayList<Brand>) sortBrands(brandList);
    Collections.sort(brandList, pinyinComparator);

    adapter = new BrandAdapter(this, brandList);

    listView.setAdapter(adapter);
    sideBar.setTextView(dialogText);
    sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
      @Override
      public void onTouchingLetterChanged(final String s) {
        if (brandList == null) {
          return;
        }
        // The star entry scrolls to the header. For a letter, -1 from the adapter means no match
        // and nothing scrolls, and otherwise 1 is added to skip the header. For example, a
        // reported 3 selects row 4.
        if (s.equals("★")) {
          listView.setSelection(0);
        } else {
          int position = adapter.getPositionForSection(s.charAt(0));
          if (position != -1) {
            listView.setSelection(position + 1);
          }
        }
      }
    });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rlLocation://当前城市
        // Before any successful location, tapping the current city does nothing.
        if (!TextUtils.isEmpty(currentCity)) {
          EventBus.getDefault().post(new RequestResult(0, "city", currentCity));
          finish();
        }
        break;
      case R.id.rlRefreshLocation://点击刷新定位
        // Without permission, the user is told and asked again, and the permission callback starts
        // locating if granted.
        if (!locationGranted) {
          ToastUtil.showBottomToast("尚未开启定位权限");
          requestLocationPermission(mActivity);
        } else {
          rotateAnimator.start();
          startLocation();
        }
        break;
    }
  }


  @Override
  public void onDestroy() {
    // Cancelling stops the endlessly repeating animation once the screen is destroyed.
    if (rotateAnimator != null) {
      rotateAnimator.cancel();
    }
    super.onDestroy();
  }


  private void startLocation() {
    // The location helper is a shared instance, and each call registers a new callback on it.
    locationClient = HnLocationBiz.getInstance();
    locationClient.startLocation();
    locationClient.setLocationCallback(new HnLocationBiz.LocationCallback() {
      @Override
      public void onLocationSuccess(String provinceName, String cityName, String lat, String lon,
                                    String cityCode) {
        // View updates are skipped when mActivity is null.
        if (mActivity == null) {
          return;
        }
        currentCity = cityName;
        cityText.setText(cityName);
        // end() stops the repeat and jumps to 360 degrees, so the icon looks as it did at rest.
        rotateAnimator.end();
      }

      @Override
      public void onLocationFail(String loadingText, int errorCode) {
        // On failure the error text and code are ignored, and a fixed message is shown.
        rotateAnimator.end();
        ToastUtil.showBottomToast(getString(R.string.loca_fail));
      }
    });

  }

  public void requestLocationPermission(FragmentActivity activity) {
    // The request emits one Boolean, which onNext stores and acts on, while errors and completion
    // are ignored.
    new RxPermissions(activity)
        .request(Manifest.permission.ACCESS_COARSE_LOCATION)
        .subscribe(new Observer<Boolean>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Boolean granted) {
            locationGranted = granted;
            if (locationGranted) {
              rotateAnimator.start();
              startLocation();
            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }


  /**
   * Sets each city's sort letter to the uppercased first letter of its pinyin, or "#" when that is
   * not A–Z. For example, pinyin starting "b" gives "B", and one starting with a digit gives "#".
   */
  private List<Brand> sortBrands(final List<Brand> brands) {
    for (int i = 0; i < brands.size(); i++) {
      String pinyin = locator.toPinyin(brands.get(i).getCnName());
      String firstLetter = pinyin.substring(0, 1).toUpperCase();
      if (firstLetter.matches("[A-Z]")) {
        brands.get(i).setSortLetters(firstLetter.toUpperCase());
      } else {
        brands.get(i).setSortLetters("#");
      }
    }
    return brands;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position counts the header, so a tap on the first city row gives position 1, which maps
    // to brandList index 0.
    EventBus.getDefault().post(new RequestResult(0, "city", brandList.get(position - 1)
        .getCnName()));
    finish();
  }
}
