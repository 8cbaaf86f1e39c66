// Stand-in for androidx.databinding's DataBindingComponent (databinding-runtime is not served): the
// bindings here use no binding adapters, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
