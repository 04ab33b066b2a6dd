package com.zalralio.main.activity;

import app.layout.ToggleState;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction1Activity implements Function1 {
    public final int kind;

    public DispatchFunction1Activity(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return BaseComposeActivity.applyToggleState((ToggleState) p0);
            case 1:
                return BasicActivity.applyBasicToggleState((ToggleState) p0);
            default:
                return WebActivity.applyWebToggleState((ToggleState) p0);
        }
    }
}
