/*
 * Robolectric tests that drive the compat helpers directly: click and item-click dispatchers on an
 * alert controller, the date picker header, the spinner popup, locale conversion and JobInfo
 * content triggers. Each test builds its objects on a fresh activity, and received collects the
 * ints that listeners report, so a single assertion can check both which calls happened and their
 * order. Posted messages run only when idle drains the main looper.
 */
package altelix.app.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.compat.AlertController;
import app.compat.AlertParams;
import app.compat.ClickDispatcher;
import app.compat.DatePickerCalendar;
import app.compat.ItemClickDispatcher;
import app.compat.JobInfoCompat;
import app.compat.LocaleCompat;
import app.compat.SpinnerDropdownPopup;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    private Activity activity;
    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private final List<Integer> received = new ArrayList<>();

    @Before
    public void start() {
        // setup runs create, start and resume, so dialogs and popups can be shown on this
        // activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AlertDialog alertDialog() {
        // The AppCompat dialog theme is passed explicitly because the host is a plain Activity.
        return new AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert).create();
    }

    private static void idle() {
        // Runs everything posted to the main looper so far, since Robolectric's paused looper
        // holds handler messages until it is asked to run them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogButtonsSendTheirMessageAndDismiss() {
        AlertController controller = new AlertController(alertDialog());
        // Records each message's what value, standing in for the dialog's button listeners.
        Handler buttons = new Handler(Looper.getMainLooper(), message -> received.add(message.what));
        controller.positiveButton = new View(activity);
        controller.negativeButton = new View(activity);
        controller.neutralButton = new View(activity);
        controller.positiveMessage = buttons.obtainMessage(-1);
        // neutralMessage stays null, so the neutral click must dismiss the dialog without sending
        // anything.
        controller.negativeMessage = buttons.obtainMessage(-2);
        // The positive button comes a second time to show that the same message reaches the
        // handler again on a later click.
        for (View button : new View[] {controller.positiveButton, controller.negativeButton, controller.neutralButton, controller.positiveButton}) {
            controller.dialog.show();
            new ClickDispatcher(controller, 0).onClick(button);
            // Draining the looper delivers the button message and any dismissal posted to the
            // handler before isShowing is read.
            idle();
            assertFalse(controller.dialog.isShowing());
        }
        // Four clicks give three values, because the neutral click, which has no message, adds
        // nothing.
        assertEquals(List.of(-1, -2, -1), received);
    }

    @Test
    public void calendarHeaderTogglesDayAndYear() {
        DatePickerCalendar calendar = new DatePickerCalendar();
        ClickDispatcher header = new ClickDispatcher(calendar, 2);
        // A null view is passed because only the calendar is touched.
        header.onClick(null);
        assertEquals(2, calendar.mode);
        header.onClick(null);
        assertEquals(1, calendar.mode);
        // A mode other than 1 or 2 is left as it is, so the header swaps only between day and
        // year.
        calendar.mode = 3;
        header.onClick(null);
        assertEquals(3, calendar.mode);
    }

    @Test
    public void alertListItemReachesListenerAndDismissesUnlessSingleChoice() {
        AlertController controller = new AlertController(alertDialog());
        AlertParams params = new AlertParams();
        params.onClickListener = (dialog, which) -> received.add(which);
        for (boolean singleChoice : new boolean[] {false, true}) {
            params.isSingleChoice = singleChoice;
            controller.dialog.show();
            // Parent and view may be null, and no idle call comes before the check, so any
            // dismissal happens synchronously, not through the looper.
            new ItemClickDispatcher(0, params, controller).onItemClick(null, null, 4, 4);
            // After a plain list click the dialog is dismissed; after a single-choice click it is
            // still showing.
            assertEquals(singleChoice, controller.dialog.isShowing());
        }
        assertEquals(List.of(4, 4), received);
    }

    @Test
    public void dropdownItemSelectsClicksAndDismisses() {
        Spinner spinner = new Spinner(activity);
        // Setting the spinner as the content attaches it to a window, which popup.show needs for
        // its anchor.
        activity.setContentView(spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, List.of("a", "b", "c"));
        spinner.setAdapter(adapter);
        SpinnerDropdownPopup popup = new SpinnerDropdownPopup(activity, spinner);
        popup.setAdapter(adapter);
        for (boolean listening : new boolean[] {false, true}) {
            if (listening) {
                // Spinner rejects the public setOnItemClickListener, so its internal hook
                // setOnItemClickListenerInt is used.
                spinner.setOnItemClickListenerInt((parent, view, position, id) -> received.add(position));
            }
            popup.show();
            // true because the popup has an item click listener, the ItemClickDispatcher set in
            // its constructor.
            assertTrue(popup.performItemClick(2));
            assertEquals(2, spinner.getSelectedItemPosition());
            assertFalse(popup.isShowing());
        }
        // Only the second round, with the listener set, records a click, while selection and
        // dismissal happen in both rounds.
        assertEquals(List.of(2), received);
    }

    @Test
    public void localesAreAppliedReadAndCopiedOnlyWhenChanged() {
        // setDefaultLocales changes the process default for later tests too, so it is saved here
        // and restored in finally.
        LocaleList before = LocaleList.getDefault();
        try {
            Configuration base = new Configuration();
            LocaleCompat.applyLocales(base, LocaleListCompat.forLanguageTags("ko-KR,en-US"));
            // Language tags keep their order, so ko-KR stays the primary locale.
            assertEquals("ko-KR,en-US", LocaleCompat.fromConfiguration(base).toLanguageTags());
            LocaleCompat.setDefaultLocales(LocaleListCompat.forLanguageTags("fr-FR"));
            assertEquals("fr-FR", LocaleList.getDefault().toLanguageTags());

            Configuration dest = new Configuration();
            LocaleCompat.applyLocales(dest, LocaleListCompat.forLanguageTags("en-GB"));
            // A source equal to base counts as unchanged, so dest keeps en-GB.
            LocaleCompat.copyLocalesIfChanged(base, new Configuration(base), dest);
            assertEquals("en-GB", dest.getLocales().toLanguageTags());
            Configuration source = new Configuration();
            LocaleCompat.applyLocales(source, LocaleListCompat.forLanguageTags("de-DE"));
            // A source that differs from base is copied over, both the locale list and the primary
            // locale, as the next two checks show.
            LocaleCompat.copyLocalesIfChanged(base, source, dest);
            assertEquals("de-DE", dest.getLocales().toLanguageTags());
            assertEquals(source.locale, dest.locale);
        } finally {
            LocaleList.setDefault(before);
        }
    }

    @Test
    public void jobInfoCarriesContentTriggerAndDelays() {
        // Job id 1 with a component that only has to name a service for build; no job is
        // scheduled.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(activity, "Job"));
        Uri uri = Uri.parse("content://media/external");
        // FLAG_NOTIFY_FOR_DESCENDANTS makes changes below the URI trigger the job, not only
        // changes to the URI itself.
        JobInfoCompat.addTriggerContentUri(builder, JobInfoCompat.createTriggerContentUri(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS));
        // Delays are in milliseconds: the job runs at most 5000 ms after the first change, and
        // 1000 ms after the last change when no further change arrives.
        JobInfoCompat.setTriggerContentMaxDelay(builder, 5000);
        JobInfoCompat.setTriggerContentUpdateDelay(builder, 1000);
        JobInfo job = builder.build();
        // The triggers come back in the order they were added, so index 0 is the one added above.
        assertEquals(uri, job.getTriggerContentUris()[0].getUri());
        assertEquals(5000, job.getTriggerContentMaxDelay());
        assertEquals(1000, job.getTriggerContentUpdateDelay());
    }
}
