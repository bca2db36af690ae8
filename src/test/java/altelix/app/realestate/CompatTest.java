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

import androidx.appcompat.widget.r0_2;
import androidx.core.os.LocaleListCompat;

import com.google.android.material.datepicker.m_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.compat.ClickDispatcher;
import app.compat.ItemClickDispatcher;
import app.compat.JobInfoCompat;
import app.compat.LocaleCompat;
import app.compat.d_2;
import app.compat.g_2;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    private Activity activity;
    private final List<Integer> received = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogButtonsSendTheirMessageAndDismiss() {
        g_2 controller = new g_2(new g_2.AlertDialog(activity));
        Handler buttons = new Handler(Looper.getMainLooper(), message -> received.add(message.what));
        controller.h = new View(activity);
        controller.l = new View(activity);
        controller.p = new View(activity);
        controller.j = buttons.obtainMessage(-1);
        controller.n = buttons.obtainMessage(-2);
        for (View button : new View[] {controller.h, controller.l, controller.p, controller.h}) {
            controller.b.show();
            new ClickDispatcher(controller, 0).onClick(button);
            idle();
            assertFalse(controller.b.isShowing());
        }
        assertEquals(List.of(-1, -2, -1), received);
    }

    @Test
    public void calendarHeaderTogglesDayAndYear() {
        m_2 calendar = new m_2();
        ClickDispatcher header = new ClickDispatcher(calendar, 2);
        header.onClick(null);
        assertEquals(2, calendar.m);
        header.onClick(null);
        assertEquals(1, calendar.m);
        calendar.m = 3;
        header.onClick(null);
        assertEquals(3, calendar.m);
    }

    @Test
    public void alertListItemReachesListenerAndDismissesUnlessSingleChoice() {
        g_2 controller = new g_2(new g_2.AlertDialog(activity));
        d_2 params = new d_2();
        params.m = (dialog, which) -> received.add(which);
        for (boolean singleChoice : new boolean[] {false, true}) {
            params.n = singleChoice;
            controller.b.show();
            new ItemClickDispatcher(0, params, controller).onItemClick(null, null, 4, 4);
            assertEquals(singleChoice, controller.b.isShowing());
        }
        assertEquals(List.of(4, 4), received);
    }

    @Test
    public void dropdownItemSelectsClicksAndDismisses() {
        Spinner spinner = new Spinner(activity);
        activity.setContentView(spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, List.of("a", "b", "c"));
        spinner.setAdapter(adapter);
        r0_2 popup = new r0_2(activity, spinner);
        popup.setAdapter(adapter);
        for (boolean listening : new boolean[] {false, true}) {
            if (listening) {
                spinner.setOnItemClickListenerInt((parent, view, position, id) -> received.add(position));
            }
            popup.show();
            assertTrue(popup.performItemClick(2));
            assertEquals(2, spinner.getSelectedItemPosition());
            assertFalse(popup.isShowing());
        }
        assertEquals(List.of(2), received);
    }

    @Test
    public void localesAreAppliedReadAndCopiedOnlyWhenChanged() {
        LocaleList before = LocaleList.getDefault();
        try {
            Configuration base = new Configuration();
            LocaleCompat.applyLocales(base, LocaleListCompat.forLanguageTags("ko-KR,en-US"));
            assertEquals("ko-KR,en-US", LocaleCompat.fromConfiguration(base).toLanguageTags());
            LocaleCompat.setDefaultLocales(LocaleListCompat.forLanguageTags("fr-FR"));
            assertEquals("fr-FR", LocaleList.getDefault().toLanguageTags());

            Configuration dest = new Configuration();
            LocaleCompat.applyLocales(dest, LocaleListCompat.forLanguageTags("en-GB"));
            LocaleCompat.copyLocalesIfChanged(base, new Configuration(base), dest);
            assertEquals("en-GB", dest.getLocales().toLanguageTags());
            Configuration source = new Configuration();
            LocaleCompat.applyLocales(source, LocaleListCompat.forLanguageTags("de-DE"));
            LocaleCompat.copyLocalesIfChanged(base, source, dest);
            assertEquals("de-DE", dest.getLocales().toLanguageTags());
            assertEquals(source.locale, dest.locale);
        } finally {
            LocaleList.setDefault(before);
        }
    }

    @Test
    public void jobInfoCarriesContentTriggerAndDelays() {
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(activity, "Job"));
        Uri uri = Uri.parse("content://media/external");
        JobInfoCompat.addTriggerContentUri(builder, JobInfoCompat.createTriggerContentUri(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS));
        JobInfoCompat.setTriggerContentMaxDelay(builder, 5000);
        JobInfoCompat.setTriggerContentUpdateDelay(builder, 1000);
        JobInfo job = builder.build();
        assertEquals(uri, job.getTriggerContentUris()[0].getUri());
        assertEquals(5000, job.getTriggerContentMaxDelay());
        assertEquals(1000, job.getTriggerContentUpdateDelay());
    }
}
