/*
 * Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk),
 * which no registry this build reaches serves. Only the members the app calls (SMCUtils,
 * GdoFirebaseMessagingService); it keeps its state in memory and talks to no server.
 */
package com.salesforce.marketingcloud.notifications;

/** What a Marketing Cloud message shows: its title (if the data carries one), its alert text and its open address (_od). */
public final class NotificationMessage {
    private final String title, alert, url;

    public NotificationMessage(String title, String alert, String url) {
        this.title = title;
        this.alert = alert;
        this.url = url;
    }

    public String title() { return title; }

    public String alert() { return alert; }

    public String url() { return url; }
}
