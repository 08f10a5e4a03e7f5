package bindings;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the Create QR screen (layout activity_create_qractivity).
 */
public final class CreateQrBinding {
    public final RelativeLayout root;
    public final Button createButton;
    /** et_network_name */
    public final AppCompatEditText ssidInput;
    /** et_nickname */
    public final AppCompatEditText noteInput;
    /** et_password */
    public final AppCompatEditText passwordInput;
    public final ProgressBar progressBar;
    public final RadioGroup radioGroup;
    public final AppCompatRadioButton hiddenRadio;
    public final AppCompatRadioButton noneRadio;
    public final AppCompatRadioButton wepRadio;
    public final AppCompatRadioButton wpaRadio;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView emptyText;

    public CreateQrBinding(RelativeLayout root, Button createButton, AppCompatEditText ssidInput,
            AppCompatEditText noteInput, AppCompatEditText passwordInput, ProgressBar progressBar,
            RadioGroup radioGroup, AppCompatRadioButton hiddenRadio, AppCompatRadioButton noneRadio,
            AppCompatRadioButton wepRadio, AppCompatRadioButton wpaRadio, RecyclerView recyclerView,
            Toolbar toolbar, TextView emptyText) {
        this.root = root;
        this.createButton = createButton;
        this.ssidInput = ssidInput;
        this.noteInput = noteInput;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.hiddenRadio = hiddenRadio;
        this.noneRadio = noneRadio;
        this.wepRadio = wepRadio;
        this.wpaRadio = wpaRadio;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
}
