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
 * Views of the Create QR screen (layout activity_create_qractivity), under the names its callers
 * use: firstField et_network_name, secondField et_nickname, thirdField et_password, radioGroup radioGroup,
 * hiddenRadio radio_hide, firstOption radio_none, secondOption radio_wep, thirdOption radio_wpa,
 * recyclerView recyclerview_create_history, toolbar toolbar, emptyText tv_empty.
 */
public final class CreateQrBinding {
    public final RelativeLayout root;
    public final Button createButton;
    public final AppCompatEditText firstField;
    public final AppCompatEditText secondField;
    public final AppCompatEditText thirdField;
    public final ProgressBar progressBar;
    public final RadioGroup radioGroup;
    public final AppCompatRadioButton hiddenRadio;
    public final AppCompatRadioButton firstOption;
    public final AppCompatRadioButton secondOption;
    public final AppCompatRadioButton thirdOption;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView emptyText;

    public CreateQrBinding(RelativeLayout root, Button createButton, AppCompatEditText networkName,
            AppCompatEditText nickname, AppCompatEditText password, ProgressBar progressBar,
            RadioGroup radioGroup, AppCompatRadioButton hiddenRadio, AppCompatRadioButton noneRadio,
            AppCompatRadioButton wepRadio, AppCompatRadioButton wpaRadio, RecyclerView recyclerView,
            Toolbar toolbar, TextView emptyText) {
        this.root = root;
        this.createButton = createButton;
        this.firstField = networkName;
        this.secondField = nickname;
        this.thirdField = password;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.hiddenRadio = hiddenRadio;
        this.firstOption = noneRadio;
        this.secondOption = wepRadio;
        this.thirdOption = wpaRadio;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
}
