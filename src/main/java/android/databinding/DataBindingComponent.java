package android.databinding;

/** Generated per app; this app declares no binding adapters that need an instance. */
public interface DataBindingComponent {
}
