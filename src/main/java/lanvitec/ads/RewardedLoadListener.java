package lanvitec.ads;

/**
 * a() is called once a rewarded app is ready, and b() when preparation fails.
 */
public interface RewardedLoadListener {
    void a();
    void b();
}
