/*
 * Holds a CreateRepository and a state flow that starts at APIState.EMPTY. On construction it
 * launches CreatedItemsFlowLambda on viewModelScope with the IO dispatcher. That work starts as
 * soon as the model exists and is cancelled when the model is cleared.
 */
package com.jalmerio.qrcodepasswordshow.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.viewmodel.CreatedItemsFlowLambda;

import com.jalmerio.qrcodepasswordshow.utils.APIState;

import flows.MutableValueFlow;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import repository.CreateRepository;

import symbols.Symbols;

public final class CreateViewmodel extends ViewModel {

    public final CreateRepository repository;
    public final MutableValueFlow state;
    public final MutableValueFlow publicState;

    public CreateViewmodel(CreateRepository repository) {
        this.repository = repository;
        Object empty = APIState.EMPTY.INSTANCE;
        this.state = new MutableValueFlow(empty == null ? Symbols.NULL_MARKER : empty);
        // publicState is the same flow object as state, so values set through state reach
        // collectors of publicState.
        this.publicState = this.state;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CreatedItemsFlowLambda.CreatedItemsFlowLambda(this, (kotlin.coroutines.Continuation) continuation));
    }
}
