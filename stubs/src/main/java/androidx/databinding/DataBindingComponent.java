package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent: the object handed to bindings that
 * would supply instance binding adapters. This app's bindings use none, so it declares nothing.
 */
public interface DataBindingComponent {
}
