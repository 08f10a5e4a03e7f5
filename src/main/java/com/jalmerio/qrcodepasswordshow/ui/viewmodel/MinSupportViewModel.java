package com.jalmerio.qrcodepasswordshow.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.jalmerio.qrcodepasswordshow.utils.APIState;

import flows.MutableValueFlow;

import launching.CoroutineLauncher;

import app.viewmodel.MinSupportFlowLambda;


import support.MinSupportRepository;

import symbols.Symbols;

public final class MinSupportViewModel extends ViewModel {

    public final MinSupportRepository repository;
    public final MutableValueFlow state;
    public final MutableValueFlow publicState;

    public MinSupportViewModel(MinSupportRepository repository) {
        this.repository = repository;
        Object empty = APIState.EMPTY.INSTANCE;
        // Initial state is EMPTY; a null initial value would become Symbols.NULL_MARKER.
        this.state = new MutableValueFlow(empty == null ? Symbols.NULL_MARKER : empty);
        // Shares the same flow object as state.
        this.publicState = this.state;
        // Unlike the other view models, no dispatcher is passed here.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> MinSupportFlowLambda.MinSupportFlowLambda(this, (kotlin.coroutines.Continuation) continuation), 3);
    }
}
