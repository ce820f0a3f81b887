// Stands in for AndroidX LifecycleOwner (not served), under the short name the files use.
package androidx.lifecycle;

public interface m_2 {
}
