/*
 * Coroutine body run with an id plus the password and SSID captured by CreateQRActivity. An id of
 * -1 counts as failure and only restores the form with an error toast. Any other id clears the
 * form and builds a WIFI: payload from the activity's network type and hidden flag plus the
 * captured values. It then opens GenerateQRActivity with that payload under the extra key
 * "generate" and finishes the create screen.
 */
package app.qr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.GenerateQRActivity;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

import databinding.CreateQrBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.CoroutineScope;

public final class CreateQrCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final long id;
    public final CreateQRActivity activity;
    /**
     * Captured by reference and read only in the success branch, after the text fields have been
     * cleared, so clearing the form does not lose these values.
     */
    public final ObjectRef password;
    public final ObjectRef ssid;
    
    public CreateQrCoroutine(CreateQRActivity activity, long id, ObjectRef password, ObjectRef ssid, Continuation continuation) 
    {
        super(2, continuation);
        this.activity = activity;
        this.id = id;
        this.password = password;
        this.ssid = ssid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) 
    {
        // Each start gets its own instance carrying the same captured values and the given
        // continuation.
        return new CreateQrCoroutine(this.activity, id, password, ssid, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) 
    {
        // The scope argument is only cast, never used; the body runs on the new instance from
        // create.
        return ((CreateQrCoroutine)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    // The lateinit binding of the activity; throws when it was never set.
    private CreateQrBinding binding()
    {
        CreateQrBinding binding = this.activity.binding;
        if(binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final Object invokeSuspend(Object result) 
    {
        // Rethrows if the resumed value is a failure. The body has no suspension point, so it runs
        // to completion in this one call.
        ResultKt.throwOnFailure(result);
        // Progress is shown and the button hidden, then both are reverted in either branch below
        // within the same call.
        binding().progressBar.setVisibility(View.VISIBLE);
        binding().createButton.setVisibility(View.GONE);
        // For example, id 12 takes the success path and id -1 the error path; any value other than
        // -1, even 0, counts as success.
        if(id != -1) 
        {
            binding().progressBar.setVisibility(View.GONE);
            binding().createButton.setVisibility(View.VISIBLE);
            binding().networkName.setText((CharSequence)null);
            binding().nickname.setText((CharSequence)null);
            binding().password.setText((CharSequence)null);
            binding().noneRadio.setChecked(false);
            binding().wepRadio.setChecked(false);
            binding().wpaRadio.setChecked(false);
            binding().hiddenRadio.setChecked(false);
            Toast.makeText(this.activity.getApplicationContext(), "Successfully created", Toast.LENGTH_SHORT).show();
            String networkType = this.activity.networkType;
            // networkType is a lateinit property; if unset it throws here, after the form has
            // already been cleared and the toast shown.
            if(networkType == null) 
            {
                Intrinsics.throwUninitializedPropertyAccessException("networkType");
                throw null;
            }

            Object passwordValue = password.element;
            Object ssidValue = ssid.element;
            boolean hidden = this.activity.hiddenNetwork;
            // Password and ssid get a backslash before each \ ; , : and ". For example, type WPA,
            // password abc, ssid Home and hidden false give WIFI:T:WPA;P:abc;S:Home;H:false;.
            String payload = "WIFI:T:" + networkType + ";P:" + Helper.Companion.escapeWifiValue((String) passwordValue) + ";S:" + Helper.Companion.escapeWifiValue((String) ssidValue) + ";H:" + hidden + ";";
            Bundle bundle = new Bundle();
            bundle.putString("generate", payload);

            Intent intent = new Intent(this.activity, GenerateQRActivity.class);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
            // Finishing removes the create screen from the back stack once GenerateQRActivity is
            // started.
            this.activity.finish();
        }
         else 
        {
            binding().progressBar.setVisibility(View.GONE);
            binding().createButton.setVisibility(View.VISIBLE);
            Toast.makeText(this.activity.getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
