// Stands in for AndroidX LifecycleOwner (not served).
package androidx.lifecycle;

/**
 * No getLifecycle(), unlike AndroidX.
 */
public interface LifecycleOwner {
}
