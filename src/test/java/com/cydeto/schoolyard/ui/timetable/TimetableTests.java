package com.cydeto.schoolyard.ui.timetable;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.contrarywind.view.WheelView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.databinding.ActivityLoginBinding;
import com.cydeto.schoolyard.ui.account.LoginActivity;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.BasePopupView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

/** Shared steps of the timetable tests: log in, tap as a person does, read and tap the calendar. */
public final class TimetableTests {
    private static final Map<View, Long> LAST_TAP = new WeakHashMap<>();

    private TimetableTests() {
    }

    /** Logs in on the login screen (password 123456) and opens the main screen it starts. */
    public static MainActivity logIn(String phone, boolean teacher) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = login.getBinding();
        if (teacher) {
            b.clTeacherLogin.performClick();
        }
        b.etPhoneNumber.setText(phone);
        b.etPassword.setText("123456");
        b.checkbox.setChecked(true);
        b.tvLogin.performClick();
        return (MainActivity) open(login);
    }

    /** Creates the activity that the given one started, as Android would. */
    public static Activity open(Activity from) {
        Intent intent = Screens.nextStarted(from);
        assertNotNull("no activity started", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown fragment of that type (the main screen's timetable tab, a publish form...). */
    public static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        return Screens.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return type.cast(f);
                }
            }
            return null;
        });
    }

    /** Taps the view; the app ignores a second tap within a second, so a repeated tap waits. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Long last = LAST_TAP.get(view);
        long wait = last == null ? 0 : last + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        LAST_TAP.put(view, System.currentTimeMillis());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a popup (a list, a picker, a confirm) to show a view with the text and taps it. */
    public static void tap(Activity activity, String text) {
        View view = Screens.await(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            for (int i = decor.getChildCount() - 1; i >= 0; i--) {
                if (decor.getChildAt(i) instanceof BasePopupView) {
                    View found = find(decor.getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        });
        assertNotNull("nothing shows " + text, view);
        tap(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view and returns the toast that follows. */
    public static String toastOf(View view) {
        ShadowToast.reset();
        tap(view);
        return Screens.await(ShadowToast::getTextOfLatestToast);
    }

    /** The list row that shows the text (waits for it). */
    public static View row(Activity activity, String text) {
        View view = Screens.await(() -> Screens.withText(activity, text));
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Turns the wheels of the shown date picker to the day and taps 确定. */
    public static void pickDate(Activity activity, LocalDate day) {
        View decor = activity.getWindow().getDecorView();
        NumberPicker year = Screens.await(() -> wheel(decor, "年"));
        assertNotNull("no date picker", year);
        year.setValue(day.getYear());
        wheel(decor, "月").setValue(day.getMonthValue());
        wheel(decor, "日").setValue(day.getDayOfMonth());
        tap(activity, "确定");
    }

    private static NumberPicker wheel(View view, String label) {
        if (view instanceof NumberPicker && label.contentEquals(view.getContentDescription())) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the hour and minute wheels of the shown time picker to "HH:mm" and taps its 确定. */
    public static void pickTime(Activity activity, String time) {
        View decor = activity.getWindow().getDecorView();
        WheelView hour = Screens.await(() -> decor.findViewById(R.id.wv_hour));
        assertNotNull("no time picker", hour);
        hour.setCurrentItem(Integer.parseInt(time.substring(0, 2)));
        ((WheelView) decor.findViewById(R.id.wv_minute)).setCurrentItem(Integer.parseInt(time.substring(3)) / 5);
        tap(decor.findViewById(R.id.tv_yes));
    }

    private static View monthView(CalendarView calendar) {
        View month = calendar.getChildAt(1);
        // the system draws a view before a person can touch it
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        return month;
    }

    private static LocalDate firstCell(CalendarView calendar) {
        com.haibin.calendarview.Calendar shown = calendar.getSelectedCalendar();
        return LocalDate.of(shown.getYear(), shown.getMonth(), 1)
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
    }

    /** The days that the month view marks with a dot, as it draws them. */
    public static Set<LocalDate> markedDays(CalendarView calendar) {
        View month = calendar.getChildAt(1);
        Canvas canvas = new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888));
        month.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        int cellWidth = month.getWidth() / 7;
        int cellHeight = month.getHeight() / 6;
        Set<LocalDate> days = new TreeSet<>();
        for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
            ShadowCanvas.CirclePaintHistoryEvent circle = drawn.getDrawnCircle(i);
            if (circle.radius == SizeUtils.dp2px(3f)) {
                int index = (int) (circle.centerY / cellHeight) * 7 + (int) (circle.centerX / cellWidth);
                days.add(firstCell(calendar).plusDays(index));
            }
        }
        return days;
    }

    /** Taps the day in the month view, swiping to its month first when it is not on show. */
    public static void tapDay(CalendarView calendar, LocalDate day) {
        View month = monthView(calendar);
        long index = ChronoUnit.DAYS.between(firstCell(calendar), day);
        if (index < 0 || index >= 42) {
            float y = month.getHeight() / 2f;
            float from = index < 0 ? month.getWidth() * 0.1f : month.getWidth() * 0.9f;
            float to = index < 0 ? month.getWidth() * 0.9f : month.getWidth() * 0.1f;
            touch(month, from, y, to, y);
            tapDay(calendar, day);
            return;
        }
        float x = (index % 7 + 0.5f) * (month.getWidth() / 7);
        float y = (index / 7 + 0.5f) * (month.getHeight() / 6);
        touch(month, x, y, x, y);
    }

    private static void touch(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
