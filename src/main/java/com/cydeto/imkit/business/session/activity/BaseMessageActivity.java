package com.cydeto.imkit.business.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * A session screen: the session's messages drawn by their view holders, new ones as they come, and
 * a text box to send. The session counts as read while it is open.
 */
public abstract class BaseMessageActivity extends AppCompatActivity {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_CUSTOMIZATION = "customization";
    public static final String EXTRA_BACK_TO_CLASS = "backToClass";
    private static final int HISTORY = 100;

    protected String sessionId;
    private Class<?> backToClass;
    private TextView title;
    private RecyclerView list;
    private EditText input;
    private final BaseMultiItemFetchLoadAdapter adapter = new BaseMultiItemFetchLoadAdapter();

    private final Observer<List<IMMessage>> receiver = messages -> {
        boolean mine = false;
        for (IMMessage m : messages) {
            if (m.getSessionType() == getSessionType() && sessionId.equals(m.getSessionId())) {
                adapter.getData().add(m);
                mine = true;
            }
        }
        if (mine) {
            adapter.notifyDataSetChanged();
            scrollToEnd();
            NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, getSessionType());
        }
    };

    protected abstract SessionTypeEnum getSessionType();

    /** Looks up the session's name and shows it with setTitleText. */
    protected abstract void loadTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        backToClass = (Class<?>) getIntent().getSerializableExtra(EXTRA_BACK_TO_CLASS);
        title = findViewById(R.id.nim_title);
        list = findViewById(R.id.nim_message_list);
        input = findViewById(R.id.nim_edit_message);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setStackFromEnd(true);
        list.setLayoutManager(lm);
        list.setAdapter(adapter);
        findViewById(R.id.nim_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.nim_send).setOnClickListener(v -> send());

        loadTitle();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, true);
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, getSessionType(), 0, HISTORY)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        adapter.getData().addAll(0, messages);
                        adapter.notifyDataSetChanged();
                        scrollToEnd();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, getSessionType());
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, false);
        super.onDestroy();
    }

    protected void setTitleText(CharSequence text) {
        title.setText(text);
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        IMMessage message = MessageBuilder.createTextMessage(sessionId, getSessionType(), text);
        input.setText("");
        adapter.getData().add(message);
        adapter.notifyDataSetChanged();
        scrollToEnd();
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                failed(message);
            }

            @Override
            public void onException(Throwable exception) {
                failed(message);
            }
        });
    }

    /** An unsent message leaves the list and its text goes back into the box. */
    private void failed(IMMessage message) {
        adapter.getData().remove(message);
        adapter.notifyDataSetChanged();
        if (input.getText().length() == 0) input.setText(message.getContent());
        Toast.makeText(this, "消息发送失败", Toast.LENGTH_SHORT).show();
    }

    private void scrollToEnd() {
        if (adapter.getItemCount() > 0) list.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onBackPressed() {
        if (backToClass != null && Activity.class.isAssignableFrom(backToClass)) {
            Intent intent = new Intent(this, backToClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }
}
