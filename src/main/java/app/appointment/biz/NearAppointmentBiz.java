/*
 * Sends the near-appointment, banner, profile, WeChat and report requests as posts through
 * HnHttpUtils and passes each reply to the RequestCallback held in view. Every handler treats a
 * reply code c of 0 as success and hands url, body and a result to requestSuccess. Any other code,
 * or a transport error reaching hnErr, goes to requestFail. All calls but reportRoom signal
 * requesting first, and only loadNearList drops replies that a newer call has overtaken, using
 * listCalls.
 */
package app.appointment.biz;

import com.lanlalor.xiubo.model.NearAppointmentModel;
import com.lanlalor.xiubo.model.SingleBannerModel;
import com.lanlalor.xiubo.model.WxInfoModel;
import com.lanlalor.xiubo.model.bean.SFInfoModel;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.user.UserManager;

import net.elrarix.RequestCallback;

/**
 * Wraps the near-appointment requests. Each call reports to the view set by setView, which may be
 * null or replaced at any time; callbacks read the field when the reply arrives. A loadNearList
 * call reports only while no later one has been made.
 */
public class NearAppointmentBiz {

	/**
	 * Passed as the request tag by most calls; loadSingleBanner and reportRoom post under their
	 * own fixed tags instead.
	 */
	public String tag = NearAppointmentBiz.class.getSimpleName();
	/**
	 * Read afresh inside every callback, so a view set or cleared while a request is in flight
	 * gets or misses that reply.
	 */
	public RequestCallback view;
	/**
	 * Counts the loadNearList calls. Only the reply of the last one reaches the view, so a list
	 * asked for before a tab switch or a reload never lands in the list shown now.
	 */
	public int listCalls;

	/**
	 * The context is not kept; requests and replies use only the view and tag fields.
	 */
	public NearAppointmentBiz(BaseActivity context) {
	}

	public void setView(RequestCallback view) {
		this.view = view;
	}

	// 获取列表
	public void loadNearList(int page, int type, String home_town, String sex) {
		// Stamps this call; the number is compared with listCalls when the reply comes back.
		// Example: calls stamped 1 and 2 are made, then the reply for 1 arrives; listCalls is 2,
		// so that reply is dropped and only the reply for 2 reaches the view.
		final int call = ++listCalls;

		// Each call signals requesting, but only the newest call's reply follows, so two quick
		// calls give two requesting signals and one result.
		if (view != null)
			view.requesting();

		RequestParams params = new RequestParams();

		params.put("page", page);
		params.put("pagesize", 20);
		params.put("type", type);
		params.put("home_town", home_town);
		// Posts the opposite value: sex "1" is sent as "2", and any other value, including "2", as
		// "1". sex must not be null, since equals is called on it.
		params.put("sex", sex.equals("1") ? "2" : "1");
		String url = "/sf/index/getList";
		HnHttpUtils.postRequest(url, params, tag, new HnResponseHandler<NearAppointmentModel>(
				NearAppointmentModel.class) {
			@Override
			public void hnSuccess(String responseBody) {
				// A newer loadNearList has been made, so this reply is stale and the view hears
				// nothing from it, not even a failure.
				if (call != listCalls) return;
				if (model.getC() == 0) {
					if (NearAppointmentBiz.this.view != null) {
						NearAppointmentBiz.this.view.requestSuccess(url, responseBody, model);
					}
				} else {
					if (NearAppointmentBiz.this.view != null) {
						NearAppointmentBiz.this.view.requestFail(url, model.getC(),
								model.getM());
					}
				}
			}

			@Override
			public void hnErr(int code, String msg) {
				// The same staleness check applies to transport errors, so an old failure cannot
				// reach the view after a newer request was made.
				if (call != listCalls) return;
				if (NearAppointmentBiz.this.view != null) {
					NearAppointmentBiz.this.view.requestFail(url, code, msg);
				}
			}
		});

	}

	// 得到banner
	public void loadSingleBanner() {

		if (view != null)
			view.requesting();

		RequestParams params = new RequestParams();

		params.put("type", 6);
		String url = "/live/live/recommendBanner";

		HnHttpUtils.postRequest(url, params, "getSingleBanner",
				new HnResponseHandler<SingleBannerModel>(SingleBannerModel.class) {
					@Override
					public void hnSuccess(String responseBody) {

						if (model.getC() == 0) {

							if (NearAppointmentBiz.this.view != null) {
								NearAppointmentBiz.this.view.requestSuccess(url, responseBody, model);
							}

						} else {
							if (NearAppointmentBiz.this.view != null) {
								NearAppointmentBiz.this.view.requestFail(url, model.getC(), model.getM());
							}
						}
					}

					@Override
					public void hnErr(int code, String msg) {
						if (NearAppointmentBiz.this.view != null) {
							NearAppointmentBiz.this.view.requestFail(url, code, msg);
						}
					}
				});
	}

