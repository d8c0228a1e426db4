/*
 * Shows a full-screen dialog that displays the PK rules as an HTML page inside a WebView. The
 * request URL carries the current user's access token as a query parameter. Links tapped in the
 * page open in the same WebView. The back icon notifies the listener and cancels the dialog, while
 * the close icon only dismisses it.
 */
package app.live.pk.invite;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hn.library.user.UserManager;

import com.android.luyu168.lskk.R;
import app.constants.ApiBase;

public class PkRuleDialog extends Dialog {
	private Context context;
	private RuleListener callback;

	public PkRuleDialog(Context context) {
		super(context, R.style.PXDialog);
		this.context = context;
		initView();
	}

	@Override
	public void dismiss() {
		context = null;
		super.dismiss();
	}

	private void initView() {
		View rootView = LayoutInflater.from(context).inflate(R.layout.live_dialog_pk_intro, null);
		setContentView(rootView);

		WebView webView = findViewById(R.id.mWebView);
		webView.getSettings().setJavaScriptEnabled(true);

		// The token is read once, when the dialog is built, and appended to the URL by string
		// concatenation.
		String token = UserManager.getInstance().getUser().getAccess_token();
		webView.loadUrl(ApiBase.baseUrl + "/pk/pkv2/agreement?format=html&access_token=" + token);
		// 链接在本WebView中打开，不调用系统浏览器
		WebViewClient webViewClient = new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loads the tapped link into this same view, then returns the superclass result.
				view.loadUrl(url);
				return super.shouldOverrideUrlLoading(view, url);
			}
		};
		webView.setWebViewClient(webViewClient);

		// Color 0 is fully transparent, so the dialog's own background shows through the page.
		webView.setBackgroundColor(0);
		webView.setVisibility(View.VISIBLE);

		findViewById(R.id.mIvBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// onBack is called without a null check, so setCallback must be called before the
				// back icon can be tapped.
				callback.onBack();
				// Dialog.cancel ends in dismiss, so the overridden dismiss still clears the
				// context on this path.
				cancel();
			}
		});
		findViewById(R.id.mIvClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
	}

	public void setCallback(RuleListener callback) {
		this.callback = callback;
	}

	public interface RuleListener {
		void onBack();
	}
}
