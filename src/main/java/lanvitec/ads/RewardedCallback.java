package lanvitec.ads;

/**
 * b() before launch, c() or d() on cancel, e() on RESULT_OK, and a() last.
 */
public interface RewardedCallback {
    void a();
    void b();
    void c();
    void d();
    void e();
}
