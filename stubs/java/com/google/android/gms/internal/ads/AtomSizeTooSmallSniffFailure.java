// Stand-in for the media library's sniff failure for an atom smaller than its own header.
package com.google.android.gms.internal.ads;

public final class AtomSizeTooSmallSniffFailure implements SniffFailure {
}
