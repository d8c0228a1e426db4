package app.recycler;

/**
 * One row of MultiTypeAdapter: its view type, the section it belongs to, and either a header
 * title or a data item.
 */
public class ItemWrapper<T extends Item> {
    public int itemType;
    public int section;
    public String title;
    public T data;

    public ItemWrapper(int itemType, int section, String title, T data) {
        this.itemType = itemType;
        this.section = section;
        this.title = title;
        this.data = data;
    }

    public int getItemType() {
        return itemType;
    }

    public int getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    public T getData() {
        return data;
    }
}
