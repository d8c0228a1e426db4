package app.permission

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.hn.library.HnBaseApplication
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.lang.ref.WeakReference

/**
 * A Helper Class For Hiding And Showing Keyboard Or Listening For Keyboard Visibility
 */
object SoftInputHelper {
    /**
     * Serialized so onNext may be called from any thread; as a PublishSubject it only reaches
     * current subscribers.
     */
    val visibilitySubject: Subject<Pair<Boolean, Int>> = PublishSubject.create<Pair<Boolean, Int>>().toSerialized()

    /**
     * Show The Keyboard For Specified View In A Specified Time After This Method Is Invoked
     *
     * @param view The View For [InputMethodManager.showSoftInput]
     * @param showDelay The Time In Milliseconds That Should Delay After This Method Is invoked
     */
    fun showKeyboard(view: EditText, showDelay: Int) {
        // Focus and the show request happen when the task runs, not now.
        HnBaseApplication.getHandler().postDelayed(ShowKeyboardTask(view), showDelay.toLong())
    }

    /**
     * Hide The Keyboard Which Is Currently Showing In The Window Which Contains The Specified View
     *
     * @param view The View For [InputMethodManager.hideSoftInputFromWindow]
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = HnBaseApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves a keyboard opened with SHOW_FORCED in place.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Gets The View Which Directly Contains All View Instance Created In Activity's XML.
     *
     * @param activity The Activity For Get Root View
     */
    private fun getContentView(activity: Activity): View {
        return activity.findViewById<View>(android.R.id.content)!!
    }

    /**
     * Set Listener For Keyboard Visibility
     *
     * @param activity The Activity For Listening For Keyboard Visibility
     * Note: `activity` Window's SoftInputMethod CANNOT Be SOFT_INPUT_ADJUST_NOTHING,
     * In That Case Keyboard Visibility Cannot Be Detected
     */
    fun registerKeyboardListener(activity: Activity, listener: OnKeyboardVisibilityListener? = null): Unregisterable {
        // The mask keeps only the adjust bits, so state bits in softInputMode do not affect the
        // check.
        val softInputMode = activity.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
        // With ADJUST_NOTHING the visible frame never shrinks, so the listener could never see a
        // height change.
        if ((softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            throw IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized")
        }
        val contentView = getContentView(activity)
        val globalLayoutListener = KeyboardLayoutListener(contentView, listener)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        // Weak references let the handle outlive the activity without keeping it alive; unregister
        // then does nothing.
        return ListenerHandle(activity, globalLayoutListener)
    }

    /**
     * A Runnable which is used for showing keyboard in a special time
     *
     * @param editText The [EditText] which is related to showing keyboard
     */
    private class ShowKeyboardTask(private val editText: EditText) : Runnable {
        override fun run() {
            editText.requestFocus()
            val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private class ListenerHandle(activity: Activity, l: ViewTreeObserver.OnGlobalLayoutListener) : Unregisterable {
        private val activityRef: WeakReference<Activity> = WeakReference(activity)
        private val listenerRef: WeakReference<ViewTreeObserver.OnGlobalLayoutListener> = WeakReference(l)

        override fun unregister() {
            activityRef.get()?.let { activity ->
                listenerRef.get()?.let { globalLayoutListener ->
                    val contentView = getContentView(activity)
                    // Below API 16 only the deprecated removal method exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        contentView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                    } else {
                        @Suppress("DEPRECATION")
                        contentView.viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutListener)
                    }
                }
            }
            // Cleared so a second unregister call does nothing.
            activityRef.clear()
            listenerRef.clear()
        }
    }

    private class KeyboardLayoutListener(private val view: View, private val listener: OnKeyboardVisibilityListener?) : ViewTreeObserver.OnGlobalLayoutListener {
        private val visibleFrame = Rect()
        /**
         * Baseline is the full root height, which is 0 before the first layout pass.
         */
        private var lastHeight = view.rootView.height
        private var visibleHeight = 0

        override fun onGlobalLayout() {
            view.getWindowVisibleDisplayFrame(visibleFrame)
            visibleHeight = visibleFrame.height()
            if (lastHeight != visibleHeight) {
                // Only changes over 200 px count, and the baseline moves only then. Example:
                // baseline 1920, visible 1100 reports shown with 820; going back to 1920 reports
                // hidden with 820.
                if (lastHeight - visibleHeight > 200) {
                    visibilitySubject.onNext(true to (lastHeight - visibleHeight))
                    listener?.onVisibilityChanged(true, lastHeight - visibleHeight)
                    lastHeight = visibleHeight
                } else if (visibleHeight - lastHeight > 200) {
                    visibilitySubject.onNext(false to (visibleHeight - lastHeight))
                    listener?.onVisibilityChanged(false, visibleHeight - lastHeight)
                    lastHeight = visibleHeight
                }
            }
        }
    }

    interface OnKeyboardVisibilityListener {
        fun onVisibilityChanged(visible: Boolean, height: Int)
    }

    interface Unregisterable {
        fun unregister()
    }
}
