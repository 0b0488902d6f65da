// Stands in for the data-binding runtime's (3.x) DataBindingComponent, which the data-binding
// compiler generates per app; this app binds no adapters through it, so it is only a type.
package android.databinding;

public interface DataBindingComponent {
}
