/*
 * Models one province with an id, a name and a list of cities, each city a nested bean with its
 * own id and name. The field names match the keys in the sample in the existing comment, where ids
 * appear as strings. citys stays null until set, so iterating it needs a null check.
 */
package com.lanlalor.xiubo.model.bean;

import java.util.List;

public class HnChooseProvinceBean {

    /**
     * citys : [{"cityId":"2","cityName":"北京"},{"cityId":"1","cityName":"朝阳区"},{"cityId":"829","cityName":"无条件"},{"cityId":"830","cityName":"无条件"},{"cityId":"3514","cityName":"西城区"},{"cityId":"3515","cityName":"宣武区"},{"cityId":"3516","cityName":"西城区"},{"cityId":"3517","cityName":"大兴区"},{"cityId":"3518","cityName":"海淀区"},{"cityId":"3519","cityName":"朝阳区"}]
     * proviceName : 北京
     * provinceId : 2
     */

    public String proviceName;
    public String provinceId;
    /**
     * Holds whatever list is set, with no copy made here; an empty list and null are different
     * cases for callers.
     */
    public List<HnCityBean> citys;

    public List<HnCityBean> getCitys() {
        return citys;
    }

    public String getProviceName() {
        return proviceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setCitys(List<HnCityBean> citys) {
        this.citys = citys;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Static nested so it can be created without a province instance; each holds one city id and
     * name as strings.
     */
    public static class HnCityBean {
        /**
         * cityId : 2
         * cityName : 北京
         */

        public String cityId;
        public String cityName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
