/*
 * Shows the recent IM sessions of one session type in a RecyclerView and keeps them current. Two
 * things call load(): the SDK's recent-contact observer, registered in onCreateView and removed in
 * onDestroyView, and onResume. load() queries all recent contacts and keeps those of
 * getSessionType() in sessions. It then updates the empty view and the unread flag, and asks the
 * subclass for names it does not know yet. Subclasses answer through putName() and namesLoaded(),
 * which fill the names cache the adapter reads when binding. The sessions list and names map
 * belong to the fragment and outlive view recreation; tv_empty belongs to the current view.
 */
package com.cydeto.schoolyard.ui.campus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydeto.imkit.api.NimUIKit;
import com.cydeto.imkit.common.ui.drop.DropFake;
import com.cydeto.imkit.common.ui.drop.DropManager;
import com.cydeto.imkit.common.util.sys.TimeUtil;
import com.cydeto.imkit.impl.NimUIKitImpl;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A campus page listing the IM sessions of one type (latest first) with their last message, time
 * and unread badge. A tap opens the session; dragging a badge off (DropManager, the home screen's
 * DropCover) marks it read. The page tells CampusFragment through onUnreadChanged whether any
 * session is unread.
 */
public abstract class RecentSessionFragment extends Fragment {

    /**
     * Filtered copy of the last query result, in the SDK's order. The adapter binds from it by
     * position, so it is only replaced inside load(), right before notifyDataSetChanged().
     */
    private final List<RecentContact> sessions = new ArrayList<>();
    /** Session id to its name and picture. */
    private final Map<String, String[]> names = new HashMap<>();
    /**
     * Created with the fragment, so its field initializer calls getSessionType() while the
     * fragment is still being constructed; overrides must therefore return a constant rather than
     * read subclass fields.
     */
    private final Adapter adapter = new Adapter();
    private TextView tv_empty;

    /**
     * Ignores the changed entries it is handed and re-queries the whole list, so sessions always
     * mirrors one full query rather than merged updates.
     */
    private final Observer<List<RecentContact>> recentObserver = changed -> load();

    protected abstract SessionTypeEnum getSessionType();

    protected abstract int getEmptyText();

    /** Fetches the names and pictures of the sessions not yet known, then calls namesLoaded(). */
    protected abstract void loadNames(List<String> ids);

    /** Posts the page's red point to CampusFragment. */
    protected abstract void onUnreadChanged(boolean unread);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_session, container, false);
        RecyclerView rv = view.findViewById(R.id.rv_sessions);
        tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText(getEmptyText());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // Registered per view and unregistered in onDestroyView; the two calls must stay paired,
        // or a destroyed view keeps receiving reloads.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the page resumes, whether or not an observer event arrived.
        load();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroyView();
    }

    private void load() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> result, Throwable exception) {
                        // A failed query leaves the old rows in place. The getView() check drops
                        // results that arrive after onDestroyView, when tv_empty belongs to a view
                        // that is gone.
                        if (code != 200 || getView() == null) return;
                        sessions.clear();
                        List<String> unknown = new ArrayList<>();
                        boolean unread = false;
                        for (RecentContact c : result) {
                            if (c.getSessionType() != getSessionType()) continue;
                            sessions.add(c);
                            // Any single session with a count above zero sets the flag, e.g.
                            // counts 0, 3, 0 give true and all zeros give false.
                            unread |= c.getUnreadCount() > 0;
                            // Only ids missing from the cache are asked for, so a name is fetched
                            // once per fragment; if that fetch stores nothing, the next load asks
                            // again.
                            if (!names.containsKey(c.getContactId())) unknown.add(c.getContactId());
                        }
                        tv_empty.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                        onUnreadChanged(unread);
                        // Until names arrive, rows show the contact id as the name and the
                        // placeholder picture; namesLoaded() rebinds them once the subclass has
                        // called putName().
                        if (!unknown.isEmpty()) loadNames(unknown);
                    }
                });
    }

    /** Keeps a session's name and picture. */
    protected void putName(String id, String name, String picture) {
        names.put(id, new String[]{name, picture});
    }

    protected void namesLoaded() {
        // The fetch may finish after the view is gone; the cache is still filled, but rows only
        // rebind while a view exists.
        if (getView() != null) adapter.notifyDataSetChanged();
    }

    private String digest(RecentContact c) {
        // Custom-type messages get a fixed label instead of their content.
        if (c.getMsgType() == MsgTypeEnum.custom) return getString(R.string.recent_session_custom);
        return c.getContent();
    }

    private final class Adapter extends RecyclerView.Adapter<Holder> {
        private final RequestOptions options = new RequestOptions()
                .placeholder(getSessionType() == SessionTypeEnum.Team
                        ? R.mipmap.img_contacts_default_group : R.mipmap.img_contacts_default_single);

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_session, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder h, int position) {
            RecentContact c = sessions.get(position);
            String[] info = names.get(c.getContactId());
            // Falls back to the contact id when no name is cached or the cached name is empty.
            h.tv_name.setText(info == null || TextUtils.isEmpty(info[0]) ? c.getContactId() : info[0]);
            // Loads even when no picture is cached (null), so Glide replaces a recycled holder's
            // image with a drawable from options.
            Glide.with(h.itemView).load(info == null ? null : info[1]).apply(options).into(h.civ_head);
            h.tv_content.setText(digest(c));
            h.tv_time.setText(TimeUtil.getTimeShowString(c.getTime(), true));
            int unread = c.getUnreadCount();
            h.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // The text is set even when the badge is hidden. Counts above 99 are capped, e.g. 150
            // shows "99+" and 7 shows "7".
            h.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            h.unread.setTouchListener(new DropFake.ITouchListener() {
                @Override
                public void onDown() {
                    // Before the drag starts, onDown hands DropManager this row's RecentContact,
                    // so the drop that marks a session read knows which session the badge belongs
                    // to. onMove and onUp only forward the gesture.
                    DropManager.getInstance().setCurrentId(c);
                    DropManager.getInstance().down(h.unread, h.unread.getText());
                }

                @Override
                public void onMove(float curX, float curY) {
                    DropManager.getInstance().move(curX, curY);
                }

                @Override
                public void onUp() {
                    DropManager.getInstance().up();
                }
            });
            // Team sessions open with the common team customization, all others with the P2P one.
            h.itemView.setOnClickListener(v -> NimUIKit.startChatting(v.getContext(), c.getContactId(),
                    c.getSessionType(), c.getSessionType() == SessionTypeEnum.Team
                            ? NimUIKitImpl.getCommonTeamSessionCustomization()
                            : NimUIKitImpl.getCommonP2PSessionCustomization(), null, null));
        }

        @Override
        public int getItemCount() {
            return sessions.size();
        }
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final CircleImageView civ_head;
        final TextView tv_name;
        final TextView tv_content;
        final TextView tv_time;
        final DropFake unread;

        Holder(View v) {
            super(v);
            civ_head = v.findViewById(R.id.civ_head);
            tv_name = v.findViewById(R.id.tv_name);
            tv_content = v.findViewById(R.id.tv_content);
            tv_time = v.findViewById(R.id.tv_time);
            unread = v.findViewById(R.id.unread_number_tip);
        }
    }
}
