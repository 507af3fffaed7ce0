package com.cydeto.imkit.business.session.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydeto.imkit.api.model.session.SessionEventListener;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.imkit.common.util.sys.TimeUtil;
import com.cydeto.imkit.impl.NimUIKitImpl;
import com.cydeto.schoolyard.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;

/**
 * Draws one message row: the time (when five minutes or more after the message above), the
 * sender's avatar (left for received, right for sent), the sender's name in team sessions, and a
 * bubble whose content the subclass inflates from getContentResId() and fills in bindContentView().
 */
public abstract class MsgViewHolderBase {
    private static final long TIME_GAP = 5 * 60_000L;

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected IMMessage message;
    protected Context context;
    /** The row. */
    protected View view;

    private TextView timeView;
    private TextView nameView;
    private ImageView leftAvatar;
    private ImageView rightAvatar;
    private LinearLayout row;
    private LinearLayout body;
    private FrameLayout content;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** A tap on the bubble. */
    protected void onItemClick() {
    }

    protected int leftBackground() {
        return R.drawable.nim_message_item_left_selector;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_item_right_selector;
    }

    /** A centred row without avatar or bubble (team notices). */
    protected boolean isMiddleItem() {
        return false;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** Makes the row view; called once by the adapter. */
    public final View create(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        timeView = view.findViewById(R.id.message_item_time);
        nameView = view.findViewById(R.id.message_item_nickname);
        leftAvatar = view.findViewById(R.id.message_item_portrait_left);
        rightAvatar = view.findViewById(R.id.message_item_portrait_right);
        row = view.findViewById(R.id.message_item_row);
        body = view.findViewById(R.id.message_item_body);
        content = view.findViewById(R.id.message_item_content);
        LayoutInflater.from(context).inflate(getContentResId(), content, true);
        inflateContentView();
        content.setOnClickListener(v -> onItemClick());
        View.OnClickListener avatarClick = v -> {
            SessionEventListener l = NimUIKitImpl.getSessionListener();
            if (l != null) l.onAvatarClicked(context, message);
        };
        View.OnLongClickListener avatarLongClick = v -> {
            SessionEventListener l = NimUIKitImpl.getSessionListener();
            if (l != null) l.onAvatarLongClicked(context, message);
            return l != null;
        };
        for (ImageView a : new ImageView[]{leftAvatar, rightAvatar}) {
            a.setOnClickListener(avatarClick);
            a.setOnLongClickListener(avatarLongClick);
        }
        return view;
    }

    /** Fills the row with a message; previous is the message above it, or null. */
    public final void bind(IMMessage message, IMMessage previous) {
        this.message = message;
        boolean showTime = previous == null || message.getTime() - previous.getTime() >= TIME_GAP;
        timeView.setVisibility(showTime ? View.VISIBLE : View.GONE);
        timeView.setText(TimeUtil.getTimeShowString(message.getTime(), false));

        boolean out = message.getDirect() == MsgDirectionEnum.Out;
        boolean middle = isMiddleItem();
        leftAvatar.setVisibility(!middle && !out ? View.VISIBLE : View.GONE);
        rightAvatar.setVisibility(!middle && out ? View.VISIBLE : View.GONE);
        body.setGravity(middle ? android.view.Gravity.CENTER_HORIZONTAL : out ? android.view.Gravity.END : android.view.Gravity.START);
        content.setBackgroundResource(middle ? 0 : out ? rightBackground() : leftBackground());
        nameView.setVisibility(View.GONE);
        if (!middle) {
            showSender(out ? rightAvatar : leftAvatar,
                    !out && message.getSessionType() == SessionTypeEnum.Team);
        }
        bindContentView();
    }

    private void showSender(ImageView avatar, boolean withName) {
        String from = message.getFromAccount();
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(from);
        if (info != null) {
            showSender(avatar, withName, info);
            return;
        }
        avatar.setImageResource(R.mipmap.img_contacts_default_single);
        avatar.setTag(from);
        List<String> accounts = Collections.singletonList(from);
        NIMClient.getService(UserService.class).fetchUserInfo(accounts)
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                        // the row may show another message by now, or its screen be closed
                        if (code == 200 && !result.isEmpty() && from.equals(avatar.getTag())
                                && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
                            showSender(avatar, withName, result.get(0));
                        }
                    }
                });
    }

    private void showSender(ImageView avatar, boolean withName, NimUserInfo info) {
        avatar.setTag(info.getAccount());
        if (!TextUtils.isEmpty(info.getAvatar())) {
            Glide.with(context).load(info.getAvatar()).placeholder(R.mipmap.img_contacts_default_single).into(avatar);
        } else {
            Glide.with(context).clear(avatar);
            avatar.setImageResource(R.mipmap.img_contacts_default_single);
        }
        if (withName) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(TextUtils.isEmpty(info.getName()) ? info.getAccount() : info.getName());
        }
    }
}
