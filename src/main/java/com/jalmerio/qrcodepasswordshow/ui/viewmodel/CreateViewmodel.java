package com.jalmerio.qrcodepasswordshow.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.jalmerio.qrcodepasswordshow.utils.APIState;

import repository.CreateRepository;


import flows.MutableValueFlow;

import launching.CoroutineLauncher;

import app.viewmodel.CreatedItemsFlowLambda;

import kotlinx.coroutines.Dispatchers;


import symbols.Symbols;

public final class CreateViewmodel extends ViewModel {

    public final CreateRepository repository;
    public final MutableValueFlow state;
    public final MutableValueFlow publicState;

    public CreateViewmodel(CreateRepository repository) {
        this.repository = repository;
        Object empty = APIState.EMPTY.INSTANCE;
        // The flow starts at EMPTY; a null initial value would be stored as Symbols.NULL_MARKER
        // instead.
        this.state = new MutableValueFlow(empty == null ? Symbols.NULL_MARKER : empty);
        // Same object as state, so holders of publicState can also write to it.
        this.publicState = this.state;
        // Collection starts as soon as the view model is built and runs on the IO dispatcher.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), (scope, continuation) -> CreatedItemsFlowLambda.CreatedItemsFlowLambda(this, (kotlin.coroutines.Continuation) continuation), 2);
    }
}
