/*
 * Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk),
 * which no registry this build reaches serves. Only the members the app calls (SMCUtils,
 * GdoFirebaseMessagingService); it keeps its state in memory and talks to no server.
 */
package com.salesforce.marketingcloud.registration;

import java.util.Map;
import java.util.Set;

public final class Registration {
    private final String deviceId, systemToken, contactKey, locale;
    private final Map<String, String> attributes;
    private final Set<String> tags;

    Registration(String deviceId, String systemToken, String contactKey, Map<String, String> attributes, Set<String> tags, String locale) {
        this.deviceId = deviceId;
        this.systemToken = systemToken;
        this.contactKey = contactKey;
        this.attributes = attributes;
        this.tags = tags;
        this.locale = locale;
    }

    public String deviceId() { return deviceId; }
    public String systemToken() { return systemToken; }
    public String contactKey() { return contactKey; }
    public Map<String, String> attributes() { return attributes; }
    public Set<String> tags() { return tags; }
    public String locale() { return locale; }
}
