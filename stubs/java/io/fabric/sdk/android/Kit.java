/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android). This is not the vendor's code: it is a small
 * local replacement written from this app's callers, with only the members they use.
 * Behaviour: an empty base class for the kits passed to Fabric.with.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
