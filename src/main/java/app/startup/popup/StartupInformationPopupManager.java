package app.startup.popup;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.singleton.SingletonHolder;
import nl.talririx.models.data.alerts.InformationItem;

/**
 * Holds the start-up information items until the main screen shows them, highest priority first.
 */
public final class StartupInformationPopupManager {
    public static final Companion Companion = new Companion();
    public final Context context;
    private final ArrayList<InformationItem> items = new ArrayList<>();

    public StartupInformationPopupManager(Context context) {
        this.context = context;
    }

    public synchronized void setItems(List<InformationItem> newItems) {
        items.clear();
        items.addAll(newItems);
        Collections.sort(items, (a, b) -> b.getPriority().compareTo(a.getPriority()));
    }

    /** Hands out the items once: the main screen shows them, later calls get none. */
    public synchronized List<InformationItem> takeItems() {
        ArrayList<InformationItem> taken = new ArrayList<>(items);
        items.clear();
        return taken;
    }

    public static final class Companion extends SingletonHolder<StartupInformationPopupManager> {
        public Companion() {
            super(StartupInformationPopupManager::new);
        }
    }
}
