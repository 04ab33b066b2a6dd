package com.zalralio.main.activity;

import app.layout.ToggleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction1Activity implements Function1 {
    public final int kind;

    public DispatchFunction1Activity(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // The system-bar blocks of the activities' onCreate: BaseComposeActivity draws under the
        // bars, BasicActivity keeps the default and WebActivity pads its content clear of them.
        switch (this.kind) {
            case 0:
                ((ToggleState) p0).enabled = false;
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                ((ToggleState) p0).enabled = true;
                return Unit.INSTANCE;
        }
    }
}
