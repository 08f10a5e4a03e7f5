/*
 * Wraps a MinSupportRepository and a state flow that starts at APIState.EMPTY. On creation it
 * launches MinSupportFlowLambda on viewModelScope. Unlike the other view models, it passes
 * EmptyCoroutineContext, so the coroutine runs on the scope's own main-thread dispatcher instead
 * of IO.
 */
package com.jalmerio.qrcodepasswordshow.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.viewmodel.MinSupportFlowLambda;

import com.jalmerio.qrcodepasswordshow.utils.APIState;

import flows.MutableValueFlow;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import support.MinSupportRepository;

import symbols.Symbols;

public final class MinSupportViewModel extends ViewModel {

    public final MinSupportRepository repository;
    public final MutableValueFlow state;
    public final MutableValueFlow publicState;

    public MinSupportViewModel(MinSupportRepository repository) {
        this.repository = repository;
        Object empty = APIState.EMPTY.INSTANCE;
        this.state = new MutableValueFlow(empty == null ? Symbols.NULL_MARKER : empty);
        // The same object as state, so a write through either field is visible through the other.
        this.publicState = this.state;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MinSupportFlowLambda.MinSupportFlowLambda(this, (kotlin.coroutines.Continuation) continuation));
    }
}
