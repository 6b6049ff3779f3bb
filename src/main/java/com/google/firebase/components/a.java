package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class a implements Runnable {

    public final int d;
    public final Object e;
    public final Object f;

    public a(Object first, Object second, int kind) {
        this.d = kind;
        this.e = first;
        this.f = second;
    }

    @Override
    public final void run() {
        // d picks the call: 0 passes e and f to ComponentRuntime.d, and any other value passes
        // them to EventBus.a. A mismatched argument type throws ClassCastException.
        switch (d) {
            case 0:
                ComponentRuntime.d((OptionalProvider) e, (Provider) f);
                return;
            default:
                EventBus.a((Map.Entry) e, (Event) f);
                return;
        }
    }
}
