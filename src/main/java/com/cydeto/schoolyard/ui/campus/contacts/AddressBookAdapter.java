/*
 * Supplies the expandable contact list: each FriendGroup becomes a group row, and each account ID
 * in its accoundList becomes a child row. Group rows show the group name and rotate their icon to
 * 90 degrees while expanded. Child rows first look for the account's profile in the IM SDK's local
 * cache. If it is not there, they fetch it asynchronously and write the name and avatar into the
 * row only if the recycled row still shows the same account. The list is the one passed in by the
 * activity, which refills it in place.
 */
package com.cydeto.schoolyard.ui.campus.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AddressBookAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<FriendGroup> groupList;
    /**
     * The placeholder appears while an avatar loads; it is applied to every avatar request and is
     * also loaded directly when a fetch fails.
     */
    private RequestOptions options;

    public AddressBookAdapter(Context context, List<FriendGroup> groupList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.groupList = groupList;
        this.options = new RequestOptions();
        options.placeholder(R.mipmap.img_contacts_default_single);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Precondition: every group's accoundList must be non-null, because its size is read
        // without a check.
        return groupList.get(groupPosition).accoundList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).accoundList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ContactGroupViewHolder holder;
        // A new row stores its looked-up views in a holder kept as the view's tag, so a recycled
        // row reuses them without calling findViewById again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_address_book_group, parent, false);
            holder = new ContactGroupViewHolder();
            holder.iv_contacts_icon = convertView.findViewById(R.id.iv_contacts_icon);
            holder.tv_group_name = convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(holder);
        } else {
            holder = (ContactGroupViewHolder) convertView.getTag();
        }

        // The activity turns off the default indicator, so this rotation is the only expanded or
        // collapsed cue.
        if (isExpanded)
            holder.iv_contacts_icon.setRotation(90f);
        else
            holder.iv_contacts_icon.setRotation(0f);

        holder.tv_group_name.setText(groupList.get(groupPosition).groupName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ContactViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_address_book_contacts, parent, false);
            holder = new ContactViewHolder();
            holder.civ_head = convertView.findViewById(R.id.civ_head);
            holder.tv_nickname = convertView.findViewById(R.id.tv_nickname);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        String friendAcc = groupList.get(groupPosition).accoundList.get(childPosition);
        // The tag records which account this possibly recycled row currently shows; the fetch
        // callback compares against it.
        holder.tv_nickname.setTag(friendAcc);

        // Reads from the local cache; null means the profile has not been loaded yet.
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(friendAcc);
        if (userInfo == null) {
            List<String> accounts = new ArrayList<>(1);
            accounts.add(friendAcc);
            NIMClient.getService(UserService.class).fetchUserInfo(accounts)
                    .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                        @Override
                        public void onResult(int code, List<NimUserInfo> users, Throwable tr) {
                            // If the row was rebound while the fetch ran, for example from account
                            // "a" to "b", the tag now holds "b" and the late result for "a" is
                            // dropped.
                            if (!friendAcc.equals(holder.tv_nickname.getTag())) {
                                return;
                            }
                            // Success requires code 200 and at least one user; an empty list or
                            // any other code falls back to the raw account ID and the default
                            // image.
                            if (code == 200 && !users.isEmpty()) {
                                // An empty name falls back to the account, so name "" with account
                                // "u1" shows "u1".
                                holder.tv_nickname.setText(TextUtils.isEmpty(users.get(0).getName()) ? users.get(0).getAccount() : users.get(0).getName());
                                Glide.with(context)
                                        .load(users.get(0).getAvatar())
                                        .apply(options)
                                        .into(holder.civ_head);
                            } else {
                                holder.tv_nickname.setText(friendAcc);
                                Glide.with(context)
                                        .load(R.mipmap.img_contacts_default_single)
                                        .apply(options)
                                        .into(holder.civ_head);
                            }
                        }
                    });
        } else {
            // A cache hit uses the same name-or-account rule as the fetch path, but fills the row
            // synchronously.
            holder.tv_nickname.setText(TextUtils.isEmpty(userInfo.getName()) ? userInfo.getAccount() : userInfo.getName());
            Glide.with(context)
                    .load(userInfo.getAvatar())
                    .apply(options)
                    .into(holder.civ_head);
        }

        return convertView;
    }

    static class ContactGroupViewHolder {
        ImageView iv_contacts_icon;
        TextView tv_group_name;
    }

    static class ContactViewHolder {
        CircleImageView civ_head;
        TextView tv_nickname;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true keeps child rows clickable, which the activity's child click listener
        // depends on.
        return true;
    }
}
