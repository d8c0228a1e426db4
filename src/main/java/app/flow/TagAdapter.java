/*
 * Adapter base for a tag flow layout: it holds the item list and a set of selected positions, and
 * subclasses build each tag's view in getView. Changing the selection calls notifyDataChanged,
 * which fires the single registered listener so the layout can refresh.
 */
package app.flow;

import android.util.Log;
import android.view.View;

import com.lanlalor.xiubo.widget.flow.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T>
{


    public List<T> datas;
    /**
     * Live set handed out by getSelectedPositions; editing it directly skips notifyDataChanged, so
     * only setSelectedSet/setSelectedList refresh the listener.
     */
    public HashSet<Integer> selectedPositions = new HashSet<>();

    public void setOnDataChangedListener(OnDataChangedListener listener)
    {
        // Only one listener is kept; a second call replaces the first.
        this.listener = listener;
    }

    public OnDataChangedListener listener;

    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }


    public interface OnDataChangedListener
    {
        void onChanged();
    }

    public void notifyDataChanged()
    {
        if (listener != null)
            listener.onChanged();
    }

    public TagAdapter(List<T> datas)
    {
        this.datas = datas;
    }

    public void setSelectedList(int... poses)
    {
        // Duplicates collapse here, e.g. setSelectedList(1, 1, 3) selects {1, 3}.
        Set<Integer> set = new HashSet<>();
        for (int pos : poses)
        {
            set.add(pos);
        }
        setSelectedSet(set);
    }

    public void setSelectedSet(Set<Integer> set) {
        // Replaces rather than merges the selection; a null set just clears it before notifying.
        selectedPositions.clear();
        if (set != null) {
            selectedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    public int getCount()
    {
        // A null list counts as empty instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position)
    {
        return datas.get(position);
    }

    public void onSelected(int position, View view)
    {

        // Default selection hooks only log; subclasses override them to restyle the view.
        Log.d("TagAdapter", "onSelected " + position);
    }

    public void onUnSelected(int position, View view)
    {

        Log.d("TagAdapter", "unSelected " + position);
    }

    public boolean isEnabled(int position,T t)
    {
        // Defaults to false for every position unless a subclass overrides it.
        return false;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
