/*
 * Screen for entering a new delivery address or editing an existing one. When an address arrives
 * in the launching intent, the form is prefilled and saving sends an update for it; otherwise
 * saving creates a new one. The region field is filled from a three-level province/city/district
 * picker built from a bundled JSON asset. The picker data is held in three parallel lists indexed
 * by province, then city, then district. After a successful save the screen closes; a failed save
 * shows the server message and keeps the form open.
 */
package com.meldalia.pssp.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.AddressListBean;
import com.meldalia.pssp.bean.ProvinceInfo;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.SoftKeyboardUtil;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.util.VerificationUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.s)
    Switch defaultSwitch;
    @BindView(R.id.tv_true)
    TextView tvTrue;
    /**
     * Address being edited, read from the "address_info" extra; null means the screen is adding a
     * new address, and this choice decides between post_address and put_address on save.
     */
    private AddressListBean.Data data;

    @Override
    public void initView() {
        setTitle_back("添加收货地址");
    }

    @Override
    public void initData() {
        data = (AddressListBean.Data) getIntent().getSerializableExtra("address_info");
        if(data != null){
            etName.setText(data.getName());
            etPhone.setText(data.getIphone());
            tvArea.setText(data.getCityname());
            etAddress.setText(data.getAddress());
            // A stored flag of 0 turns the switch on, the same mapping used when saving, where a
            // checked switch is sent as "0".
            defaultSwitch.setChecked(data.getIsoffDefault()==0);
        }

    }

    @OnClick({R.id.tv_area, R.id.tv_true})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                showPickerView(false);
                SoftKeyboardUtil.hideSoftKeyboard(this);
                break;
            case R.id.tv_true:
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String cityName = tvArea.getText().toString();
                String address = etAddress.getText().toString();
                // Checks run in this order and stop at the first failure with a toast, so nothing
                // is sent until every field is filled and the phone number passes the format
                // check.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(mContext, "请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(mContext, "请输入手机号");
                    return;
                }
                if (!VerificationUtils.isChinaPhoneLegal(phone)) {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showShort(mContext, "请选择省、市、区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(mContext, "请输入街道/小区楼栋");
                    return;
                }
                // The same payload goes to either endpoint; only the edit path also carries the
                // existing addressId.
                if(data==null){
                    post_address(phone, cityName, name, address, defaultSwitch.isChecked()?"0":"1");
                }else {
                    put_address(phone, cityName, name, address, defaultSwitch.isChecked()?"0":"1");
                }

                break;
        }
    }

    /**
     * 添加地址
     */
    public void post_address(String phone, String cityName, String name, String address, String isOffDefault) {
        Map<String, String> map = new HashMap<>();
        // The consumer id comes from shared preferences with -1 passed as the default, and is sent
        // as a decimal string.
        int consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
        map.put("consumerId", consumerId + "");
        map.put("iphone", phone);
        map.put("cityname", cityName);
        map.put("name", name);
        map.put("address", address);
        map.put("isoffDefault", isOffDefault);
        // finish() runs only on success, so on error the user keeps the typed values and can
        // retry.
        HttpAction.getInstance().post_address(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext,msg);
                    }
                });
    }
    /**
     * 修改地址
     */
    public void put_address(String phone, String cityName, String name, String address, String isOffDefault) {
        Map<String, String> map = new HashMap<>();
        int consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
        // data must be non-null here; onClick only calls this method when an address was passed
        // in.
        map.put("addressId", data.getAddressId()+"");
        map.put("consumerId", consumerId + "");
        map.put("iphone", phone);
        map.put("cityname", cityName);
        map.put("name", name);
        map.put("address", address);
        map.put("isoffDefault", isOffDefault);
        HttpAction.getInstance().put_address(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext,msg);
                    }
                });
    }

    private void showPickerView(boolean showTitle) {

        // The asset is read and parsed on every tap, and loadData replaces the picker lists each
        // time before the picker is shown.
        List<ProvinceInfo> provinceList = new Gson().fromJson(readStringFromAsset("province.json", "utf-8"),
                new TypeToken<List<ProvinceInfo>>() {
                }.getType());
        loadData(provinceList);
        if (!mHasLoaded) {
            ToastUtil.showShort(mContext, "数据加载中...");
            return;
        }
        // Preselects a fixed province, city and district when they exist in the data; any level
        // not found stays at index 0.
        int[] defIndex = getDefaultCity();

        // The three indices address the parallel lists: options1 picks the province, options2 a
        // city inside it, options3 a district inside that city. The names are joined with no
        // separator, so a city with no districts adds an empty string at the end.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (v, options1, options2, options3) -> {
            //返回的分别是三个级别的选中位置
            String province = options1Items.get(options1).getPickerViewText();
            String city = options2Items.get(options1).get(options2);
            String county = options3Items.get(options1).get(options2).get(options3);
            String msg = province + city + county;
            tvArea.setText(msg);
            return false;
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .isRestoreItem(true)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(showTitle)
                .setSelectOptions(defIndex[0], defIndex[1], defIndex[2])
                .build();
        // The lists passed here must have been built by loadData so that every province has a city
        // list and every city a district list of the matching shape.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Level one of the picker: the parsed provinces themselves, whose picker text is shown in the
     * first column.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();

    /**
     * options2Items.get(i) holds the city names of province i, in the same order as that
     * province's city list.
     */
    private List<List<String>> options2Items = new ArrayList<>();

    /**
     * options3Items.get(i).get(j) holds the district names of city j in province i.
     */
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Set once loadData has filled the three lists; showPickerView checks it before building the
     * picker.
     */
    private boolean mHasLoaded;

    /**
     * The two nested lists are cleared and rebuilt rather than appended, so calling this again
     * does not duplicate entries.
     */
    private void loadData(List<ProvinceInfo> cityJsonArr) {
        options1Items = cityJsonArr;
        options2Items.clear();
        options3Items.clear();

        for (ProvinceInfo itemProvince : cityJsonArr) {
            List<String> cityList = new ArrayList<>();
            List<List<String>> provinceAllArea = new ArrayList<>();
            for (ProvinceInfo.City itemCity : itemProvince.getCityList()) {
                cityList.add(itemCity.getName());
                List<String> cityAllArea = new ArrayList<>();
                // A city without districts gets one empty entry so the third column still has an
                // item. For example, a province whose second city has no areas produces
                // options3Items.get(i).get(1) equal to [""].
                if (itemCity.getArea() == null || itemCity.getArea().size() == 0) {
                    cityAllArea.add("");
                } else {
                    cityAllArea.addAll(itemCity.getArea());
                }
                provinceAllArea.add(cityAllArea);
            }
            options2Items.add(cityList);
            options3Items.add(provinceAllArea);
        }
        mHasLoaded = true;
    }

    /**
     * Reads the whole asset into one buffer sized from available() and decodes it with the given
     * charset name. Any exception is logged and an empty string is returned; the stream is closed
     * in every case.
     */
    public String readStringFromAsset(String fileName, String encode) {
        InputStream in = null;
        try {
            in = getResources().getAssets().open(fileName);
            if (in == null) return "";
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            return new String(buffer, encode);
        } catch (Exception e) {
            Log.e("", e.getMessage());
        } finally {
            closeIO(in);
        }

        return "";
    }

    /**
     * Closes each non-null argument in turn. An IOException from one is printed and does not stop
     * the others, and a null array is ignored.
     */
    public void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns {provinceIndex, cityIndex, districtIndex}. The search stops at the first matching
     * province and the first matching city. A partial match keeps the indices found so far: a
     * province found at 7 with no matching city yields {7, 0, 0}.
     */
    private int[] getDefaultCity() {

        int[] defIndex = new int[3];

        for (int i = 0; i < options1Items.size(); i++) {
            ProvinceInfo province = options1Items.get(i);
            if ("黑龙江省".equals(province.getName())) {
                defIndex[0] = i;
                List<ProvinceInfo.City> citys = province.getCityList();

                for (int j = 0; j < citys.size(); j++) {

                    ProvinceInfo.City city = citys.get(j);
                    if ("哈尔滨市".equals(city.getName())) {
                        defIndex[1] = j;
                        List<String> districts = city.getArea();
                        for (int k = 0; k < districts.size(); k++) {
                            if ("南岗区".equals(districts.get(k))) {
                                defIndex[2] = k;
                                return defIndex;
                            }
                        }
                        // Reached when the city matched but the district did not, so the result
                        // keeps the city index and district 0.
                        break;
                    }
                }
                break;
            }
        }

        return defIndex;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_address_layout;
    }

}
