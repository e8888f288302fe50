// Stand-in for the ads SDK's AdSize; i is the standard 320x50 banner.
package i4;

public final class g {
    public static final g i = new g(320, 50);

    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
