// Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup: a full-window overlay (dimmed when hasShadowBg) holding the content, which is the
 * inflated getImplLayoutId() (popupImplView). show() adds it on top of the decor view of the
 * activity its context belongs to (without one it does nothing), dismiss() removes it. While shown it takes the activity's back presses, and it is
 * destroyed with the activity. Its own lifecycle is RESUMED while shown, CREATED while hidden
 * and DESTROYED after destroy().
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    /** Root of the content; set before onCreate(). */
    protected View popupImplView;

    private final FrameLayout contentView;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private boolean created;
    private boolean showing;
    private Runnable afterDismiss;
    private OnBackPressedCallback backCallback;
    private Lifecycle hostLifecycle;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        contentView = new ContentView(context);
        // The content takes its own taps, so only taps beside it reach the overlay.
        contentView.setClickable(true);
        setClickable(true);
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** Layout of the content; 0 when a subclass builds it in onCreateImplView. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Width of the content in px; 0 leaves it to the popup type. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Where the content sits in the window; each popup type says. */
    protected abstract FrameLayout.LayoutParams getContentLayoutParams();

    /** Builds the content. The default inflates getImplLayoutId(). */
    protected View onCreateImplView(ViewGroup parent) {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null
                : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
    }

    /** Runs once, when the content exists. */
    protected void onCreate() {
    }

    /** Runs before every show. */
    protected void beforeShow() {
    }

    /** Runs before every dismiss. */
    protected void beforeDismiss() {
    }

    /** Runs after every dismiss. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (postToMain(this::show) || showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isDestroyed()) {
            return this;
        }
        create();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            // Shown again after destroy(): observers of the old lifecycle stay gone.
            lifecycle = new LifecycleRegistry(this);
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        beforeShow();
        if (callback != null) {
            callback.beforeShow(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        watchHost(activity);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateShow();
        }
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (postToMain(this::dismiss) || !showing) {
            return;
        }
        showing = false;
        XPopupCallback callback = popupInfo.xPopupCallback;
        beforeDismiss();
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateDismiss();
        }
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        releaseHost();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
        Runnable runnable = afterDismiss;
        afterDismiss = null;
        if (runnable != null) {
            runnable.run();
        }
    }

    /** Dismisses, then runs the runnable. Nothing happens when the popup is not shown. */
    public void dismissWith(Runnable runnable) {
        if (postToMain(() -> dismissWith(runnable)) || !showing) {
            return;
        }
        afterDismiss = runnable;
        dismiss();
    }

    /** Dismisses and ends the lifecycle, which stops work tied to it. */
    public void destroy() {
        if (postToMain(this::destroy)) {
            return;
        }
        dismiss();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Back press while shown: the callback may take it, else the popup dismisses if allowed. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && showing) {
            XPopupCallback callback = popupInfo.xPopupCallback;
            if ((callback == null || !callback.onBackPressed(this))
                    && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void create() {
        if (created) {
            return;
        }
        created = true;
        popupImplView = onCreateImplView(contentView);
        if (popupImplView != null) {
            contentView.addView(popupImplView);
        }
        addView(contentView, getContentLayoutParams());
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        onCreate();
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.targetView = contentView;
            popupInfo.customAnimator.initAnimator();
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onCreated(this);
        }
    }

    private void watchHost(Activity activity) {
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Goes through onKeyDown so a popup overriding it decides.
                onKeyDown(KeyEvent.KEYCODE_BACK,
                        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
        };
        host.getOnBackPressedDispatcher().addCallback(backCallback);
        hostLifecycle = host.getLifecycle();
        hostLifecycle.addObserver(hostObserver);
    }

    private void releaseHost() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (hostLifecycle != null) {
            hostLifecycle.removeObserver(hostObserver);
            hostLifecycle = null;
        }
    }

    /** Posts the action to the main thread when called from another; true if it did. */
    private static boolean postToMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(action);
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Holds the content and keeps it within popupInfo.maxHeight. */
    private final class ContentView extends FrameLayout {
        ContentView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int max = popupInfo.maxHeight;
            if (max > 0) {
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                int size = MeasureSpec.getSize(heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        mode == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max),
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
