package enums;

/** Where a chosen product goes (extra "DIRECTION"): back to the filter form, or on to a new filter. */
public enum FilterDirection {
    ADD_EDIT_FILTER,
    MY_FILTER
}
