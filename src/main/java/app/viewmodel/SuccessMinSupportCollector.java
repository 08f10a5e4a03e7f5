package app.viewmodel;

import com.jalmerio.qrcodepasswordshow.data.remote.model.MinSupportSdk;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.MinSupportViewModel;
import com.jalmerio.qrcodepasswordshow.utils.APIState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each emitted value becomes a new APIState.SUCCESS. emit returns Unit directly and never
 * suspends.
 */
public final class SuccessMinSupportCollector implements FlowCollector {

    public final MinSupportViewModel viewModel;

    public SuccessMinSupportCollector(MinSupportViewModel minSupportViewModel) {
        this.viewModel = minSupportViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Cast to MinSupportSdk: any other emitted type throws ClassCastException.
        this.viewModel.state.setValue(new APIState.SUCCESS((MinSupportSdk) value));
        return Unit.INSTANCE;
    }
}
