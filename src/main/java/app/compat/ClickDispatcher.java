/*
 * Serves clicks from several unrelated views through one listener class. The action number fixed
 * at construction picks the branch, and target is cast to the type that branch expects. Action 0
 * forwards dialog button clicks as messages, 1 collapses a Toolbar's action view, 2 toggles a date
 * picker between two modes, and 3 cycles SecondActivity's unit and relabels it. Any other action
 * finds the NavController for a SecondFragment and navigates to FirstFragment. Nothing is shared
 * between instances; each one holds only its target and action.
 */
package app.compat;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import altelix.app.realestate.R;
import altelix.app.realestate.SecondActivity;
import altelix.app.realestate.SecondFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Cast per action to AlertController, Toolbar, DatePickerCalendar, SecondActivity or
     * SecondFragment, so it must match the action it is paired with.
     */
    public final Object target;
    /**
     * Values other than 0–3 take the navigation branch.
     */
    public final int action;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Only the button whose view matches and that has a stored message fires its message.
            case 0: {
                AlertController controller = (AlertController) target;
                Message source;
                Message message = null;

                if (view == controller.positiveButton && (source = controller.positiveMessage) != null) {
                    // Message.obtain(source) sends a copy, so the stored message survives
                    // sendToTarget and the same button can fire again.
                    message = Message.obtain(source);
                } else if (view == controller.negativeButton && (source = controller.negativeMessage) != null) {
                    message = Message.obtain(source);
                } else if (view == controller.neutralButton && (source = controller.neutralMessage) != null) {
                    message = Message.obtain(source);
                }

                if (message != null)
                    message.sendToTarget();

                // Runs on every click in this branch, matched or not: a message with what 1 and
                // the dialog as obj goes to controller.handler.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            }

            case 1: {
                // Collapses the expanded action view if there is one.
                ((Toolbar) target).collapseActionView();
                break;
            }

            // Toggles picker.mode between 1 and 2 through setMode; any other mode is left
            // unchanged.
            case 2: {
                DatePickerCalendar picker = (DatePickerCalendar) target;
                int mode = picker.mode;

                if (mode == 2) {
                    picker.setMode(1);
                    break;
                }
                if (mode == 1) {
                    picker.setMode(2);
                }
                break;
            }

            case 3: {
                SecondActivity activity = (SecondActivity) target;

                // Cycles 0 → 1 → 2 → 0: from 2 the increment gives 3, which wraps to 0.
                activity.unitIndex = activity.unitIndex + 1;

                if (activity.unitIndex > 2)
                    activity.unitIndex = 0;

                int selectedType = activity.unitIndex;

                if (selectedType != 0) {
                    if (selectedType != 1) {
                        if (selectedType == 2) {
                            activity.convertTypeText.setText(activity.getResources().getString(R.string.content_13));
                            activity.unitText.setText(activity.getResources().getString(R.string.content_14));

                            activity.targetUnitText.setText(activity.getResources().getString(R.string.content_11));
                            activity.sqftDescriptText.setText(activity.getResources().getString(R.string.content_10));
                        }
                    } else {
                        // Index 1 sets three labels and leaves sqftDescriptText with whatever text
                        // it last had.
                        activity.convertTypeText.setText(activity.getResources().getString(R.string.content_7));
                        activity.targetUnitText.setText(activity.getResources().getString(R.string.content_10));
                        activity.unitText.setText(activity.getResources().getString(R.string.content_5));
                    }
                } else {

                    activity.convertTypeText.setText(activity.getResources().getString(R.string.content_6));
                    activity.targetUnitText.setText(activity.getResources().getString(R.string.content_11));
                    activity.unitText.setText(activity.getResources().getString(R.string.content_4));

                    activity.sqftDescriptText.setText(activity.getResources().getString(R.string.content_12));
                }
                // Clears the input and readouts so the old number is not left under the new unit
                // labels.
                activity.resetDisplay();
                break;
            }

            default: {
                // Any action outside 0–3 ends here, and then target must be a SecondFragment.
                Fragment fragment = (SecondFragment) target;
                Fragment current = fragment;
                NavController navController;

                // Walks up the fragment hierarchy looking for the hosting NavHostFragment
                while (true) {
                    // The walk went past the top without finding a NavHostFragment, so the
                    // controller is looked up from a view instead. That is the fragment's own
                    // view, or, for a DialogFragment without one, its dialog window's decor view;
                    // with neither, an IllegalStateException is thrown.
                    if (current == null) {
                        View fragmentView = fragment.getView();
                        if (fragmentView == null) {
                            DialogFragment dialogFragment;
                            if (fragment instanceof DialogFragment)
                                dialogFragment = (DialogFragment) fragment;
                            else
                                dialogFragment = null;

                            Dialog dialog;
                            Window window;
                            if (dialogFragment != null && (dialog = dialogFragment.getDialog()) != null
                                    && (window = dialog.getWindow()) != null) {
                                fragmentView = window.getDecorView();
                            }

                            if (fragmentView == null) {
                                throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
                            }
                        }
                        navController = Navigation.findNavController(fragmentView);
                        break;
                    }
                    if (current instanceof NavHostFragment) {
                        navController = ((NavHostFragment) current).getNavController();
                        break;
                    }
                    // Each level also checks the parent manager's primary navigation fragment
                    // before moving up.
                    Fragment primaryNavFragment = current.getParentFragmentManager().getPrimaryNavigationFragment();
                    if (primaryNavFragment instanceof NavHostFragment) {
                        navController = ((NavHostFragment) primaryNavFragment).getNavController();
                        break;
                    }
                    current = current.getParentFragment();
                }

                // Navigates along the SecondFragment-to-FirstFragment action with no arguments.
                navController.navigate(R.id.action_SecondFragment_to_FirstFragment, null);
                break;
            }
        }
    }
}
