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
     * Starts with empty text, ClientConfig.INSTANCE as mapper, and three empty lists; the list
     * fields are final and never replaced.
     */
    public SessionState() {
        this.text = "";
        this.mapper = ClientConfig.INSTANCE;
        this.primaryItems = new ArrayList();
        this.secondaryItems = new ArrayList();
        this.otherItems = new ArrayList();
    }
}
