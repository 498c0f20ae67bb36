package app.model;

/** The kind of a product in the filter picker: a catalogue product, or one the user names. */
public enum FilterCategory {
    REGULAR,
    OTHER
}
