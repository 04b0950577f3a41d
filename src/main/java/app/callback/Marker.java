package app.callback;

/**
 * Declares nothing: the receiver casts it to the project's class (InformationFragment.TypeClickListener) and reaches what it needs
 * through its fields.
 */
public interface Marker {
}
