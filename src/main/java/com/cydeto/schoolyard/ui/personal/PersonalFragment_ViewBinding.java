/*
 * Connects PersonalFragment's annotated fields and click handler to views in the inflated layout.
 * The constructor finds each required view in the source view and assigns the typed fields. It
 * also gives each click target a debouncing listener that passes the view to target.onClick, where
 * the view id chooses the action. This object keeps the click views so unbind can detach their
 * listeners. unbind may run only once; it sets the fragment's view fields and this object's view
 * references to null.
 */
package com.cydeto.schoolyard.ui.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private PersonalFragment target;

    /**
     * Kept only so unbind can remove each listener; of these views only the avatar is also a
     * fragment field.
     */
    private View viewCivBigHead;
    private View viewEditPersonalData;
    private View viewDownloadManage;
    private View viewCollect;
    private View viewBindPhone;
    private View viewShare;
    private View viewCheckUpdate;
    private View viewAboutUs;
    private View viewLogout;
    private View viewMyProtocol;
    private View viewMyProduct;
    private View viewBindWechat;
    private View viewMyLevelExam;
    private View viewMyGift;
    private View viewShoppingAddress;
    private View viewPlayBack;
    private View viewGoWishCardList;
    private View viewSetting;

    public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is missing from the layout and names the field
        // or method in the message, so a layout missing any of these views fails here at bind
        // time.
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        // The avatar is both a field and a click target, so its description names both.
        View viewCivBigHead = Utils.findRequiredView(source, R.id.civ_big_head, "field 'civ_big_head' and method 'onClick'");
        // castView checks that the found view is a CircleImageView and throws with the field name
        // if it is not.
        target.civ_big_head = Utils.castView(viewCivBigHead, R.id.civ_big_head, "field 'civ_big_head'", CircleImageView.class);
        this.viewCivBigHead = viewCivBigHead;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run, so a quick double tap acts once, not twice.
        viewCivBigHead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Goes to the same onClick branch as the edit link, which opens the edit screen
                // with the stored profile.
                target.onClick(p0);
            }
        });

        // Plain fields with no click handling; the fragment writes the nickname, signature and
        // version text into them.
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        // The fragment's wish-card check shows or hides this row.
        target.rl_wish_card = Utils.findRequiredViewAsType(source, R.id.rl_wish_card, "field 'rl_wish_card'", RelativeLayout.class);

        // Click-only views use a description that names just the method, since no field receives
        // them.
        View viewEditPersonalData = Utils.findRequiredView(source, R.id.tv_edit_personal_data, "method 'onClick'");
        this.viewEditPersonalData = viewEditPersonalData;
        viewEditPersonalData.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Opens the download management screen through onClick.
        View viewDownloadManage = Utils.findRequiredView(source, R.id.rl_download_manage, "method 'onClick'");
        this.viewDownloadManage = viewDownloadManage;
        viewDownloadManage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Opens the collections screen.
        View viewCollect = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
        this.viewCollect = viewCollect;
        viewCollect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Acts only after a profile has loaded, because the fragment needs the user id and mobile
        // from it.
        View viewBindPhone = Utils.findRequiredView(source, R.id.rl_bind_phone, "method 'onClick'");
        this.viewBindPhone = viewBindPhone;
        viewBindPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewShare = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
        this.viewShare = viewShare;
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Leads to an UpdateApp event on the bus rather than to a new screen.
        View viewCheckUpdate = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onClick'");
        this.viewCheckUpdate = viewCheckUpdate;
        viewCheckUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Opens a web view on the about-us address with a fixed title.
        View viewAboutUs = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
        this.viewAboutUs = viewAboutUs;
        viewAboutUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Opens the bottom logout popup anchored at this view, which also dims the window.
        View viewLogout = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        this.viewLogout = viewLogout;
        viewLogout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewMyProtocol = Utils.findRequiredView(source, R.id.rl_my_protocol, "method 'onClick'");
        this.viewMyProtocol = viewMyProtocol;
        viewMyProtocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Opens the products screen.
        View viewMyProduct = Utils.findRequiredView(source, R.id.rl_my_product, "method 'onClick'");
        this.viewMyProduct = viewMyProduct;
        viewMyProduct.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewBindWechat = Utils.findRequiredView(source, R.id.rl_bind_wechat, "method 'onClick'");
        this.viewBindWechat = viewBindWechat;
        viewBindWechat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Opens the level exam screen.
        View viewMyLevelExam = Utils.findRequiredView(source, R.id.rl_my_level_exam, "method 'onClick'");
        this.viewMyLevelExam = viewMyLevelExam;
        viewMyLevelExam.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Opens the gift screen.
        View viewMyGift = Utils.findRequiredView(source, R.id.rl_my_gift, "method 'onClick'");
        this.viewMyGift = viewMyGift;
        viewMyGift.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Opens the shopping address screen.
        View viewShoppingAddress = Utils.findRequiredView(source, R.id.rl_shopping_address, "method 'onClick'");
        this.viewShoppingAddress = viewShoppingAddress;
        viewShoppingAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Opens the playback screen.
        View viewPlayBack = Utils.findRequiredView(source, R.id.rl_play_back, "method 'onClick'");
        this.viewPlayBack = viewPlayBack;
        viewPlayBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Opens the wish card list; the row holding it is shown only when the server reports a
        // wish card.
        View viewGoWishCardList = Utils.findRequiredView(source, R.id.tv_go_wish_card_list, "method 'onClick'");
        this.viewGoWishCardList = viewGoWishCardList;
        viewGoWishCardList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Opens the settings screen.
        View viewSetting = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        this.viewSetting = viewSetting;
        viewSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is set to null, so the fragment's fields can still be
        // cleared through it.
        PersonalFragment target = this.target;
        // A second unbind call fails here rather than reaching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the view fields to null lets the old view hierarchy be collected while the
        // fragment instance lives on.
        target.scroll = null;
        target.civ_big_head = null;
        target.tv_nickname = null;
        target.tv_signature = null;
        target.tv_version = null;
        target.rl_title = null;
        target.rl_wish_card = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the fragment.
        this.viewCivBigHead.setOnClickListener(null);
        this.viewCivBigHead = null;
        this.viewEditPersonalData.setOnClickListener(null);
        this.viewEditPersonalData = null;
        this.viewDownloadManage.setOnClickListener(null);
        this.viewDownloadManage = null;
        this.viewCollect.setOnClickListener(null);
        this.viewCollect = null;
        this.viewBindPhone.setOnClickListener(null);
        this.viewBindPhone = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
        this.viewCheckUpdate.setOnClickListener(null);
        this.viewCheckUpdate = null;
        this.viewAboutUs.setOnClickListener(null);
        this.viewAboutUs = null;
        this.viewLogout.setOnClickListener(null);
        this.viewLogout = null;
        this.viewMyProtocol.setOnClickListener(null);
        this.viewMyProtocol = null;
        this.viewMyProduct.setOnClickListener(null);
        this.viewMyProduct = null;
        this.viewBindWechat.setOnClickListener(null);
        this.viewBindWechat = null;
        this.viewMyLevelExam.setOnClickListener(null);
        this.viewMyLevelExam = null;
        this.viewMyGift.setOnClickListener(null);
        this.viewMyGift = null;
        this.viewShoppingAddress.setOnClickListener(null);
        this.viewShoppingAddress = null;
        this.viewPlayBack.setOnClickListener(null);
        this.viewPlayBack = null;
        this.viewGoWishCardList.setOnClickListener(null);
        this.viewGoWishCardList = null;
        this.viewSetting.setOnClickListener(null);
        this.viewSetting = null;
    }
}
