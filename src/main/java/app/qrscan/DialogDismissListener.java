/*
 * Click listener that dismisses the dialog whichever button is pressed; every value of actionType,
 * 0 or otherwise, leads to the same dismiss.
 */
package app.qrscan;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener{

    public final int actionType;

    public DialogDismissListener(int type) {
        this.actionType = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (actionType) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
