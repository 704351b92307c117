package androidx.databinding;

/**
 * The binding component type that ViewDataBinding refers to. The data binding build step normally
 * writes it, with one getter per instance binding adapter; this app has none.
 */
public interface DataBindingComponent {
}
