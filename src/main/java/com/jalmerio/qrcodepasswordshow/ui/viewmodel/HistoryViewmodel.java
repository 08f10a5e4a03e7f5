package com.jalmerio.qrcodepasswordshow.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.jalmerio.qrcodepasswordshow.utils.APIState;


import flows.MutableValueFlow;

import launching.CoroutineLauncher;

import app.viewmodel.HistoryFlowLambda;

import kotlinx.coroutines.Dispatchers;

import repository.HistoryRepository;


import symbols.Symbols;

public final class HistoryViewmodel extends ViewModel {

    public final HistoryRepository repository;
    public final MutableValueFlow state;
    public final MutableValueFlow publicState;

    public HistoryViewmodel(HistoryRepository repository) {
        this.repository = repository;
        Object empty = APIState.EMPTY.INSTANCE;
        // Initial state is EMPTY; a null initial value would be replaced by Symbols.NULL_MARKER.
        this.state = new MutableValueFlow(empty == null ? Symbols.NULL_MARKER : empty);
        // An alias of state, not a separate read-only flow.
        this.publicState = this.state;
        // Loading starts in the constructor on the IO dispatcher.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), (scope, continuation) -> HistoryFlowLambda.HistoryFlowLambda(this, (kotlin.coroutines.Continuation) continuation), 2);
    }
}
