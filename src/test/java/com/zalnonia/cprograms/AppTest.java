/*
 * Robolectric tests drive the app through its screens: splash, category list, a category's grid,
 * and the program view with its previous, next and share buttons. Each step builds the next
 * activity from the intent the previous one actually started, so extras pass along the same way
 * they do in the app. The expected texts and counts come from the rows the asset script loads.
 * Some tests clear a static field and recreate an activity, to check that a screen rebuilt after
 * its process is killed still shows its data without that field.
 */
package com.zalnonia.cprograms;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Checks that the launcher intent resolves to Splashview, so the test starts the app the way
     * the home screen does.
     */
    private Splashview launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zalnonia.cprograms");
        assertEquals(Splashview.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Splashview.class, intent).setup().get();
    }

    /**
     * Fails with a NullPointerException when no activity was started, because
     * getNextStartedActivity then returns null.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        // Passes the position as the row id as well, and uses a row view made by the adapter so
        // the click matches what is shown.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Finds buttons by their visible label and clicks the first match; if no view has that text,
     * get(0) throws.
     */
    private static void press(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Indexes are zero-based; for example program(1, 1) opens the second category, Loops, and its
     * second cell.
     */
    private FinalActivity program(int category, int cell) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.listview, category);
        ListQuestion list = started(main, ListQuestion.class);
        tap(list, R.id.gridview, cell);
        return started(list, FinalActivity.class);
    }

    @Test
    public void splashStartsMainActivityAfterFourSeconds() {
        long launched = SystemClock.uptimeMillis();
        Splashview splash = launch();
        // Idles only what is left of 3999 ms since the launch, so together with the extra second
        // below the delay crosses 4000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(launched + 3999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        started(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringSplashKeepsMainActivityFromStarting() {
        Splashview splash = launch();
        splash.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void categoriesOpenTheirGridAndTheGridOpensAProgram() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterView<?> categories = main.findViewById(R.id.listview);
        assertEquals(3, categories.getCount());
        assertEquals("Functions", text(categories.getAdapter().getView(2, null, categories), R.id.textView2));
        tap(main, R.id.listview, 1);
        ListQuestion list = started(main, ListQuestion.class);
        assertEquals("Loops", text(list.getWindow().getDecorView(), R.id.cname));
        AdapterView<?> grid = list.findViewById(R.id.gridview);
        assertEquals(2, grid.getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("4", text(cell, R.id.textView1));
        assertEquals("Factorial of 5", text(cell, R.id.textView2));
        tap(list, R.id.gridview, 1);
        started(list, FinalActivity.class);
        // restored after the process is killed
        ActivityController<ListQuestion> shownList = Robolectric.buildActivity(ListQuestion.class).setup();
        MainActivity.catid = null;
        assertEquals(2, ((AdapterView<?>) shownList.recreate().get().findViewById(R.id.gridview)).getCount());
        // a later start finds the data there and loads it no more
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, ((AdapterView<?>) main.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void programShowsItsRowStepsByIdAndShares() {
        FinalActivity program = program(1, 1);
        View root = program.getWindow().getDecorView();
        assertEquals("Loops", text(root, R.id.cname));
        assertEquals("Factorial of 5", text(root, R.id.question));
        assertTrue(text(root, R.id.option1).contains("    for (int i = 1; i <= 5; i++)\n        f *= i;\n"));
        assertEquals("5! = 120", text(root, R.id.option2));
        // Next follows the row order past the end of Loops into Functions, and the category label
        // changes with it.
        press(program, R.string.next);
        assertEquals("Square of a number", text(root, R.id.question));
        assertEquals("Functions", text(root, R.id.cname));
        press(program, R.string.share);
        Intent chooser = shadowOf(program).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the question, then "\nSaid by : ", then the program's code.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Square of a number\nSaid by : #include <stdio.h>\nint square(int n) {"));
        press(program, R.string.previous);
        press(program, R.string.previous);
        assertEquals("Sum of 1 to 10", text(root, R.id.question));
        assertEquals("Loops", text(root, R.id.cname));
        // restored after the process is killed
        ActivityController<FinalActivity> shown = Robolectric.buildActivity(FinalActivity.class).setup();
        press(shown.get(), R.string.next);
        ListQuestion.catidT = null;
        assertEquals("Square of a number", text(shown.recreate().get().getWindow().getDecorView(), R.id.question));
    }

    @Test
    public void steppingBeforeTheFirstRowKeepsWhatIsShown() {
        // Opens the first program of the first category; if previous had moved the position before
        // the first row, the two nexts would land one row earlier.
        FinalActivity program = program(0, 0);
        press(program, R.string.previous);
        View root = program.getWindow().getDecorView();
        assertEquals("Hello World", text(root, R.id.question));
        press(program, R.string.next);
        press(program, R.string.next);
        assertEquals("Add two numbers", text(root, R.id.question));
    }
}
