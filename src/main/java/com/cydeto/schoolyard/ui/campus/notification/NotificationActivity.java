/*
 * Lists the user's system notifications and lets them be marked read. load() fetches the first
 * page once in onCreate and replaces list, which the adapter binds from. After the server
 * confirms, read() and allRead() change readState on the objects in that same list, rebind, and
 * post the recount event. Every request goes into requests, which onDestroy disposes so no
 * callback runs against a finished activity.
 */
package com.cydeto.schoolyard.ui.campus.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.imkit.common.util.sys.TimeUtil;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.NotificationBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpRetrofit;
import com.cydeto.schoolyard.manager.UserManager;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 系统通知: the campus system notifications (sysMsg/mgsList), newest first. Tapping an unread one
 * marks it read (sysMsg/edit), "全部已读" marks all read (sysMsg/setAllMsgAlreadyRead); either way
 * the campus badge is told to count again (EventProtocol.RefreshSystemNotificationCount).
 */
public class NotificationActivity extends AppCompatActivity {

    /**
     * Only page 1 is ever requested, so at most this many notifications are shown.
     */
    private static final int PAGE_SIZE = 100;

    private final List<NotificationBean.Notification> list = new ArrayList<>();
    /**
     * Holds each in-flight subscription so all of them can be cancelled together in onDestroy.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    private final Adapter adapter = new Adapter();
    private TextView tv_no_data;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarDarkFont(true).init();
        tv_no_data = findViewById(R.id.tv_no_data);
        RecyclerView rv = findViewById(R.id.rv_notification);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_all_read).setOnClickListener(v -> allRead());
        load();
    }

    @Override
    protected void onDestroy() {
        requests.dispose();
        super.onDestroy();
    }

    private void load() {
        requests.add(HttpRetrofit.getInstance().httpService
                .getSystemNotification(UserManager.getInstance().getLoginToken(), 1, PAGE_SIZE)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        list.clear();
                        // A null data object or a null list counts as no notifications and shows
                        // the empty view.
                        if (result.getData() != null && result.getData().notificationList != null) {
                            list.addAll(result.getData().notificationList);
                        }
                        adapter.notifyDataSetChanged();
                        tv_no_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        // Any non-200 code keeps the current rows and only toasts the server's
                        // message; network errors get their message from HttpExceptionHandle.
                        showMessage(result.getMsg());
                    }
                }, e -> showMessage(HttpExceptionHandle.handleException(e).message)));
    }

    private void read(NotificationBean.Notification n) {
        requests.add(HttpRetrofit.getInstance().httpService
                .alterNotificationState(UserManager.getInstance().getLoginToken(), n.id, 1, 1)
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        // The state changes only on success, on the same object the adapter binds,
                        // so rebinding hides its dot. A failure leaves the row unread and
                        // tappable.
                        n.readState = 1;
                        adapter.notifyDataSetChanged();
                        // Posted so the campus badge recounts; this screen does not compute the
                        // count itself.
                        EventBus.getDefault().post(new EventProtocol.RefreshSystemNotificationCount());
                    } else {
                        showMessage(result.getMsg());
                    }
                }, e -> showMessage(HttpExceptionHandle.handleException(e).message)));
    }

    private void allRead() {
        requests.add(HttpRetrofit.getInstance().httpService
                .makeAllNotificationRead(UserManager.getInstance().getLoginToken())
                .compose(HttpRetrofit.schedulersTransformer())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        // Marks the loaded rows locally rather than reloading, so rows beyond the
                        // loaded page are not touched here.
                        for (NotificationBean.Notification n : list) n.readState = 1;
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new EventProtocol.RefreshSystemNotificationCount());
                    } else {
                        showMessage(result.getMsg());
                    }
                }, e -> showMessage(HttpExceptionHandle.handleException(e).message)));
    }

    private void showMessage(String message) {
        // Short info toast without an icon, used both for server messages and for network errors.
        Toasty.info(this, message, 1500, false).show();
    }

    private final class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder h, int position) {
            NotificationBean.Notification n = list.get(position);
            h.tv_title.setText(n.title);
            h.tv_desc.setText(n.desc);
            h.tv_time.setText(TimeUtil.getTimeShowString(n.time, false));
            // readState 0 means unread: the dot shows and a tap calls read(). Any other value
            // hides the dot and makes the tap do nothing.
            h.v_unread.setVisibility(n.readState == 0 ? View.VISIBLE : View.GONE);
            h.itemView.setOnClickListener(v -> {
                // readState is read at tap time, so a row already marked by allRead() sends
                // nothing.
                if (n.readState == 0) read(n);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Holds the four row views, looked up once per inflated row.
     */
    private static final class Holder extends RecyclerView.ViewHolder {
        final TextView tv_title;
        final TextView tv_desc;
        final TextView tv_time;
        final View v_unread;

        Holder(View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
            tv_desc = v.findViewById(R.id.tv_desc);
            tv_time = v.findViewById(R.id.tv_time);
            v_unread = v.findViewById(R.id.v_unread);
        }
    }
}
