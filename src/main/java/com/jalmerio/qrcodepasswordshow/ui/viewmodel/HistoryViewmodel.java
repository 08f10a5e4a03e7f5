/*
 * Keeps a HistoryRepository and a state flow that starts at APIState.EMPTY. The constructor
 * immediately launches HistoryFlowLambda on viewModelScope with the IO dispatcher. The job lives
 * until the view model is cleared.
 */
package com.jalmerio.qrcodepasswordshow.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.viewmodel.HistoryFlowLambda;

import com.jalmerio.qrcodepasswordshow.utils.APIState;

import flows.MutableValueFlow;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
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
        this.state = new MutableValueFlow(empty == null ? Symbols.NULL_MARKER : empty);
        // publicState and state are one flow object, so every update made through state is seen by
        // observers of publicState.
        this.publicState = this.state;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> HistoryFlowLambda.HistoryFlowLambda(this, (kotlin.coroutines.Continuation) continuation));
    }
}
