/*
 * Main screen that installs the toolbar as the action bar, adds a hidden centered spinner, and
 * builds an exit dialog holding a banner. It then requests ad consent information before
 * initializing the Mobile Ads SDK. Back shows the exit dialog instead of leaving. The options menu
 * opens the store listing, a privacy page or an interstitial ad, and a numeric search view sends
 * its queries to a MultiCallback. The exit banner is paused, resumed and destroyed along with the
 * activity.
 */
package altelix.app.realestate;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import actionbar.ActionBarBase;

import callbacks.ConsentUpdateCallback;

import common.AdsInitListener;
import common.InterstitialLoadCallback;
import common.ViewClickListener;

import compat.CompatActivity;
import compat.CompatDelegate;
import compat.DecorWindowActionBar;
import compat.ToolbarBackedActionBar;

import java.util.concurrent.atomic.AtomicBoolean;

import layout.CoordinatorParams;

import merged.MultiCallback;

import v4.ConsentErrorCallback;

public class MainActivity extends CompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public InterstitialAd interstitialAd;
    public Dialog dialog;
    public ConsentInformation consentInformation;
    public AdView exitAdView;
    public View mLayout;
    /**
     * Guards MobileAds.initialize: getAndSet flips it to true atomically, so only the first caller
     * that tests it this way proceeds.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public ProgressBar pb = null;

    /**
     * super is never called, so back only opens the exit dialog. The dialog's two rows get fresh
     * listeners with codes 1 and 2 on each press. show is skipped while finishing, so no dialog
     * attaches to a closing window.
     */
    @Override
    public final void onBackPressed() {
        LinearLayout linearLayout3 = (LinearLayout) this.dialog.findViewById(R.id.linearLayout3);
        linearLayout3.setOnClickListener(new ViewClickListener(this, 1));
        LinearLayout linearLayout4 = (LinearLayout) this.dialog.findViewById(R.id.linearLayout4);
        linearLayout4.setOnClickListener(new ViewClickListener(this, 2));
        if (!isFinishing()) {
            this.dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.mLayout = findViewById(R.id.mainLayout);
        // Install the toolbar as this activity's action bar
        CompatDelegate delegate = (CompatDelegate) getDelegate();
        // These are the steps for installing a support action bar. The sub-decor must exist before
        // its bar is read, and a decor-supplied bar is refused. The old bar is released and the
        // cached menu inflater is dropped, so a new inflater matches the new bar.
        if (delegate.host instanceof Activity) {
            delegate.ensureSubDecor();
            ActionBarBase actionBar = delegate.actionBar;
            if (actionBar instanceof DecorWindowActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.release();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                // The toolbar bar takes the activity title when the host is an Activity, else the
                // delegate's stored title; its menu callback is wired into the window callback so
                // menu events reach it.
                ToolbarBackedActionBar toolbarActionBar = new ToolbarBackedActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                delegate.windowCallback.menuCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.menuCallback = null;
            }
            // Rebuilds the options menu against the newly installed bar.
            delegate.invalidateOptionsMenu();
        }
        CoordinatorLayout mRelativeLayout = (CoordinatorLayout) findViewById(R.id.mainLayout);
        this.pb = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        // A 550 by 550 pixel spinner.
        CoordinatorParams rl_params = new CoordinatorParams(550, 550);
        rl_params.gravity = Gravity.CENTER;
        mRelativeLayout.addView(this.pb, rl_params);
        // The spinner stays hidden until an interstitial is requested.
        this.pb.setVisibility(View.GONE);
        // Built once here and reused by every back press.
        this.dialog = new Dialog(this);
        // A window feature must be requested before setContentView, or the platform throws.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.exit_dialog_banner);
        if (this.dialog.getWindow() != null) {
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.exitAdView = (AdView) this.dialog.findViewById(R.id.ad_view_exit);
        AdRequest exitAdRequest = new AdRequest.Builder().build();
        // The exit banner starts loading now so it can be ready before back is pressed.
        this.exitAdView.loadAd(exitAdRequest);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new ViewClickListener(this, 0));
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = paramsBuilder.build();
        this.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The update runs asynchronously; results go to ConsentUpdateCallback and failures to
        // ConsentErrorCallback.
        this.consentInformation.requestConsentInfoUpdate(this, params, new ConsentUpdateCallback(this, 15), new ConsentErrorCallback(6));
        // canRequestAds reads consent already stored on the device, so a returning user can get
        // ads initialized here without waiting for the update.
        if (this.consentInformation.canRequestAds() && !this.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this, new AdsInitListener(this, 1));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_review) {
            // The market scheme targets the store app, with flags that keep the page out of
            // history and in its own task; when nothing handles that scheme, the same listing
            // opens as a web URL.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
                return true;
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                return true;
            }
        } else if (item.getItemId() == R.id.action_privacy) {
            // From API 26 the privacy page always opens in WebviewActivity; earlier versions try
            // an external viewer first and fall back to WebviewActivity when none exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent sub = new Intent(this, WebviewActivity.class);
                sub.putExtra("ACTION", "PRIVACY");
                startActivity(sub);
                return true;
            }
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer-blog.example/169")));
                return true;
            } catch (ActivityNotFoundException e2) {
                Intent sub2 = new Intent(this, WebviewActivity.class);
                sub2.putExtra("ACTION", "PRIVACY");
                startActivity(sub2);
                return true;
            }
        } else if (item.getItemId() == R.id.action_ads) {
            // The window ignores touches and the spinner shows while the interstitial loads;
            // neither is undone in this method.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.pb.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load result goes to InterstitialLoadCallback.
            InterstitialAd.load(this, getString(R.string.banner_full_ad_unit_id), adRequest, new InterstitialLoadCallback(this, 1));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Releases the exit banner before the activity is torn down.
     */
    @Override
    public final void onDestroy() {
        AdView adView = this.exitAdView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner pauses before the activity pauses and resumes after it resumes, so it is active
     * only while in the foreground.
     */
    @Override
    public final void onPause() {
        AdView adView = this.exitAdView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView adView = this.exitAdView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Number keyboard with a decimal point for the search field.
        searchView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        SearchView.OnQueryTextListener queryTextListener = new MultiCallback(this, 28);
        searchView.setOnQueryTextListener(queryTextListener);
        return true;
    }
}
