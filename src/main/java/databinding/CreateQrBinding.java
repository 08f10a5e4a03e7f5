/*
 * Holds the Create QR screen's fourteen views as final fields, assigned once in the constructor
 * and never changed, so code holding the binding reaches each view directly.
 */
package databinding;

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
 * Views of the Create QR screen (layout activity_create_qractivity): the form's fields and radio
 * buttons, the list of created networks, the toolbar and the empty-list text.
 */
public final class CreateQrBinding {
    public final RelativeLayout root;
    public final Button createButton;
    /**
     * networkName, nickname and password are all AppCompatEditText, so nothing in their types
     * tells them apart.
     */
    public final AppCompatEditText networkName;
    public final AppCompatEditText nickname;
    public final AppCompatEditText password;
    public final ProgressBar progressBar;
    public final RadioGroup radioGroup;
    /**
     * The four radio buttons are kept as separate fields beside radioGroup; the binding only
     * stores them and sets no checked state.
     */
    public final AppCompatRadioButton hiddenRadio;
    public final AppCompatRadioButton noneRadio;
    public final AppCompatRadioButton wepRadio;
    public final AppCompatRadioButton wpaRadio;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView emptyText;

    /**
     * Arguments are positional in field order; the three edit texts and the four radio buttons sit
     * side by side with identical types, so a swap among them compiles and only puts the wrong
     * view in a field.
     */
    public CreateQrBinding(RelativeLayout root, Button createButton, AppCompatEditText networkName,
            AppCompatEditText nickname, AppCompatEditText password, ProgressBar progressBar,
            RadioGroup radioGroup, AppCompatRadioButton hiddenRadio, AppCompatRadioButton noneRadio,
            AppCompatRadioButton wepRadio, AppCompatRadioButton wpaRadio, RecyclerView recyclerView,
            Toolbar toolbar, TextView emptyText) {
        this.root = root;
        this.createButton = createButton;
        this.networkName = networkName;
        this.nickname = nickname;
        this.password = password;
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
