/*
 * Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk),
 * which no registry this build reaches serves. Only the members the app calls (SMCUtils,
 * GdoFirebaseMessagingService); it keeps its state in memory and talks to no server.
 */
package com.salesforce.marketingcloud;

public final class InitializationStatus {
    public enum Status { SUCCESS, COMPLETED_WITH_DEGRADED_FUNCTIONALITY, FAILED }

    private final Status status;
    private final Throwable unrecoverableException;

    InitializationStatus(Status status, Throwable unrecoverableException) {
        this.status = status;
        this.unrecoverableException = unrecoverableException;
    }

    public Status status() { return status; }

    public Throwable unrecoverableException() { return unrecoverableException; }

    public boolean locationsError() { return false; }

    public int playServicesStatus() { return 0; }

    public boolean messagingPermissionError() { return false; }

    public boolean isUsable() { return status != Status.FAILED; }

    @Override
    public String toString() { return "InitializationStatus{status=" + status + "}"; }
}
