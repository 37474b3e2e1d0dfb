/*
 * Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk),
 * which no registry this build reaches serves. Only the members the app calls (SMCUtils,
 * GdoFirebaseMessagingService); it keeps its state in memory and talks to no server.
 */
package com.salesforce.marketingcloud.registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class RegistrationManager {
    public interface RegistrationEventListener { void onRegistrationReceived(Registration registration); }

    private final String deviceId = UUID.randomUUID().toString();
    private final List<RegistrationEventListener> listeners = new ArrayList<>();
    private String contactKey;

    public String getSystemToken() { return null; }

    public String getContactKey() { return contactKey; }

    public void registerForRegistrationEvents(RegistrationEventListener listener) { listeners.add(listener); }

    public Editor edit() { return new Editor(); }

    public class Editor {
        private String newContactKey = contactKey;

        public Editor setContactKey(String key) {
            newContactKey = key;
            return this;
        }

        /** Applies the edit and tells the registration listeners. */
        public boolean commit() {
            contactKey = newContactKey;
            Registration registration = new Registration(deviceId, getSystemToken(), contactKey,
                    Collections.unmodifiableMap(new HashMap<>()), Collections.unmodifiableSet(new HashSet<>()),
                    Locale.getDefault().toString());
            for (RegistrationEventListener l : new ArrayList<>(listeners)) l.onRegistrationReceived(registration);
            return true;
        }
    }
}
