// Stand-in for AndroidX WebKit's feature: a() its name, b() whether this device supports it.
package f2;

public interface e_2 {
    String a();

    boolean b();
}
