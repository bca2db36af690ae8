/*
 * Shows fragment_second, the layout passed to the Fragment constructor, and hands clicks on its
 * button to a ClickDispatcher with action 4 that acts for this fragment.
 */
package altelix.app.realestate;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.compat.ClickDispatcher;

/**
 * A destination of the nav graph whose button leads back to FirstFragment.
 */
public class SecondFragment extends Fragment {
    public SecondFragment() {
        super(R.layout.fragment_second);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.button_second).setOnClickListener(new ClickDispatcher(this, 4));
    }
}
