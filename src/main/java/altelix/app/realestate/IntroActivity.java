/*
 * Full-screen start screen that shows its layout and, one second after creation, runs a dispatcher
 * on the main thread; openMain opens MainActivity and closes this screen.
 */
package altelix.app.realestate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import app.compat.RunnableDispatcher;

public class IntroActivity extends Activity {
    public Class target;

    public final void openMain() {
        this.target = MainActivity.class;
        Intent sub = new Intent(this, this.target);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, and finish keeps back from
        // returning here.
        sub.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(sub);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 14), 1000L);
    }
}
