/*
 * Handles clicks on the create-QR screen, and the action number given to the constructor chooses
 * the behaviour. Action 0 closes the activity. Action 1 flips the hidden-network radio and records
 * the choice in activity.hiddenNetwork. Any other value reads the form, builds a Create entry and
 * launches SaveCreateCoroutine on the IO dispatcher in the activity's lifecycle scope. The save
 * path reads activity.networkType, which NetworkTypeChangeListener keeps up to date.
 */
package app.qr;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CreateQRClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and used to pick the onClick branch; every value other than 0 and 1
     * takes the save path.
     */
    public final int action;
    public final CreateQRActivity activity;

    public CreateQRClickListener(CreateQRActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Starts true so that only the unselect branch has to change it before it is written to
        // the radio and to the activity.
        boolean selected = true;
        CreateQRActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    activity.finish();
                    return;
                }
            case 1:
                {
                    // Toggles the hidden network option.
                    if (!activity.binding.hiddenRadio.isSelected()) {
                        activity.binding.hiddenRadio.setChecked(true);
                    } else {
                        activity.binding.hiddenRadio.setChecked(false);
                        selected = false;
                    }
                    // The selected flag, not the checked flag, is what the next click reads, so it
                    // is kept in step here: the first click sets checked, selected and
                    // hiddenNetwork to true, and a second click sets all three back to false.
                    activity.binding.hiddenRadio.setSelected(selected);
                    activity.hiddenNetwork = selected;
                    return;
                }
            default:
                {
                    Helper.Companion companion = Helper.Companion;
                    // The keyboard is hidden before validation, so it closes whether or not the
                    // entry is saved.
                    companion.hideKeyboard(activity);
                    // Taken once per click and used as the first field of the Create entry.
                    long currentTimestamp = companion.getCurrentTimestamp();
                    // String.valueOf turns a null getText result into the text "null" rather than
                    // throwing.
                    String note = String.valueOf(activity.binding.nickname.getText());
                    Ref.ObjectRef<String> ssid = new Ref.ObjectRef<>();
                    // SSID and password are held in Ref holders because the same holders are
                    // passed to the save coroutine.
                    ssid.element = String.valueOf(activity.binding.networkName.getText());
                    Ref.ObjectRef<String> password = new Ref.ObjectRef<>();
                    password.element = String.valueOf(activity.binding.password.getText());
                    if (activity.networkType == null || ssid.element.length() == 0
                            && password.element.length() == 0
                            && note.length() == 0) {
                        // On this path nothing is saved and the form keeps its text, so the user
                        // can correct it and click again.
                        Toast.makeText(activity.getApplicationContext(), "Please provide all the values!", Toast.LENGTH_SHORT).show();
                    } else {
                        // hiddenNetwork is the value the toggle branch last wrote; networkType is
                        // the label set by NetworkTypeChangeListener.
                        Create create = new Create(currentTimestamp, note, ssid.element, password.element,
                                activity.networkType, activity.hiddenNetwork);
                        // Saves the entry off the main thread.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(),
                                CoroutineStart.DEFAULT, new SaveCreateCoroutine(activity, create, password, ssid, null));
                    }
                    return;
                }
        }
    }
}
