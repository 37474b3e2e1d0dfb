package androidx.databinding;

/**
 * Holds the instances of non-static binding adapters. Every binding adapter of the app is static,
 * so there is nothing to provide.
 */
public interface DataBindingComponent {
}
