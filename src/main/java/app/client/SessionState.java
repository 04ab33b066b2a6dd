package app.client;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SessionState {
    public String text;
    public Function1 mapper;
    public final ArrayList primaryItems;
    public final ArrayList secondaryItems;
    public final ArrayList otherItems;

    /**
     * Starts with empty text (the base URL), DefaultClientConfigurer as mapper (the OkHttp
     * configurer), and three empty lists: interceptors, call adapter factories and converter
     * factories. The list fields are final and never replaced.
     */
    public SessionState() {
        this.text = "";
        this.mapper = DefaultClientConfigurerKt.getDefaultClientConfigurer();
        this.primaryItems = new ArrayList();
        this.secondaryItems = new ArrayList();
        this.otherItems = new ArrayList();
    }
}
