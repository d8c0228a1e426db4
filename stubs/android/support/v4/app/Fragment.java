// Stand-in for the old support library's Fragment type, named by ARouter 1.5.2 (its route processor looks the type up; no route here is one).
package android.support.v4.app;

public class Fragment {
}