	// 获取约玩信息
	public void loadSfInfo(String user_id) {

		if (view != null)
			view.requesting();

		RequestParams params = new RequestParams();
		params.put("user_id", user_id);
		String url = "/user/profile/cardSF";
		HnHttpUtils.postRequest(url, params, tag, new HnResponseHandler<SFInfoModel>(SFInfoModel.class) {
			@Override
			public void hnSuccess(String responseBody) {
				if (model.getC() == 0) {
					if (NearAppointmentBiz.this.view != null) {
						NearAppointmentBiz.this.view.requestSuccess(url, responseBody, model);
					}
				} else {
					if (NearAppointmentBiz.this.view != null) {
						NearAppointmentBiz.this.view.requestFail(url, model.getC(),
								model.getM());
					}
				}
			}

			@Override
			public void hnErr(int code, String msg) {
				if (NearAppointmentBiz.this.view != null) {
					NearAppointmentBiz.this.view.requestFail(url, code, msg);
				}
			}
		});
	}

	// 查看微信
	public void payForWx(String other_user_id) {

		if (view != null)
			view.requesting();

		RequestParams params = new RequestParams();
		params.put("user_id", other_user_id);
		String url = "/user/profile/payWx";
		HnHttpUtils.postRequest(url, params, tag, new HnResponseHandler<WxInfoModel>(WxInfoModel.class) {
			@Override
			public void hnSuccess(String responseBody) {
				if (model.getC() == 0) {
					if (NearAppointmentBiz.this.view != null) {
						NearAppointmentBiz.this.view.requestSuccess(url, responseBody, model);
						// After the view has handled the reply, the balance in the reply's data
						// replaces the coin count held by UserManager.
						UserManager.getInstance().setCoin(model.getD().getUser_coin());
					}
				} else {
					if (NearAppointmentBiz.this.view != null) {
						NearAppointmentBiz.this.view.requestFail(url, model.getC(),
								model.getM());
					}
				}
			}

			@Override
			public void hnErr(int code, String msg) {
				if (NearAppointmentBiz.this.view != null) {
					NearAppointmentBiz.this.view.requestFail(url, code, msg);
				}
			}
		});
	}

	// 得到用户微信
	public void loadWxInfo(String user_id) {

		if (view != null)
			view.requesting();

		RequestParams params = new RequestParams();
		params.put("user_id", user_id);
		String url = "/user/profile/getWx";
		HnHttpUtils.postRequest(url, params, tag, new HnResponseHandler<WxInfoModel>(WxInfoModel.class) {
			@Override
			public void hnSuccess(String responseBody) {
				if (model.getC() == 0) {
					if (NearAppointmentBiz.this.view != null) {
						NearAppointmentBiz.this.view.requestSuccess(url, responseBody, model);
					}
				} else {
					if (NearAppointmentBiz.this.view != null) {
						NearAppointmentBiz.this.view.requestFail(url, model.getC(),
								model.getM());
					}
				}
			}

			@Override
			public void hnErr(int code, String msg) {
				if (NearAppointmentBiz.this.view != null) {
					NearAppointmentBiz.this.view.requestFail(url, code, msg);
				}
			}
		});

	}

	// 保存微信
	public void saveWx(String wx) {
		if (view != null)
			view.requesting();

		RequestParams params = new RequestParams();
		params.put("wx", wx);
		String url = "/user/profile/writeWx";
		HnHttpUtils.postRequest(url, params, tag,
				new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
					@Override
					public void hnSuccess(String responseBody) {
						if (model.getC() == 0) {
							if (NearAppointmentBiz.this.view != null) {
								// The view gets back the wx string that was sent rather than the
								// parsed model.
								NearAppointmentBiz.this.view.requestSuccess(url,
										responseBody, wx);
							}
						} else {
							if (NearAppointmentBiz.this.view != null) {
								NearAppointmentBiz.this.view.requestFail(url, model.getC(),
										model.getM());
							}
						}
					}

					@Override
					public void hnErr(int code, String msg) {
						if (NearAppointmentBiz.this.view != null) {
							NearAppointmentBiz.this.view.requestFail(url, code, msg);
						}
					}
				});
	}

	// 举报
	public void reportRoom(String user_id, String content) {
		// Unlike the other calls, this one does not signal requesting. It reports under the key
		// "report" instead of its url and hands the reported user_id back on success.
		RequestParams params = new RequestParams();
		params.put("anchor_user_id", user_id);
		params.put("content", content);
		String url = "/live/report/room";
		HnHttpUtils.postRequest(url, params, "report",
				new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {

					@Override
					public void hnSuccess(String responseBody) {
						if (model.getC() == 0) {

							if (NearAppointmentBiz.this.view != null) {
								NearAppointmentBiz.this.view.requestSuccess("report", responseBody, user_id);
							}

						} else {
							if (NearAppointmentBiz.this.view != null) {
								NearAppointmentBiz.this.view.requestFail("report", model.getC(), model.getM());
							}
						}
					}

					@Override
					public void hnErr(int code, String msg) {
						if (NearAppointmentBiz.this.view != null) {
							NearAppointmentBiz.this.view.requestFail("report", code, msg);
						}
					}
				});

	}
}
