/*
 * Loads the province, city and county tree from the asset intent_city_list.json off the main
 * thread, then shows a picker dialog over it. doInBackground parses each array element into a
 * Province with Gson into a private list, and onPostExecute, on the UI thread, appends that list
 * to mProvinces. showAddressDialog needs mProvinces to be non-empty, so the task must have run and
 * finished first. It resolves the given province, city and county by name into the loaded objects,
 * refilling mCities and mCountys, then opens AddressDialog preselected with them. A pick updates
 * the select fields, the optional TextView and the listener.
 */
package com.hn.library.picker.address_picker;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import app.permission.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;

public class HnIntentAddressPickerTask extends AsyncTask<Integer, Integer, Boolean> {

    public Activity mContext;

    /**
     * mCities and mCountys hold the children of the last matched province and city; only
     * showAddressDialog clears and refills them.
     */
    public ArrayList<Province> mProvinces = new ArrayList();
    public ArrayList<City> mCities = new ArrayList();
    public ArrayList<County> mCountys = new ArrayList();
    /**
     * Filled on the background thread and copied into mProvinces only in onPostExecute, so
     * mProvinces is changed only on the UI thread.
     */
    private ArrayList<Province> mLoadedProvinces = new ArrayList<Province>();


    /**
     * These persist across calls: a passed name that matches nothing leaves the earlier selection
     * as it was.
     */
    public Province selectProvince;
    public City selectCity;
    public County selectCounty;

        public HnIntentAddressPickerTask(Activity context) {
            this.mContext = context;
        }

    // The picked "province-city" is also written into this view when set
    public TextView mTextView;

    public HnIntentAddressPickerTask(Activity context, TextView textView) {
        this(context);
        this.mTextView = textView;
    }

    public void setTextView(TextView textView) {
        this.mTextView = textView;
    }



    
    
    public City getSelectCity() {
		return selectCity;
	}




	public County getSelectCounty() {
		return selectCounty;
	}




	public Province getSelectProvince() {
		return selectProvince;
	}




	public void setSelectCity(City selectCity) {
		this.selectCity = selectCity;
	}




	public void setSelectCounty(County selectCounty) {
		this.selectCounty = selectCounty;
	}




	public void setSelectProvince(Province selectProvince) {
		this.selectProvince = selectProvince;
	}




	public void showAddressDialog(Province province,City city,County county,final boolean isShowCounty,final onPickedListener listener)
    {
        // Empty until onPostExecute has published the loaded provinces. Opening the picker before
        // loading finishes only shows the toast.
        if (mProvinces.size()==0) {
			Toast.makeText(mContext, "数据初始化失败", Toast.LENGTH_SHORT).show();
			return;
		}
                
        
        // Matches by region_name, not identity, so a new Province("X") finds the loaded "X". A
        // null argument skips the loop. On a match, mCities is replaced by that province's cities.
        for (int i = 0; i < mProvinces.size()&&province!=null; i++) {
        	if (province.getRegion_name().equals(mProvinces.get(i).getRegion_name())) {
        		selectProvince=mProvinces.get(i);
        		mCities.clear();
        		mCities.addAll(selectProvince.getCity());
        		break;
        	}
		}
        
        // If no province matched, this searches whatever mCities holds from an earlier call, or
        // nothing on the first call.
        for (int i = 0; i < mCities.size()&&city!=null; i++) {
        	if (city.getRegion_name().equals(mCities.get(i).getRegion_name())) {
				selectCity=mCities.get(i);
				mCountys.clear();
        		mCountys.addAll(selectCity.getDict());
				break;
			}
		}
        
        for (int i = 0; i < mCountys.size()&&county!=null; i++) {
        	if (county.getRegion_name().equals(mCountys.get(i).getRegion_name())) {
        		selectCounty=mCountys.get(i);
        		
        		LogUtil.logAll("selectCounty="+selectCounty.getRegion_name());
        		break;
			}
		}
        
        
        AddressDialog dialog = new AddressDialog(mContext, mProvinces, selectProvince,selectCity,selectCounty,isShowCounty, new AddressDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province province, City city,County county) {
                // A pick without a province or city is ignored. county is not checked, so it must
                // be non-null whenever this runs, since getRegion_name is called on it below.
                if (province==null||city==null) {
					return;
				}
                selectProvince = province;
                selectCity = city;
                selectCounty=county;
                
                
                String provinceItem = province.getRegion_name();
                String cityItem = city.getRegion_name();
                String countyItem=county.getRegion_name();
                
                if (isShowCounty) {
                	LogUtil.logAll("provinceItem="+provinceItem);
                    LogUtil.logAll("cityItem="+cityItem);
                    LogUtil.logAll("countyItem="+countyItem);

				}
                
                if (mTextView != null) {
                    // Only "province-city" is shown, e.g. "A-B", even when isShowCounty is true.
                    mTextView.setText(provinceItem + "-" + cityItem);
                }
                // The listener always gets all three names, whatever isShowCounty is; it must not
                // be null.
                listener.onPicked(provinceItem, cityItem, countyItem);
            }
        });
        dialog.show();
    }

    @Override
    public Boolean doInBackground(Integer... params) {
        InputStream is = null;
        try {
            is = mContext.getResources().getAssets().open("intent_city_list.json");
            // The buffer is sized from available() and filled with one read. The whole file is
            // then decoded as UTF-8 and parsed as one JSON array of provinces.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String jsonString = new String(buffer, 0, buffer.length, "UTF-8");
            JSONArray jsonArray = new JSONArray(jsonString);

            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                Province province;
                // An element that fails to parse is logged and skipped, so the other provinces
                // still load.
                try {
                    province = gson.fromJson(jsonArray.getString(i), Province.class);
                    // add province to the list that onPostExecute copies into mProvinces;
                    mLoadedProvinces.add(province);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // True even if some elements were skipped. False only when opening, reading or parsing
            // the top-level array throws.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean loaded) {
        // Appends whatever was parsed and ignores loaded. After a failure that is nothing, so
        // mProvinces stays empty and showAddressDialog shows its toast.
        mProvinces.addAll(mLoadedProvinces);
    }

    /**
     * Receives region names only, never ids.
     */
    public interface onPickedListener {
        void onPicked(String province, String city, String county);
    }

}
