/*
 * Models one province from the bundled province list, with its cities and each city's areas as
 * plain strings, for a wheel picker that labels each province row by its name.
 */
package com.meldalia.pssp.bean;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.util.List;

/**
 * One province of assets/province.json: [{"name", "cityList": [{"name", "area": [..]}]}].
 */
public class ProvinceInfo implements IPickerViewItem {

    private String name;
    private List<City> cityList;

    public String getName() {
        return name;
    }

    public List<City> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class City {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
