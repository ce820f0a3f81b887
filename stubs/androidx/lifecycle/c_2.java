// Stands in for AndroidX DefaultLifecycleObserver (not served), under the short names the files use;
// f is called when the app comes to the foreground.
package androidx.lifecycle;

public interface c_2 {
    void a(m_2 owner);

    void b(m_2 owner);

    void c(m_2 owner);

    void e(m_2 owner);

    void f(m_2 owner);

    void g(m_2 owner);
}
