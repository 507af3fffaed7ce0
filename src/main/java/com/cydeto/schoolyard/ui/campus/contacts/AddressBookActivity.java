/*
 * Shows the user's contacts as an expandable list of named groups, each holding account IDs, and
 * opens a one-to-one chat when a contact is tapped. initView sets up the toolbar, a header row
 * that opens the class list, and an adapter that shares the groupList instance with this activity.
 * The presenter reloads contacts on every onResume and delivers them to getContactListSuccessful,
 * which refills that shared list in place and notifies the adapter. The back button is wired
 * through @OnClick.
 */
package com.cydeto.schoolyard.ui.campus.contacts;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.cydeto.imkit.api.NimUIKit;
import com.cydeto.imkit.impl.NimUIKitImpl;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.ui.campus.contacts.classlist.ClassListActivity;
import com.cydeto.schoolyard.ui.home.MainActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity<AddressBookPresenter, AddressBookModel> implements AddressBookContract.View {

    // UI控件初始化

    @BindView(R.id.rl_toolBar)
    RelativeLayout rl_toolBar;
    @BindView(R.id.list_address_book)
    ExpandableListView list_address_book;

    // 变量初始化
    private AddressBookAdapter addressBookAdapter;
    /**
     * The adapter holds this same list object, so it must be changed in place with clear and
     * addAll, never reassigned, or the adapter would keep drawing the old list.
     */
    private List<FriendGroup> groupList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(rl_toolBar)
                .statusBarDarkFont(true)
                .init();

        // 头布局初始化
        LinearLayout header = (LinearLayout) View.inflate(this, R.layout.layout_contact_header, null);
        header.setOnClickListener(v -> ClassListActivity.start(this));

        addressBookAdapter = new AddressBookAdapter(this, groupList);
        list_address_book.addHeaderView(header);
        // Passing null removes the built-in expand arrow; the adapter rotates its own group icon
        // instead.
        list_address_book.setGroupIndicator(null);
        list_address_book.setAdapter(addressBookAdapter);
        // Returning false leaves expand and collapse to the list itself.
        list_address_book.setOnGroupClickListener((parent, v, groupPosition, id) -> false);
        list_address_book.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Group and child positions index groupList, the same structure the adapter draws
            // from, so the tapped row's account ID opens as a P2P session; returning true marks
            // the click as handled.
            NimUIKit.startChatting(this, groupList.get(groupPosition).accoundList.get(childPosition), SessionTypeEnum.P2P,
                    NimUIKitImpl.getCommonP2PSessionCustomization(), MainActivity.class, null);
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is refreshed when the user comes back from a chat or
        // the class list.
        presenter.getContactList();
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back)
            finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddressBookActivity.class));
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
    public void showMessage(String s) {
        // Info toast with its icon switched off.
        Toasty.info(this, s, 1500, false).show();
    }

    @Override
    public void getContactListSuccessful(List<FriendGroup> list) {
        groupList.clear();
        groupList.addAll(list);
        addressBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void getContactListFailed(String message) {

    }
}
