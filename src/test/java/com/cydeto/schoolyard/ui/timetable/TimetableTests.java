package com.cydeto.schoolyard.ui.timetable;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.contrarywind.view.WheelView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.Screens;
import com.cydeto.schoolyard.ui.common.MainActivity;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.BasePopupView;

import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Set;
import java.util.TreeSet;

/** Shared steps of the timetable tests: log in, tap in popups and pickers, read and tap the calendar. */
public final class TimetableTests {
    private TimetableTests() {
    }

    /** Logs in on the login screen (password 123456) and opens the main screen it starts. */
    public static MainActivity logIn(String phone, boolean teacher) {
        return Screens.launch(Screens.logIn(phone, teacher));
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

    /** Waits for a popup (a list, a picker, a confirm) to show a view with the text and taps it. */
    public static void tap(Activity activity, String text) {
        View view = Screens.await(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            for (int i = decor.getChildCount() - 1; i >= 0; i--) {
                if (decor.getChildAt(i) instanceof BasePopupView) {
                    View found = Screens.withText(decor.getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        });
        assertNotNull("nothing shows " + text, view);
        Screens.tap(view);
    }

    /** Taps the view and returns the toast that follows. */
    public static String toastOf(View view) {
        ShadowToast.reset();
        Screens.tap(view);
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
        Screens.tap(decor.findViewById(R.id.tv_yes));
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
