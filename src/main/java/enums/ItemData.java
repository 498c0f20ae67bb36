package enums;

/** The stores that sell the filters, and the other contact, each with its name and web page. */
public enum ItemData {
    HOME_DEPOT("The Home Depot", "https://www.homedepot.com/"),
    LOWE("Lowe's", "https://www.lowes.com/"),
    WALMART("Walmart", "https://www.walmart.com/"),
    AMAZON("Amazon", "https://www.amazon.com/"),
    WAYFAIR("Wayfair", "https://www.wayfair.com/"),
    MENARD("Menards", "https://www.menards.com/"),
    SPRITE_SHOWER("Sprite Showers", "https://www.example.com/store"),
    OTHER("Other", "https://www.example.com/contact");

    private final String displayName;
    private final String url;

    ItemData(String displayName, String url) {
        this.displayName = displayName;
        this.url = url;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getUrl() {
        return url;
    }
}
