package app.widget.holder;

/**
 * Generic factory whose single create method returns a holder object.
 */
public interface HolderFactory<Holder> {

    Holder create();

}
