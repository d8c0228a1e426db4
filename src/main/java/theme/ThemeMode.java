/*
 * Day and night theme modes, each with a stored name and a numeric code.
 */
package theme;

public enum ThemeMode {
    DAY("DAY", 0),
    NIGHT("NIGHT", 1);

    public String name;
    public int code;

    private ThemeMode(String name, int index) {
        this.name = name;
        this.code = index;
    }

    public String getName() {
        return name;
    }


}
