// Stand-in for the media library's SniffFailure: why an input is not of the probed format.
package com.google.android.gms.internal.ads;

public interface SniffFailure {
}
