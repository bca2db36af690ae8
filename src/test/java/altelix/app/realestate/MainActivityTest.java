/*
 * Drives MainActivity under Robolectric through its area list, search filter, toolbar menu,
 * navigation, banner and interstitial ads, back handling, consent callbacks and privacy page, as
 * well as the IntroActivity splash. Each test starts from a freshly set-up activity with the main
 * looper drained, because the ad SDK classes report loads and initialisation through posted
 * messages. Helpers find the fragment the NavHostFragment shows, read its items list, and click
 * menu items to capture the intent they start. Tests read package-visible fields of the activity
 * and fragments directly, so renaming those fields breaks this class.
 */
package altelix.app.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.FormError;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.compat.BackInvokeCompat;
import app.compat.ClickDispatcher;
import callbacks.ConsentUpdateCallback;
import common.AreaItem;
import v4.ConsentErrorCallback;
import web.WebviewActivityClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private Toolbar toolbar;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted, such as the ad callbacks, before any test looks.
        idle();
        toolbar = activity.findViewById(R.id.toolbar);
    }

    private static void idle() {
        // Runs every message already due on the main looper; delayed messages need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shownFragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the destination the nav host currently shows.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private List rows() {
        // Callers must be on FirstFragment or the cast fails; rows mix AdView banners and AreaItem
        // rows, hence the raw List.
        return ((FirstFragment) shownFragment()).items;
    }

    private Intent click(int itemId) {
        // Fails unless the menu handled the item, then takes the next intent the activity started,
        // or null if it started none.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherStartsMainAndSplashFinishes() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Straight after setup the splash has neither finished nor started anything; only after a
        // second of looper time has it started MainActivity and finished.
        assertFalse(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void listHas500RowsWithBannersEvery101Items() {
        List rows = rows();
        // 500 area rows plus a banner at each index divisible by 101 (0, 101, 202, 303, 404 and
        // 505) make 506.
        assertEquals(506, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals("item " + i, i % 101 == 0, rows.get(i) instanceof AdView);
        }
        // The banner at 0 puts pyeong n at index n up to 100. Indices 0 to 504 hold five banners
        // and 500 rows, so index 504 is pyeong 500. 10 pyeong is 33.06 m² at about 3.3058 m² per
        // pyeong, and 500 pyeong gives 1652.89.
        AreaItem ten = (AreaItem) rows.get(10);
        assertEquals("10", ten.pyeong);
        assertEquals("33.06", ten.squareMeters);
        assertEquals("39.54", ten.squareYards);
        assertEquals("355.83", ten.squareFeet);
        AreaItem last = (AreaItem) rows.get(505 - 1);
        assertEquals("500", last.pyeong);
        assertEquals("1652.89", last.squareMeters);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(506, list.getAdapter().getItemCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildCount());
    }

    @Test
    public void listIsBuiltOnceWhenItsViewReturnsFromTheBackStack() {
        // Navigating away and popping back recreates FirstFragment's view; the list must still
        // hold 506 rows, with no rows added a second time.
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(R.id.SecondFragment);
        idle();
        nav.popBackStack();
        idle();
        assertEquals(506, rows().size());
    }

    @Test
    public void bannersLoadOneAfterAnotherOnce() {
        FirstFragment fragment = (FirstFragment) shownFragment();
        List<Integer> loads = new ArrayList<>();
        // Puts a recording AdView in every banner slot; it still calls AdView's own loadAd, so the
        // loaded callback that chains to the next banner still fires.
        for (int i = 0; i < fragment.items.size(); i += 101) {
            int index = i;
            fragment.items.set(i, new AdView(activity) {
                @Override
                public void loadAd(AdRequest request) {
                    loads.add(index);
                    super.loadAd(request);
                }
            });
        }
        // Only index 0 loads at once. Each later banner starts when the one before reports loaded
        // on the main looper, so one idle runs the whole chain in order, loading each slot once.
        fragment.loadBannerAt(0);
        assertEquals(List.of(0), loads);
        idle();
        assertEquals(List.of(0, 101, 202, 303, 404, 505), loads);
    }

    @Test
    public void searchFiltersTheListAndClearingBringsItBack() {
        MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        // Setting the query without submitting it filters the list; the result is read after
        // idling.
        search.setQuery("33", false);
        idle();
        List rows = rows();
        // The filtered list keeps a banner at index 0, followed only by rows that have 33 in some
        // column.
        assertTrue(rows.get(0) instanceof AdView);
        assertTrue(rows.size() > 2);
        for (Object row : rows.subList(1, rows.size())) {
            AreaItem area = (AreaItem) row;
            assertTrue(area.pyeong.contains("33") || area.squareMeters.contains("33")
                    || area.squareYards.contains("33") || area.squareFeet.contains("33"));
        }
        search.setQuery("99999", false);
        idle();
        // With no match, the list holds the banner and one AreaItem with an empty pyeong.
        assertEquals(2, rows().size());
        assertEquals("", ((AreaItem) rows().get(1)).pyeong);
        search.setQuery("", false);
        idle();
        // An empty query restores all 506 rows, and filtering never adds a back-stack entry.
        assertEquals(506, rows().size());
        assertEquals(0, shownFragment().getParentFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void toolbarIsTheActionBar() {
        assertEquals("Square Meters", toolbar.getTitle().toString());
        Menu menu = toolbar.getMenu();
        // The four items are search, privacy, review and ads, which are the items the tests click.
        assertEquals(4, menu.size());
        assertTrue(menu.findItem(R.id.action_search).getActionView() instanceof SearchView);
        Intent privacy = click(R.id.action_privacy);
        assertEquals(WebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("PRIVACY", privacy.getStringExtra("ACTION"));
    }

    @Test
    public void decorActionBarThemeIsRefused() {
        // The activity is built without create, so the theme can be swapped first. A platform
        // theme supplies its own action bar, and create must then fail with an
        // IllegalStateException that says so.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().setTheme(android.R.style.Theme_Material_Light);
        try {
            controller.create();
            fail("created with a decor action bar");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("already has an action bar"));
        }
    }

    @Test
    public void reviewOpensTheStoreOrFallsBackToTheWeb() {
        // Without activity checks, the first click yields the market details intent even though
        // nothing resolves it. With checkActivities on, starting an unresolved intent throws
        // ActivityNotFoundException, so the activity must fall back to the web page, which the
        // browser registered below can resolve.
        assertEquals(Uri.parse("market://details?id=altelix.app.realestate"), click(R.id.action_review).getData());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=altelix.app.realestate"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), click(R.id.action_review).getData());
    }

    @Test
    public void interstitialBlocksTouchWhileLoading() {
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_ads, 0));
        // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE. It stays set, and the progress bar
        // stays visible, until the interstitial reports loaded on idle.
        assertEquals(16, activity.getWindow().getAttributes().flags & 16);
        assertEquals(View.VISIBLE, activity.pb.getVisibility());
        idle();
        assertNotNull(activity.interstitialAd);
        assertEquals(0, activity.getWindow().getAttributes().flags & 16);
        assertEquals(View.GONE, activity.pb.getVisibility());
    }

    @Test
    public void fabOpensTheConverter() {
        activity.findViewById(R.id.fab).performClick();
        assertEquals(SecondActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialog() {
        // Back shows the exit dialog. linearLayout4 dismisses the dialog and keeps the activity,
        // while linearLayout3 finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.linearLayout4).performClick();
        assertFalse(activity.dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.dialog.findViewById(R.id.linearLayout3).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentUpdateInitialisesAdsOnce() {
        // Setup has already initialised ads, so a later consent success must not start another
        // initialisation; this is counted by Ads log lines that begin with MainActivity.
        assertTrue(activity.adsInitialized.get());
        new ConsentUpdateCallback(activity, 15).onConsentInfoUpdateSuccess();
        idle();
        long inits = ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("MainActivity")).count();
        assertEquals(1, inits);
        // The failure is logged under Consent as code, colon, message, so FormError(2, offline)
        // gives 2: offline.
        new ConsentErrorCallback(6).onConsentInfoUpdateFailure(new FormError(2, "offline"));
        assertEquals("2: offline", ShadowLog.getLogsForTag("Consent").get(0).msg);
    }

    @Test
    public void privacyPageShowsTitleProgressAndBack() {
        Intent intent = click(R.id.action_privacy);
        // The captured menu intent drives WebviewActivity; its progress bar shows between
        // onPageStarted and onPageFinished.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", page.titleText.getText().toString());
        assertEquals("https://blog.example/169", shadowOf(page.webView).getLastLoadedUrl());
        WebviewActivityClient client = (WebviewActivityClient) shadowOf(page.webView).getWebViewClient();
        client.onPageStarted(page.webView, "https://blog.example/169", null);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        client.onPageFinished(page.webView, "https://blog.example/169");
        assertEquals(View.GONE, page.progressBar.getVisibility());
        ((ViewGroup) page.titleText.getParent()).getChildAt(0).performClick();
        // The click above, on the first view beside the title, is the page's back control and must
        // finish the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void secondFragmentButtonLeadsBackToTheList() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.SecondFragment);
        idle();
        assertTrue(shownFragment() instanceof SecondFragment);
        shownFragment().requireView().findViewById(R.id.button_second).performClick();
        idle();
        assertTrue(shownFragment() instanceof FirstFragment);
    }

    @Test
    public void expandedSearchCollapsesOnToolbarClickAndOnBackCallback() {
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        search.expandActionView();
        // A toolbar click passed through ClickDispatcher collapses the expanded search.
        new ClickDispatcher(toolbar, 1).onClick(toolbar);
        assertFalse(search.isActionViewExpanded());

        search.expandActionView();
        // Back callbacks of the app are taken only where it enables them.
        activity.getApplicationInfo().setEnableOnBackInvokedCallback(true);
        // Registering on the activity's dispatcher puts the callback in the window dispatcher's
        // priority 0 list, and invoking it collapses the search.
        OnBackInvokedCallback callback = BackInvokeCompat.registerBackCallback(
                BackInvokeCompat.getBackDispatcher(activity), activity.getDelegate());
        android.window.WindowOnBackInvokedDispatcher windowDispatcher =
                activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        assertTrue(windowDispatcher.mOnBackInvokedCallbacks.get(0).contains(callback));
        callback.onBackInvoked();
        assertFalse(search.isActionViewExpanded());
        BackInvokeCompat.unregisterBackCallback(BackInvokeCompat.getBackDispatcher(activity), callback);
        // getOrDefault allows for the priority 0 list being gone once its last callback has been
        // removed.
        assertFalse(windowDispatcher.mOnBackInvokedCallbacks.getOrDefault(0, new ArrayList<>()).contains(callback));
        idle();
    }
}
