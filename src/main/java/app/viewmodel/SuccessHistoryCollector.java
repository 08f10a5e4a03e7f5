package app.viewmodel;

import com.jalmerio.qrcodepasswordshow.ui.viewmodel.HistoryViewmodel;
import com.jalmerio.qrcodepasswordshow.utils.APIState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each emitted list becomes a new APIState.SUCCESS. emit returns Unit directly and never suspends.
 */
public final class SuccessHistoryCollector implements FlowCollector {

    public final HistoryViewmodel viewModel;

    public SuccessHistoryCollector(HistoryViewmodel historyViewmodel) {
        this.viewModel = historyViewmodel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Unchecked cast: a non-List emission throws ClassCastException.
        List list = (List) value;
        this.viewModel.state.setValue(new APIState.SUCCESS(list));
        return Unit.INSTANCE;
    }
}
