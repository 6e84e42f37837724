/*
 * Gives each test one MainActivity, built and set up by Robolectric when the object is made, and
 * lets it act on whichever fragment sits in the container. A test can tap views by id or by text,
 * type into fields, read list rows through the adapter, answer the latest dialog and read the
 * latest toast. Each click, tap and back ends with idle(), so fragment changes and posted work
 * have run before the test checks anything.
 */
package com.meldedex.jishuqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user would: the shown page, its list rows, dialogs and toasts. */
public final class TestPages {
    /**
     * setup() takes the activity through create, start and resume, so each new TestPages is a
     * freshly shown app.
     */
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    public Fragment page() {
        // The fragment in the container is the page on screen; title() casts it to XPageFragment
        // and fails on any other page type.
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    public String title() {
        return ((com.xuexiang.xpage.base.XPageFragment) page()).getPageTitle();
    }

    public void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the view of the shown page that reads {@code text}, such as a title bar action. */
    public void clickText(String text) {
        find(activity.findViewById(R.id.container), text).performClick();
        idle();
    }

    /**
     * Searches depth first and returns the first TextView in child order whose text matches
     * exactly, or null when none does, in which case clickText throws a NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The text goes into a newly made row view, not one on screen, so it takes effect only through
     * what that view's listeners do with it.
     */
    public void typeInRow(int position, int id, String text) {
        ((EditText) row(position).findViewById(id)).setText(text);
    }

    public void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public ListView list() {
        return activity.findViewById(R.id.list_view);
    }

    /** A fresh view of list row {@code position}, as the list's adapter makes it. */
    public View row(int position) {
        // Passing null as the recycled view makes the adapter build a new view each time.
        return list().getAdapter().getView(position, null, list());
    }

    public void clickRowPart(int position, int id) {
        row(position).findViewById(id).performClick();
        idle();
    }

    public void tapRow(int position) {
        // The position is passed as the row id as well, not the adapter's own item id.
        list().performItemClick(row(position), position, position);
        idle();
    }

    /** The texts of each row, a row a string. */
    public List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(row(i), row);
            rows.add(row.toString().trim());
        }
        return rows;
    }

    /**
     * A non-empty TextView, including an EditText or a Button, adds its text and two spaces; an
     * empty one adds nothing. A row of "1.", an empty name field, "0" and "删除" gives "1.  0  删除"
     * after the trim in rows().
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append("  ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public AlertDialog dialog() {
        // This is the dialog shown last, so an older dialog is returned if the last action opened
        // none.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    public void answerDialog(boolean confirm) {
        dialog().getButton(confirm ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public void back() {
        activity.onBackPressed();
        idle();
    }

    public static void idle() {
        // Runs the tasks now due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
