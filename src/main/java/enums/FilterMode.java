package enums;

/** What the filter form does with the filter it shows (extra "MODE"). */
public enum FilterMode {
    ADD,
    EDIT,
    REPLACE
}
