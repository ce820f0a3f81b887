// Stand-in for Mobile Ads' FullScreenContentCallback (dismissed, failed to show, shown).
package androidx.fragment.app;

public abstract class s_2 {
    public void x() {
    }

    public void z(b4.a_2 error) {
    }

    public void B() {
    }
}
