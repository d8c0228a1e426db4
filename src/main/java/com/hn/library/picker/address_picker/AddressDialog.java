/*
 * Builds its whole layout in code in onCreate: a bar with cancel and confirm, then a row of three
 * equal-width wheels, with the county wheel taken out of the layout when isShowCounty is false.
 * The wheels cascade: showCities fills the city wheel from the province wheel's position and then
 * calls showCounties, so picking a province refills both lower wheels and picking a city refills
 * only the county. The province, city and county fields seed the first selection and are cleared
 * on a pick, so later refills start at position 0. A click on cancel or confirm dismisses the
 * dialog; only confirm calls the listener.
 */
package com.hn.library.picker.address_picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.luyu168.lskk.R;
import com.hn.library.view.Picker.Widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import app.library.core.picker.wheel.ArrayWheelAdapter;
import app.permission.DisplayUtils;
import picker.wheel.ItemPickListener;

/**
 * Bottom dialog with wheels for province, city and (when shown) county, opened on the given
 * selection. Confirm hands on the three picked; the county is the first of the city, or an empty
 * one, when its wheel is hidden or the city has none.
 */
public class AddressDialog extends Dialog implements View.OnClickListener
{
    public interface onCityPickedListener
    {
        void onPicked(Province province, City city, County county);
    }

    /**
     * Read by index in step with the province wheel; the list must not change while the dialog is
     * open, or wheel positions would point at other entries.
     */
    public final ArrayList<Province> provinces;
    public final boolean isShowCounty;
    public final onCityPickedListener listener;
    /**
     * Used as the initial selection through indexOf, which compares with equals (identity when the
     * class has no override); when it is not found, the wheel starts at 0.
     */
    public Province province;
    public City city;
    public County county;
    public WheelView provinceWheel, cityWheel, countyWheel;
    public TextView confirmView, cancelView;

    public AddressDialog(Context context, ArrayList<Province> provinces, Province province, City city, County county,
                         boolean isShowCounty, onCityPickedListener listener)
    {
        super(context, R.style.PXDialog);
        this.provinces = provinces;
        this.province = province;
        this.city = city;
        this.county = county;
        this.isShowCounty = isShowCounty;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = DisplayUtils.dpToPx(context, 12F);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setPadding(pad, pad, pad, pad);
        confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setPadding(pad, pad, pad, pad);
        bar.addView(cancelView);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirmView);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = addWheel(wheels);
        cityWheel = addWheel(wheels);
        countyWheel = addWheel(wheels);
        // GONE rather than INVISIBLE, so the two remaining wheels share the row's width between
        // them.
        countyWheel.setVisibility(isShowCounty ? View.VISIBLE : View.GONE);
        // The wheel row gets a fixed height of 200dp, converted to pixels for this screen.
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 200F)));
        setContentView(root);

        List<String> names = new ArrayList<>();
        for (Province p : provinces)
        {
            names.add(p.getRegion_name());
        }
        provinceWheel.setAdapter(new ArrayWheelAdapter<String>(names));
        // indexOf returns -1 when the province is null or absent, and Math.max(0, -1) turns that
        // into the first entry.
        provinceWheel.setCurrentItem(Math.max(0, provinces.indexOf(province)));
        // Must run after the province position is set, because it reads that position to choose
        // the city list.
        showCities();
        provinceWheel.setOnItemPickListener(new ItemPickListener<String>()
        {
            @Override
            public void onItemPicked(int position, String item)
            {
                // Clearing city makes showCities start the new province's list at 0 instead of
                // searching it for the old city.
                city = null;
                showCities();
            }
        });
        cityWheel.setOnItemPickListener(new ItemPickListener<String>()
        {
            @Override
            public void onItemPicked(int position, String item)
            {
                // Clearing county likewise starts the new county list at its first entry.
                county = null;
                showCounties();
            }
        });
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        Window window = getWindow();
        if (window != null)
        {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    private WheelView addWheel(LinearLayout parent)
    {
        WheelView wheel = new WheelView(getContext());
        wheel.setCanLoop(false);
        // Width 0 with weight 1 splits the row equally among the visible wheels.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    private Province currentProvince()
    {
        // An empty list gives null instead of letting get(0) throw; otherwise the wheel position
        // is used directly as the index.
        return provinces.isEmpty() ? null : provinces.get(provinceWheel.getCurrentPosition());
    }

    private City currentCity()
    {
        Province p = currentProvince();
        // The position is clamped to the last city, so a position left over from a longer list
        // stays in range: position 5 with 3 cities gives index 2.
        return p == null || p.getCity().isEmpty() ? null : p.getCity().get(Math.min(cityWheel.getCurrentPosition(), p.getCity().size() - 1));
    }

    private void showCities()
    {
        Province p = currentProvince();
        // With no province the list is empty, so the city wheel is cleared rather than left
        // showing stale names.
        List<City> cities = p == null ? new ArrayList<City>() : p.getCity();
        List<String> names = new ArrayList<>();
        for (City c : cities)
        {
            names.add(c.getRegion_name());
        }
        cityWheel.setAdapter(new ArrayWheelAdapter<String>(names));
        cityWheel.setCurrentItem(Math.max(0, cities.indexOf(city)));
        showCounties();
    }

    private void showCounties()
    {
        City c = currentCity();
        // With no city the county wheel is emptied in the same way.
        List<County> counties = c == null ? new ArrayList<County>() : c.getDict();
        List<String> names = new ArrayList<>();
        for (County k : counties)
        {
            names.add(k.getRegion_name());
        }
        countyWheel.setAdapter(new ArrayWheelAdapter<String>(names));
        countyWheel.setCurrentItem(Math.max(0, counties.indexOf(county)));
    }

    @Override
    public void onClick(View v)
    {
        if (v == confirmView && listener != null)
        {
            City c = currentCity();
            // The fallback county has an empty name and a null id. It is passed when the city is
            // missing or has no counties.
            County k = new County("");
            if (c != null && !c.getDict().isEmpty())
            {
                // With the county wheel hidden, the city's first county is taken and the wheel is
                // ignored; otherwise the wheel position is clamped as in currentCity.
                k = c.getDict().get(isShowCounty ? Math.min(countyWheel.getCurrentPosition(), c.getDict().size() - 1) : 0);
            }
            // Province and city can reach the listener as null when their lists are empty.
            listener.onPicked(currentProvince(), c, k);
        }
        // Runs for cancel as well as confirm, after the listener returns.
        dismiss();
    }
}
