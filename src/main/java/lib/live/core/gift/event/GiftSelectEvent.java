package lib.live.core.gift.event;

/**
 * A gift chosen in the gift panel (all fields empty when the choice is cleared).
 */
public class GiftSelectEvent {
    public String name;
    public String icon;
    public String coin;
    public String id;

    public GiftSelectEvent(String name, String icon, String coin, String id) {
        this.name = name;
        this.icon = icon;
        this.coin = coin;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }
}
