/*
 * Lists the user's shipping addresses in a swipe-menu RecyclerView and lets the user edit, delete
 * or make default any of them. The list is reloaded from the presenter on every onResume, which
 * also picks up changes made in EditAddressActivity, and again after a successful default change
 * or delete. getAddressSuccess refills shoppingAddressList and sets a new adapter. menuCreator and
 * the menu click handler both read that list by position, so the order in which menu items are
 * added must match the order the click handler expects.
 */
package com.cydeto.schoolyard.ui.personal.address;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.request.ReqAddAddress;
import com.cydeto.schoolyard.entity.response.ShoppingAddress;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ShoppingAddressActivity extends BaseActivity<ShoppingAddressPresenter, ShoppingAddressModel> implements ShoppingAddressContract.View {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.rv_address)
    SwipeMenuRecyclerView rv_address;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * One list is shared by the adapter, the swipe menu and the click handlers. It is cleared and
     * refilled on each load, never replaced.
     */
    private List<ShoppingAddress> shoppingAddressList = new ArrayList<>();


    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_address;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_toolBar)
                .statusBarDarkFont(true)
                .init();
        rv_address.setHasFixedSize(true);
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        // 添加菜单。
        rv_address.setSwipeMenuCreator(menuCreator);
        // 菜单点击监听。
        rv_address.setSwipeItemMenuEnabled(true);
        // The default address has only a delete item, so any click on its menu deletes it. Other
        // addresses have set-default at menu position 0 and delete at position 1, the order in
        // which menuCreator adds them.
        rv_address.setSwipeMenuItemClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            if (shoppingAddressList.get(adapterPosition).isDefault) {
                presenter.deleteShoppingAddress(shoppingAddressList.get(adapterPosition).id);
            } else {
                if (menuBridge.getPosition() == 0) {
                    setDefault(adapterPosition);
                } else if (menuBridge.getPosition() == 1) {
                    presenter.deleteShoppingAddress(shoppingAddressList.get(adapterPosition).id);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers both the first display and every return from the edit screen.
        presenter.getShoppingAddresses();
    }

    @OnClick({R.id.iv_back, R.id.tv_add_address})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address:
                // Passing id 0 opens the editor in create mode.
                EditAddressActivity.start(this, 0);
                break;
        }
    }

    /**
     * Rebuilds the full request from the stored address with isDefault forced to true and sends it
     * as an edit of that id. The list then reloads through editSuccess.
     */
    private void setDefault(int position) {
        ReqAddAddress reqAddAddress = new ReqAddAddress();
        ShoppingAddress address = shoppingAddressList.get(position);
        reqAddAddress.collectUserName = address.collectUserName;
        reqAddAddress.mobile = address.mobile;
        reqAddAddress.provinceCode = address.provinceCode;
        reqAddAddress.province = address.province;
        reqAddAddress.cityCode = address.cityCode;
        reqAddAddress.city = address.city;
        reqAddAddress.areaCode = address.areaCode;
        reqAddAddress.area = address.area;
        reqAddAddress.roadDetail = address.roadDetail;
        reqAddAddress.isDefault = true;
        presenter.setDefault(address.id, reqAddAddress);
    }

    /**
     * 创建菜单。
     */
    private SwipeMenuCreator menuCreator = (swipeLeftMenu, swipeRightMenu, adapterPosition) -> {
        // With an empty list there is no row to read, so no menu items are added.
        if (shoppingAddressList.isEmpty()) return;
        // A default row gets a single 68dp delete item. Any other row gets a 100dp set-default
        // item followed by a delete item.
        if (shoppingAddressList.get(adapterPosition).isDefault) {
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                        .setBackground(R.color.cff0016)
                        .setHeight(-1)
                        .setWidth(SizeUtils.dp2px(68))
                        .setText(R.string.delete)
                        .setTextSize(15)
                        .setTextColor(ContextCompat.getColor(this, R.color.white));
                swipeRightMenu.addMenuItem(deleteItem);
            }
        } else {
            {
                // Added first, so it sits at menu position 0, which the click handler treats as
                // set default.
                SwipeMenuItem setDefaultItem = new SwipeMenuItem(this)
                        .setBackground(R.color.c0080ff)
                        .setHeight(-1)
                        .setWidth(SizeUtils.dp2px(100))
                        .setText("设为默认")
                        .setTextSize(15)
                        .setTextColor(ContextCompat.getColor(this, R.color.white));
                swipeRightMenu.addMenuItem(setDefaultItem);
            }
            {
                // Added second, at position 1, which the click handler treats as delete.
                SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                        .setBackground(R.color.cff0016)
                        .setHeight(-1)
                        .setWidth(SizeUtils.dp2px(68))
                        .setText(R.string.delete)
                        .setTextSize(15)
                        .setTextColor(ContextCompat.getColor(this, R.color.white));
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };

    /**
     * The loading callbacks do nothing on this screen, so requests run without a visible
     * indicator.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    public void getAddressSuccess(List<ShoppingAddress> data) {
        shoppingAddressList.clear();
        shoppingAddressList.addAll(data);
        // A new adapter is created and set on each load. Its item click opens the editor with that
        // address's id, where position indexes the same shoppingAddressList.
        ShoppingAddressAdapter adapter = new ShoppingAddressAdapter(shoppingAddressList);
        adapter.setOnClickListener((view, position) -> {
            EditAddressActivity.start(ShoppingAddressActivity.this, shoppingAddressList.get(position).id);
        });
        rv_address.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // An empty list shows the empty-state view and a non-empty list hides it. The add button
        // stays visible in both cases.
        rv_address.setVisibility(shoppingAddressList.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(shoppingAddressList.isEmpty() ? View.VISIBLE : View.GONE);
        tv_add_address.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAddressFailed(String message) {
        showMessage(message);
    }

    @Override
    public void editSuccess() {
        // Called after set-default succeeds; the reload picks up the new default and the different
        // menus it brings.
        presenter.getShoppingAddresses();
    }

    @Override
    public void deleteSuccess() {
        showMessage("删除成功");
        presenter.getShoppingAddresses();
    }
}
