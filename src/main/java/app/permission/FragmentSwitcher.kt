/*
 * Switches one container between fragments by hiding the one shown last and then either adding a
 * new instance or re-showing an existing one, found by a tag built from class name and index. The
 * last tag is kept per instance, so all switching for a container must go through the same
 * FragmentSwitcher.
 */
package app.permission

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentSwitcher(private val fragmentManager: FragmentManager) {

    private var currentTag: String? = null

    @JvmOverloads
    fun showFragment(containerViewId: Int, fragmentClass: Class<*>, index: Int = 0, arguments: Bundle? = null) {
        // For example, index 1 and index 2 of the same class give two separate tags and two
        // separate instances.
        val tag = String.format("%s-%d", fragmentClass.name, index)
        val fragmentTransaction = fragmentManager.beginTransaction()
        currentTag?.let { fragmentManager.findFragmentByTag(it)?.let { fragmentTransaction.hide(it) } }
        val existingFragment = fragmentManager.findFragmentByTag(tag)
        // The tag is always written into the arguments, also into a bundle passed in by the caller
        val fragmentArguments = (arguments ?: Bundle()).apply { putString("fragmentTag", tag) }
        // The arguments reach only a newly created fragment; a fragment found by its tag keeps the
        // arguments it already had.
        val presentFragment: Fragment = existingFragment ?: createFragment(fragmentClass, fragmentArguments)
        currentTag = tag
        if (!presentFragment.isAdded) {
            fragmentTransaction.add(containerViewId, presentFragment, tag)
        } else {
            fragmentTransaction.show(presentFragment)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The class needs a public no-argument constructor, and the cast throws if it is not a
     * Fragment.
     */
    fun createFragment(fragmentClass: Class<*>, arguments: Bundle): Fragment = (fragmentClass.newInstance() as Fragment).apply { setArguments(arguments) }
}
