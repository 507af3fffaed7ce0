/*
 * Lets the user create a shipping address or edit an existing one, depending on the addressId
 * extra, where 0 means create. In edit mode initView asks the presenter for the address, and
 * getAddressSuccess fills the form and the stored region codes. The region is chosen in a
 * three-level province, city and area picker whose lists are built from a bundled JSON asset the
 * first time the picker opens. On save, checkEmpty validates the fields in order, then
 * editShoppingAddress builds a ReqAddAddress and calls the presenter's add or edit method; the
 * success callbacks close the screen.
 */
package com.cydeto.schoolyard.ui.personal.address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.request.ReqAddAddress;
import com.cydeto.schoolyard.entity.response.ShoppingAddress;
import com.cydeto.schoolyard.utils.AssetsUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class EditAddressActivity extends BaseActivity<EditAddressPresenter, EditAddressModel> implements EditAddressContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_consignee)
    EditText et_consignee;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.sw_default)
    SwitchView sw_default;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * 0 for a new address, otherwise the id of the address being edited. It is read once in
     * initView and checked again on save to choose add or edit.
     */
    private int addressId;
    /**
     * Null until the picker first opens; once it is set, initPickerData does not run again, so the
     * lists below are not appended a second time.
     */
    private AddressPickerData pickerData;
    /**
     * These three lists run in parallel: cities[i] holds the cities of provinces[i], and
     * areas[i][j] holds the areas of city j in province i. The picker's indexes select into all
     * three.
     */
    private List<Province> provinces = new ArrayList<>();
    private List<List<City>> cities = new ArrayList<>();
    private List<List<List<Area>>> areas = new ArrayList<>();
    /**
     * -1 means no region has been chosen, and checkEmpty refuses to save while any of the three is
     * -1. Each code is always set together with its name, either from the picker or from a fetched
     * address.
     */
    private int provinceCode = -1, cityCode = -1, areaCode = -1;
    private String province, city, area;

    /**
     * Pass 0 to open the screen for a new address, or an existing id to edit that address.
     */
    public static void start(Context context, int addressId) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("addressId", addressId);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        // A missing extra defaults to 0, so the screen then opens in create mode.
        addressId = getIntent().getIntExtra("addressId", 0);
        et_consignee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the consignee field holds text.
                iv_clear.setVisibility(et_consignee.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts hidden because the field is empty at first. A later setText from
        // getAddressSuccess fires the watcher and shows the icon.
        iv_clear.setVisibility(View.INVISIBLE);
        if (addressId == 0) {
            tv_title.setText("新建地址");
        } else {
            tv_title.setText("编辑地址");
            // Only edit mode loads the stored address, and the form is filled later in
            // getAddressSuccess.
            presenter.getShoppingAddress(addressId);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.rl_area, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.iv_clear:
                et_consignee.getText().clear();
                break;
            case R.id.rl_area:
                KeyboardUtils.hideSoftInput(view);
                pickerArea();
                break;
            case R.id.tv_save:
                KeyboardUtils.hideSoftInput(view);
                checkEmpty();
                break;
        }
    }

    /**
     * Checks the fields in form order and shows only the first problem, so a blank consignee is
     * reported before a blank phone. Only the phone is trimmed, so a consignee or detail made only
     * of spaces counts as filled.
     */
    private void checkEmpty() {
        String consignee = et_consignee.getText().toString();
        String phoneNumber = et_phone_number.getText().toString().trim();
        String address = et_address_detail.getText().toString();
        if (TextUtils.isEmpty(consignee)) {
            showMessage("收货人不能为空");
        } else if (TextUtils.isEmpty(phoneNumber)) {
            showMessage("联系电话不能为空");
        } else if (provinceCode == -1 || cityCode == -1 || areaCode == -1) {
            showMessage("请选择所在区域");
        } else if (TextUtils.isEmpty(address)) {
            showMessage("请填写详细街道地址");
        } else {
            editShoppingAddress(consignee, phoneNumber, address);
        }
    }

    /**
     * Copies the form fields and the stored region codes and names into one request. An addressId
     * of 0 sends it as an add; any other value edits that id.
     */
    private void editShoppingAddress(String consignee, String phoneNumber, String address) {
        ReqAddAddress reqAddAddress = new ReqAddAddress();
        reqAddAddress.collectUserName = consignee;
        reqAddAddress.mobile = phoneNumber;
        reqAddAddress.provinceCode = provinceCode;
        reqAddAddress.province = province;
        reqAddAddress.cityCode = cityCode;
        reqAddAddress.city = city;
        reqAddAddress.areaCode = areaCode;
        reqAddAddress.area = area;
        reqAddAddress.roadDetail = address;
        // The default flag is taken directly from the switch state.
        reqAddAddress.isDefault = sw_default.isOpened();
        if (addressId == 0) {
            presenter.addShoppingAddress(reqAddAddress);
        } else {
            presenter.editShoppingAddress(addressId, reqAddAddress);
        }
    }

    @SuppressLint("SetTextI18n")
    private void pickerArea() {
        // The region data is parsed only on the first open; later opens reuse the filled lists.
        if (pickerData == null) {
            initPickerData();
        }
        // The picker returns three indexes. For example, (2, 0, 3) takes province 2, city 0 of
        // that province and area 3 of that city, and each code is copied with its name so the
        // saved values match.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            provinceCode = provinces.get(options1).provinceCode;
            province = provinces.get(options1).provinceName;
            cityCode = cities.get(options1).get(options2).cityCode;
            city = cities.get(options1).get(options2).cityName;
            areaCode = areas.get(options1).get(options2).get(options3).areaCode;
            area = areas.get(options1).get(options2).get(options3).areaName;
            tv_area.setText(province + " " + city + " " + area);
        }).setTitleText("城市选择")
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // A new picker is built on every open, always from the same three lists.
        pvOptions.setPicker(provinces, cities, areas);
        pvOptions.show();
    }

    private void initPickerData() {
        // Parses the region JSON asset into AddressPickerData, then fills the three lists from it
        // in one pass.
        pickerData = AssetsUtils.getJsonObject("china_regionalism.json", this, AddressPickerData.class);
        provinces.addAll(pickerData.provinces);
        for (Province province : provinces) {
            // Each province's city list is added by reference and each city's area list likewise,
            // so the parallel lists share their inner lists with the parsed data.
            cities.add(province.mallCityList);
            List<List<Area>> list = new ArrayList<>();
            for (City city : province.mallCityList) {
                list.add(city.mallAreaList);
            }
            areas.add(list);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    public void addSuccess() {
        showMessage("添加成功");
        // Both a successful add and a successful edit close the screen. A failure only shows a
        // message and keeps the form open.
        finish();
    }

    @Override
    public void addFailed(String message) {
        showMessage(message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getAddressSuccess(ShoppingAddress data) {
        et_consignee.setText(data.collectUserName);
        et_phone_number.setText(data.mobile);
        tv_area.setText(data.province + " " + data.city + " " + data.area);
        // The region codes are restored along with the label, so an edited address passes the
        // region check without reopening the picker.
        provinceCode = data.provinceCode;
        province = data.province;
        cityCode = data.cityCode;
        city = data.city;
        areaCode = data.areaCode;
        area = data.area;
        et_address_detail.setText(data.roadDetail);
        sw_default.setOpened(data.isDefault);
    }

    @Override
    public void getAddressFailed(String message) {
        showMessage(message);
    }

    @Override
    public void editSuccess() {
        showMessage("保存成功");
        finish();
    }
}
