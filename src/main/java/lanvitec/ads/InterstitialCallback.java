package lanvitec.ads;

/**
 * LanviTecManager calls b() before launch, c() when nothing launches, and a() last.
 */
public interface InterstitialCallback {
    void a();
    void b();
    void c();
}
