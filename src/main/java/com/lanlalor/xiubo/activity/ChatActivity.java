/*
 * Opens a one-to-one chat screen for a chat id and hosts a PersonalChatFragment in the layout's
 * empty_view container. The static start helpers launch it from the application context. The title
 * comes from the nick extra, then the locally queried user profile, then the raw chat id.
 * Finishing tears down the shared C2C chat session when the personal chat fragment is showing, and
 * onDestroy removes the activity from ActivityStack.
 */
package com.lanlalor.xiubo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.fragment.PersonalChatFragment;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;

import app.permission.ScreenUtil;
import com.hn.library.HnBaseApplication;
import app.activity.ActivityStack;

public class ChatActivity extends BaseActivity {
	
	public BaseFragment currentFragment = null;
	public String chatId;
	
	/**
	 * Only this overload checks for null, and a null chatId silently launches nothing.
	 */
	public static void start(String chatId) {
		if(chatId != null) {
			Intent starter = new Intent(HnBaseApplication.getContext(), ChatActivity.class);
			starter.putExtra("chatId", chatId);
			// NEW_TASK is needed because the intent is started from the application context, not
			// from an Activity.
			starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			HnBaseApplication.getContext().startActivity(starter);
		}
	}
	public static void start(String chatId, String nick) {
		Intent starter = new Intent(HnBaseApplication.getContext(), ChatActivity.class);
		starter.putExtra("chatId", chatId);
		starter.putExtra("nick", nick);
		starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		HnBaseApplication.getContext().startActivity(starter);
	}
	
	@Override
	public void finish() {
		// Releases the C2CChatManager singleton's current chat before finishing; a different
		// fragment type leaves it alone.
		if (currentFragment instanceof PersonalChatFragment) {
			C2CChatManager.getInstance().destroyC2CChat();
		}
		super.finish();
	}

	@Override
	public void onDestroy() {
		ActivityStack.getInstance().remove(this);
		super.onDestroy();
	}
	
	@Override
	public int getContentViewId() {
		return R.layout.activity_chat;
	}

	@Override
	public void onCreateNew(Bundle savedInstanceState) {
		
		setShowTitleBar(false);
		ScreenUtil.setTransparentStatusBar(this);
		
		chatId = getIntent().getStringExtra("chatId");
		String nick = getIntent().getStringExtra("nick");
		// The profile can come back null, and the second title branch checks for that before
		// reading the nickname.
		TIMUserProfile timUserProfile = TIMFriendshipManager.getInstance()
				.queryUserProfile(chatId);
		// Example: nick empty and profile nickname "Amy" gives the title "Amy"; with no profile
		// either, the chatId itself is shown.
		if (!TextUtils.isEmpty(nick)) {
			setImmersionTitle(nick, true);
		} else if (timUserProfile != null && !TextUtils.isEmpty(timUserProfile.getNickName())) {
			setImmersionTitle(timUserProfile.getNickName(), true);
		} else {
			setImmersionTitle(chatId, true);
		}
		
		
		//创建聊天的fragment
		currentFragment = PersonalChatFragment.newInstance(chatId);
		if (currentFragment != null) {
			// commitAllowingStateLoss lets the replace go through even if the activity state has
			// already been saved.
			getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, currentFragment).commitAllowingStateLoss();
		}
	}
	

	@Override
	public void getInitData() {

	}
	
	
	
}
