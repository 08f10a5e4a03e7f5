/*
 * Models request status as four cases: EMPTY and LOADING are shared singletons, FAILURE carries a
 * Throwable, and SUCCESS carries typed data.
 */
package com.jalmerio.qrcodepasswordshow.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class APIState<T> {

    public static final class EMPTY extends APIState {
        public static final APIState.EMPTY INSTANCE = new APIState.EMPTY();

        private EMPTY() {
            super(null);
        }
    }

    public static final class FAILURE extends APIState {
        private final Throwable throwable;

        public FAILURE(Throwable t) {
            super(null);
            this.throwable = t;
        }

        /**
         * Returns the throwable exactly as passed in; the constructor does not check it for null.
         */
        public final Throwable getT() {
            return this.throwable;
        }
    }

    public static final class LOADING extends APIState {
        public static final APIState.LOADING INSTANCE = new APIState.LOADING();

        private LOADING() {
            super(null);
        }
    }

    public static final class SUCCESS<T> extends APIState<T> {
        private final T data;

        public SUCCESS(T t) {
            super(null);
            this.data = t;
        }

        /**
         * Returns the value given at construction, which may be null.
         */
        public final T getData() {
            return this.data;
        }
    }

    private APIState() {
    }

    /**
     * The marker argument is ignored; each nested case passes null and ends in the private
     * constructor.
     */
    public APIState(DefaultConstructorMarker marker) {
        this();
    }
}
