// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served):
// the component that bindings pass around; the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
