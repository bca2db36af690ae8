package altelix.app.realestate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.compat.RunnableDispatcher;

public class IntroActivity extends Activity {
    public Class target;

    public final void openMain() {
        this.target = MainActivity.class;
        Intent sub = new Intent(this, this.target);
        // The flags are FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP.
        sub.setFlags(603979776);
        startActivity(sub);
        // Finishing removes the intro from the back stack.
        finish();
    }

    @Override
    public final void onCreate(Bundle _Bundle) {
        super.onCreate(_Bundle);
        setContentView(R.layout.activity_intro);
        // 1024 is FLAG_FULLSCREEN.
        getWindow().setFlags(1024, 1024);
        new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 14), 1000L);
    }
}
