package yd;

import kotlinx.coroutines.MainCoroutineDispatcher;

import mainthread.MainDispatcherHolder;

/**
 * The main-thread dispatcher under its short name.
 */
public final class o_2 {

    public static final MainCoroutineDispatcher a = MainDispatcherHolder.dispatcher;
}
